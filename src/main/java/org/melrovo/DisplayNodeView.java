package org.melrovo;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "DisplayNode" Node.
 *
 */
public class DisplayNodeView extends NodeView<NodeModel> {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link DisplayNodeModel})
     */
    protected DisplayNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /** {@inheritDoc} */
    @Override
    protected void modelChanged() {

        // get the model
        DisplayNodeModel nodeModel = (DisplayNodeModel) getNodeModel();
        // The cast above fails unless the model is a DisplayNodeModel; this check runs only with
        // assertions enabled.
        assert nodeModel != null;

    }

    @Override
    protected void onClose() {
    }

    @Override
    protected void onOpen() {
    }

}
