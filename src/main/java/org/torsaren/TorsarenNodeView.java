package org.torsaren;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "Torsaren" Node.
 */
public class TorsarenNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link TorsarenNodeModel})
     */
    protected TorsarenNodeView(final NodeModel nodeModel) {
        super(nodeModel);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {

        // The cast requires a TorsarenNodeModel; any other model type throws ClassCastException
        // here.
        TorsarenNodeModel nodeModel =
            (TorsarenNodeModel)getNodeModel();
            // This check runs only when assertions are enabled.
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
