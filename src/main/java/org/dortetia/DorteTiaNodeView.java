package org.dortetia;

import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeView;

/**
 * <code>NodeView</code> for the "DorteTia" Node.
 * 
 * This node selects a diverse set of instances
 */
public class DorteTiaNodeView extends NodeView {

    /**
     * Creates a new view.
     * 
     * @param nodeModel The model (class: <code>DorteTiaNodeModel</code>)
     */
    protected DorteTiaNodeView(final NodeModel nodeModel) {
        super(nodeModel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void modelChanged() {
        // Throws ClassCastException if this view was built with any other model type.
        DorteTiaNodeModel nodeModel = 
            (DorteTiaNodeModel)getNodeModel();
        // Checked only when the JVM runs with assertions enabled.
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
