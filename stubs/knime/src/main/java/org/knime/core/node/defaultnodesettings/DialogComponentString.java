/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import javax.swing.JTextField;

/** A text field for a text setting. */
public class DialogComponentString extends DialogComponent {
    private final JTextField m_field;

    public DialogComponentString(final SettingsModelString model, final String label) {
        this(model, label, new JTextField(20));
    }

    private DialogComponentString(final SettingsModelString model, final String label, final JTextField field) {
        super(model, label, field);
        m_field = field;
        updateComponent();
    }

    @Override
    public void setToolTipText(final String text) {
        m_field.setToolTipText(text);
    }

    @Override
    void updateComponent() {
        m_field.setText(getModel().getText());
    }

    @Override
    void updateModel() {
        ((SettingsModelString)getModel()).setText(m_field.getText());
    }
}
