/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

/** One setting of a node: its key and value, saved to and loaded from node settings as text. */
public abstract class SettingsModel {
    private final String m_key;

    SettingsModel(final String key) {
        m_key = key;
    }

    String getKey() {
        return m_key;
    }

    /** @return the value as text */
    abstract String getText();

    /** Sets the value from text, refusing text that is no valid value. */
    abstract void setText(String text) throws InvalidSettingsException;

    public void saveSettingsTo(final NodeSettingsWO settings) {
        // Saves every kind as text; KNIME saves numbers and booleans typed.
        settings.addString(m_key, getText());
    }

    public void validateSettings(final NodeSettingsRO settings) throws InvalidSettingsException {
        String old = getText();
        setText(settings.getString(m_key));
        setText(old);
    }

    public void loadSettingsFrom(final NodeSettingsRO settings) throws InvalidSettingsException {
        setText(settings.getString(m_key));
    }

    InvalidSettingsException invalid(final String text, final String why) {
        return new InvalidSettingsException("Setting \"" + m_key + "\": " + text + " " + why);
    }
}
