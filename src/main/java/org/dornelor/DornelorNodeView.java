/*
 * Provides a node view whose update hook only casts the model and asserts it exists, while opening
 * and closing do nothing.
 */
package org.dornelor;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * The view for DornelorNode.
 */
public class DornelorNodeView extends NodeView {

  protected DornelorNodeView(NodeModel nodeModel) {

    super(nodeModel);
  }

  @Override
  protected void modelChanged() {
    // The cast throws ClassCastException if the view was built on any model other than
    // DornelorNodeModel.
    DornelorNodeModel nodeModel = (DornelorNodeModel) getNodeModel();
    assert nodeModel != null;
  }

  @Override
  protected void onClose() {
  }

  @Override
  protected void onOpen() {
  }
}
