/*
 * Supplies the KNIME framework with the Properties node's parts: a new model on each call, a
 * settings dialog, and a view built around a given model.
 */
package org.torrotix;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * {@link NodeFactory} implementation.
 * 
 * @see NodeFactory
 */
public class PropertiesNodeFactory extends NodeFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeModel createNodeModel() {
        // Each call returns a separate model instance, so no state is shared between node
        // instances.
        return new PropertiesNodeModel();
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
    public NodeView createNodeView(final int viewIndex, final NodeModel nodeModel) {
        // viewIndex is ignored; the view casts the model to PropertiesNodeModel when it changes,
        // so the model passed in must be of that type.
        return new PropertiesNodeView(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        // Returning true makes the framework call createNodeDialogPane for the node's settings.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new PropertiesNodeDialog();
    }

}
