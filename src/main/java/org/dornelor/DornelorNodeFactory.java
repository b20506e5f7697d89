package org.dornelor;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * Factory for creating implementations of the {@link NodeModel} ("model"), the {@link NodeView} ("view"), and dialog.
 */
public class DornelorNodeFactory extends NodeFactory {

  public NodeModel createNodeModel() {
    return new DornelorNodeModel();
  }

  /**
   * createNodeView ignores viewIndex and always builds a DornelorNodeView, so raising this count
   * yields identical views.
   */
  public int getNrNodeViews() {
    return 0;
  }

  public NodeView createNodeView(int viewIndex, NodeModel nodeModel) {
    return new DornelorNodeView(nodeModel);
  }

  /**
   * Keep true while createNodeDialogPane returns a dialog.
   */
  public boolean hasDialog() {
    return true;
  }

  public NodeDialogPane createNodeDialogPane() {
    return new DornelorNodeDialog();
  }
}
