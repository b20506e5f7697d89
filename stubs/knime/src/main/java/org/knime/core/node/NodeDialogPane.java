/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

import javax.swing.JComponent;

/** The dialog of a node: a panel that shows its settings and saves what is edited. */
public abstract class NodeDialogPane {
    public abstract JComponent getPanel();

    protected abstract void loadSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException;

    protected abstract void saveSettingsTo(NodeSettingsWO settings) throws InvalidSettingsException;
}
