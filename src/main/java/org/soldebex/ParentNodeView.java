package org.soldebex;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the parent node.
 */
public class ParentNodeView extends NodeView {
	/**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link ParentNodeModel})
     */
    protected ParentNodeView(final NodeModel nodeModel) {
        // modelChanged casts this model to ParentNodeModel, so any other model type fails there.
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // the view shows nothing; only the model is checked
        ParentNodeModel nodeModel = 
            (ParentNodeModel)getNodeModel();
        // Checked only when assertions are enabled; the cast above already fails for other model
        // types.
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
