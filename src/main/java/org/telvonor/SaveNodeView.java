package org.telvonor;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "Save" Node.
 */
public class SaveNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: {@link SaveNodeModel})
     */
    protected SaveNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // Throws ClassCastException for any model that is not a SaveNodeModel.
        SaveNodeModel nodeModel = 
            (SaveNodeModel)getNodeModel();
        // Checked only when assertions are enabled; nothing else here reacts to model changes.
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
