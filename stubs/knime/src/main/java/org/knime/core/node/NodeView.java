/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

/** A view of a node's model, told when the model changes. */
public abstract class NodeView<T extends NodeModel> {
    private final T m_model;

    protected NodeView(final T nodeModel) {
        m_model = nodeModel;
        nodeModel.addView(this);
    }

    protected T getNodeModel() {
        return m_model;
    }

    protected abstract void modelChanged();

    protected abstract void onOpen();

    protected abstract void onClose();
}
