package org.lanmelix;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "Fingerprint" node.
 */
public class FingerprintNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (expected to be a {@link FingerprintNodeModel})
     */
    protected FingerprintNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // The cast throws ClassCastException if this view was built over any other model type.
        FingerprintNodeModel nodeModel = 
            (FingerprintNodeModel)getNodeModel();
        // Checked only with assertions enabled; the model is not otherwise used here.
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
