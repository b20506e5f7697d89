/*
 * Creates the Diversity node's model and settings dialog for KNIME, and it reports that the node
 * has a dialog.
 */
package org.brarotor;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

public class DiversityNodeFactory extends NodeFactory {
    public NodeModel createNodeModel() {
	return new DiversityNodeModel();
    }
    /**
     * Because this returns 0, no node views are offered, and createNodeView is not expected to be
     * called.
     */
    public int getNrNodeViews() {
	return 0;
    }
    public NodeView createNodeView(int viewIndex, NodeModel nodeModel) {
	return new DiversityNodeView(nodeModel);
    }
    public boolean hasDialog() {
	return true;
    }
    public NodeDialogPane createNodeDialogPane() {
	return new DiversityNodeDialog();
    }
}
