/*
 * Supplies the framework with a similarity node's parts: a new SimilarityNodeModel and
 * SimilarityNodeDialog for each call, while declaring zero views.
 */
package org.brivedex;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

public class SimilarityNodeFactory extends NodeFactory {

	@Override
	public NodeModel createNodeModel() {
		return new SimilarityNodeModel();
	}

	@Override
	public int getNrNodeViews() {
		return 0;
	}

	@Override
	public NodeView createNodeView(int viewIndex, NodeModel nodeModel) {
		// viewIndex is ignored, so every call wraps the given model in a new SimilarityNodeView.
		return new SimilarityNodeView(nodeModel);
	}

	@Override
	public boolean hasDialog() {
		return true;
	}

	@Override
	public NodeDialogPane createNodeDialogPane() {
		return new SimilarityNodeDialog();
	}

}
