/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import javax.swing.JCheckBox;

import org.knime.core.node.InvalidSettingsException;

/** A check box for a true/false setting. */
public class DialogComponentBoolean extends DialogComponent {
    private final JCheckBox m_box;

    public DialogComponentBoolean(final SettingsModelBoolean model, final String label) {
        this(model, new JCheckBox(label));
    }

    private DialogComponentBoolean(final SettingsModelBoolean model, final JCheckBox box) {
        super(model, null, box);
        m_box = box;
        updateComponent();
    }

    @Override
    public void setToolTipText(final String text) {
        m_box.setToolTipText(text);
    }

    @Override
    void updateComponent() {
        m_box.setSelected(getModel().getText().equals("true"));
    }

    @Override
    void updateModel() throws InvalidSettingsException {
        getModel().setText(String.valueOf(m_box.isSelected()));
    }
}
