package org.brinemex;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "BrineMex" Node.
 */
public class BrineMexNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model
     */
    protected BrineMexNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // The cast holds only for models made by BrineMexNodeFactory; any other model type throws
        // ClassCastException.
        BrineMexNodeModel nodeModel = 
            (BrineMexNodeModel)getNodeModel();
        // Checked only when assertions are enabled.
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
