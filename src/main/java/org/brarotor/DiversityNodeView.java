/*
 * Provides an empty node view: modelChanged only casts the model to DiversityNodeModel and asserts
 * it is non-null, and opening or closing the view does nothing.
 */
package org.brarotor;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

public class DiversityNodeView extends NodeView {
	protected DiversityNodeView(NodeModel nodeModel) {
		super(nodeModel);
	}

	protected void modelChanged() {
		DiversityNodeModel nodeModel = (DiversityNodeModel) getNodeModel();
		assert nodeModel != null;
	}

	protected void onClose() {
	}

	protected void onOpen() {
	}
}
