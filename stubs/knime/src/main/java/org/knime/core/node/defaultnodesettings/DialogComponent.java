/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.knime.core.node.InvalidSettingsException;

/** One part of a dialog: a panel that shows a setting and writes back what is edited. */
public abstract class DialogComponent {
    private final JPanel m_panel = new JPanel();
    private final SettingsModel m_model;

    DialogComponent(final SettingsModel model, final String label, final Component editor) {
        m_model = model;
        if (label != null) {
            m_panel.add(new JLabel(label));
        }
        m_panel.add(editor);
    }

    public JPanel getComponentPanel() {
        return m_panel;
    }

    SettingsModel getModel() {
        return m_model;
    }

    public abstract void setToolTipText(String text);

    /** Shows the setting's value. */
    abstract void updateComponent();

    /** Writes what is edited to the setting. */
    abstract void updateModel() throws InvalidSettingsException;
}
