package org.torrotix;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "Properties" Node.
 *
 * @see org.knime.core.node.NodeView
 */
public class PropertiesNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: <code>PropertiesNodeModel</code>)
     */
    protected PropertiesNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // The cast requires a PropertiesNodeModel, the type createNodeModel builds; any other
        // model type throws ClassCastException here.
        PropertiesNodeModel nodeModel = 
            (PropertiesNodeModel)getNodeModel();
        // Checked only when assertions are enabled.
        assert nodeModel != null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onClose() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onOpen() {
    }

}
