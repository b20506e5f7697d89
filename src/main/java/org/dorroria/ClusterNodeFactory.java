/*
 * Gives the framework the node's parts: a new model on each call, a settings dialog, and a view
 * built around whatever model it is handed.
 */
package org.dorroria;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "ClusterNode" Node.
 * 
 *
 * @see NodeFactory
 */
public class ClusterNodeFactory extends NodeFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeModel createNodeModel() {
        // Each call builds a separate model, so node instances share no model state.
        return new ClusterNodeModel();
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
    public org.knime.core.node.NodeView createNodeView(int viewIndex,
            NodeModel nodeModel) {
    	// The viewIndex argument is ignored, so any index gives the same kind of view.
    	return new ClusterNodeView(nodeModel);   	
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
        // Pairs with hasDialog returning true; a new dialog pane is built on each call.
        return new ClusterNodeDialog();
    }

}
