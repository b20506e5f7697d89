/*
 * Supplies the parts of the Save node: a new SaveNodeModel per call, a SaveNodeDialog for its
 * settings, and a view count of zero.
 */
package org.telvonor;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "Save" Node.
 */
public class SaveNodeFactory 
        extends NodeFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeModel createNodeModel() {
        return new SaveNodeModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNrNodeViews() {
        // Zero views are reported, so no index passed to createNodeView falls in an advertised
        // range.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeView createNodeView(final int viewIndex,
            final NodeModel nodeModel) {
        // The viewIndex argument is ignored, and the view casts the given model to SaveNodeModel.
        return new SaveNodeView(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        // Returning true goes with createNodeDialogPane below, which builds the dialog.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new SaveNodeDialog();
    }

}
