package org.valnedor;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "Docking" Node.
 */
public class DockingNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model
     */
    protected DockingNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // The cast assumes a DockingNodeModel and throws ClassCastException for any other model.
        DockingNodeModel nodeModel = 
            (DockingNodeModel)getNodeModel();
        // This check runs only with assertions enabled; otherwise the model goes unused.
        assert nodeModel != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onClose() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onOpen() {
    }

}
