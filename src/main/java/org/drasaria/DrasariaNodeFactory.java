/*
 * Wires a KNIME node together: each call builds a fresh DrasariaNodeModel, the node reports no
 * views, and its settings come from a DrasariaNodeDialog.
 */
package org.drasaria;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

public class DrasariaNodeFactory extends NodeFactory {

    @Override
    public NodeModel createNodeModel() {
        return new DrasariaNodeModel();
    }

    @Override
    public int getNrNodeViews() {
        return 0;
    }

    @Override
    public NodeView createNodeView(final int viewIndex, final NodeModel nodeModel) {
        // Hands the given model to the view, which reads it back on each change; the view index is
        // not used.
        return new DrasariaNodeView(nodeModel);
    }

    @Override
    public boolean hasDialog() {
        return true;
    }

    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new DrasariaNodeDialog();
    }
}
