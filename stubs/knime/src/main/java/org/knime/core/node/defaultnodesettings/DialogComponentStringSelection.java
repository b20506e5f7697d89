/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import javax.swing.JComboBox;

/** A drop-down list to choose the value of a text setting from. */
public class DialogComponentStringSelection extends DialogComponent {
    private final JComboBox<String> m_list;

    /**
     * An empty list is accepted here; KNIME throws.
     */
    public DialogComponentStringSelection(final SettingsModelString model, final String label,
        final String... list) {
        this(model, label, new JComboBox<String>(list));
    }

    private DialogComponentStringSelection(final SettingsModelString model, final String label,
        final JComboBox<String> list) {
        super(model, label, list);
        m_list = list;
        updateComponent();
    }

    @Override
    public void setToolTipText(final String text) {
        m_list.setToolTipText(text);
    }

    @Override
    void updateComponent() {
        m_list.setSelectedItem(getModel().getText());
    }

    @Override
    void updateModel() {
        ((SettingsModelString)getModel()).setText((String)m_list.getSelectedItem());
    }
}
