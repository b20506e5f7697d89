/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import java.text.ParseException;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.knime.core.node.InvalidSettingsException;

/** A spinner for a number setting, within its bounds. */
public class DialogComponentNumber extends DialogComponent {
    private final JSpinner m_spinner;

    public DialogComponentNumber(final SettingsModelNumber model, final String label, final Number stepSize,
        final int compWidth) {
        this(model, label, new JSpinner(new SpinnerNumberModel(model.getNumber(), (Comparable<?>)model.getMin(),
            (Comparable<?>)model.getMax(), stepSize)), compWidth);
    }

    private DialogComponentNumber(final SettingsModelNumber model, final String label, final JSpinner spinner,
        final int compWidth) {
        super(model, label, spinner);
        m_spinner = spinner;
        ((JSpinner.DefaultEditor)spinner.getEditor()).getTextField().setColumns(compWidth);
    }

    @Override
    public void setToolTipText(final String text) {
        m_spinner.setToolTipText(text);
    }

    @Override
    void updateComponent() {
        m_spinner.setValue(((SettingsModelNumber)getModel()).getNumber());
    }

    @Override
    void updateModel() throws InvalidSettingsException {
        try {
            m_spinner.commitEdit();
        } catch (ParseException e) {
            throw new InvalidSettingsException("Not a number: " + e.getMessage());
        }
        getModel().setText(String.valueOf(m_spinner.getValue()));
    }
}
