/*
 * Supplies KNIME with the parent node's parts: a ParentNodeModel, a ParentNodeDialog for settings
 * and a ParentNodeView, while reporting zero views.
 */
package org.soldebex;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the parent node.
 */
public class ParentNodeFactory 
        extends NodeFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeModel createNodeModel() {
        // Each call builds a fresh model, so node instances keep separate state.
        return new ParentNodeModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNrNodeViews() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeView createNodeView(final int viewIndex,
            final NodeModel nodeModel) {
        // viewIndex is ignored; any index yields a view of the given model.
        return new ParentNodeView(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new ParentNodeDialog();
    }

}
