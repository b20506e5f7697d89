/*
 * Supplies a KNIME view whose open and close callbacks do nothing, and which only casts the model
 * back on each change.
 */
package org.drasaria;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

public class DrasariaNodeView extends NodeView {

    protected DrasariaNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    @Override
    protected void modelChanged() {
        DrasariaNodeModel nodeModel = (DrasariaNodeModel)getNodeModel();
        // With assertions enabled, stops here if the view has no model.
        assert nodeModel != null;
    }

    @Override
    protected void onClose() {
    }

    @Override
    protected void onOpen() {
    }
}
