/*
 * Tells KNIME how to build the enumeration node: a fresh model on each request, a configuration
 * dialog, and no views.
 */
package org.zenrazo;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

public class EnumerationNodeFactory extends NodeFactory<EnumerationNodeModel> {

	@Override
	public EnumerationNodeModel createNodeModel() {
		return new EnumerationNodeModel();
	}

	@Override
	public int getNrNodeViews() {
		// Zero views are reported, and createNodeView ignores viewIndex, returning the same view
		// type for any index.
		return 0;
	}

	@Override
	public NodeView<EnumerationNodeModel> createNodeView(final int viewIndex,
			final EnumerationNodeModel nodeModel) {
		return new EnumerationNodeView(nodeModel);
	}

	@Override
	public boolean hasDialog() {
		return true;
	}

	@Override
	public NodeDialogPane createNodeDialogPane() {
		return new EnumerationNodeDialog();
	}

}
