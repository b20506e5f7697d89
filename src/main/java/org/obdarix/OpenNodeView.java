/*
 * View bound to an OpenNodeModel; opening and closing do no work.
 */
package org.obdarix;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

public class OpenNodeView extends NodeView {

    protected OpenNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    @Override
    protected void modelChanged() {
        // The cast throws ClassCastException if the view was built around another model type.
        OpenNodeModel nodeModel = (OpenNodeModel) getNodeModel();
        assert nodeModel != null;
    }

    @Override
    protected void onClose() {

    }

    @Override
    protected void onOpen() {

    }

}
