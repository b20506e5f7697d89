package org.dorroria;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "ClusterNode" Node.
 * 
 *
 * @see org.knime.core.node.NodeView
 */
public class ClusterNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link ClusterNodeModel})
     */
    protected ClusterNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // The cast throws ClassCastException unless the model is a ClusterNodeModel.
        ClusterNodeModel nodeModel = 
            (ClusterNodeModel)getNodeModel();
        // The assertion is checked only when assertions are enabled; otherwise a null model passes
        // silently.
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
