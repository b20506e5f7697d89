package org.brivedex;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

public class SimilarityNodeView extends NodeView {

	/**
	 * Creates a new view.
	 * 
	 * @param nodeModel
	 *            The model (class: <code>SimilarityNodeModel</code>)
	 */
	protected SimilarityNodeView(final NodeModel nodeModel) {
		super(nodeModel);
	}

	/**
	 * @see org.knime.core.node.NodeView#modelChanged()
	 */
	@Override
	protected void modelChanged() {

		// The cast relies on the view being built only for a SimilarityNodeModel; any other model
		// type fails here with a ClassCastException.
		SimilarityNodeModel nodeModel = (SimilarityNodeModel) getNodeModel();
		assert nodeModel != null;

		// be aware of a possibly not executed nodeModel! The data you retrieve
		// from your nodemodel could be null, emtpy, or invalid in any kind.

	}

	/**
	 * @see org.knime.core.node.NodeView#onClose()
	 */
	@Override
	protected void onClose() {
	}

	/**
	 * @see org.knime.core.node.NodeView#onOpen()
	 */
	@Override
	protected void onOpen() {
	}

}
