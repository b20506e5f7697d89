package org.bellera;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "DeNovo" Node.
 * 
 *
 * @see NodeView
 */
public class DeNovoNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel the model (must not be <code>null</code>)
     */
    protected DeNovoNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // The cast holds only for a DeNovoNodeModel; any other model throws ClassCastException
        // here.
        DeNovoNodeModel nodeModel = (DeNovoNodeModel) getNodeModel();
        // Checked only when assertions are enabled with -ea.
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
