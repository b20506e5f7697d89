package org.elnobex;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "ElnoBex" Node.
 */
public class ElnoBexNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link ElnoBexNodeModel})
     */
    protected ElnoBexNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // Holds only for models from ElnoBexNodeFactory; any other model type throws
        // ClassCastException.
        ElnoBexNodeModel nodeModel = 
            (ElnoBexNodeModel)getNodeModel();
        // Checked only when assertions are enabled; otherwise nothing reads the model.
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
