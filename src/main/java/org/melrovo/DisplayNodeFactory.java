/*
 * Supplies the KNIME framework with the DisplayNode's parts: its model, its settings dialog and a
 * view over the model. The framework calls these factory methods whenever it needs them for a node
 * instance.
 */
package org.melrovo;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "DisplayNode" Node.
 *
 */
public class DisplayNodeFactory 
        extends NodeFactory<NodeModel> {
	
	/* 
	 * (non-Javadoc)
	 * @see org.knime.core.node.NodeFactory#createNodeModel()
	 */
	@Override
    public NodeModel createNodeModel() {
        // Each call returns a new model, so every node instance keeps its own state.
        return new DisplayNodeModel();
    }

	/* 
	 * (non-Javadoc)
	 * @see org.knime.core.node.NodeFactory#getNrNodeViews()
	 */
	@Override
    public int getNrNodeViews() {
        return 0;
    }

	/* 
	 * (non-Javadoc)
	 * @see org.knime.core.node.NodeFactory#createNodeView(int, org.knime.core.node.NodeModel)
	 */
	@Override
    public NodeView createNodeView(final int viewIndex,
            final NodeModel nodeModel) {
        // viewIndex is ignored; the view casts the given model to DisplayNodeModel when the model
        // changes.
        return new DisplayNodeView(nodeModel);
    }

	/* 
	 * (non-Javadoc)
	 * @see org.knime.core.node.NodeFactory#hasDialog()
	 */
	@Override
    public boolean hasDialog() {
        // Returning true tells the framework that this node has a dialog, which it gets from
        // createNodeDialogPane.
        return true;
    }

	/* 
	 * (non-Javadoc)
	 * @see org.knime.core.node.NodeFactory#createNodeDialogPane()
	 */
	@Override
    public NodeDialogPane createNodeDialogPane() {
        return new DisplayNodeDialog();
    }

}
