/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import org.knime.core.node.InvalidSettingsException;

/** A true/false setting. */
public class SettingsModelBoolean extends SettingsModel {
    private boolean m_value;

    public SettingsModelBoolean(final String key, final boolean defaultValue) {
        super(key);
        m_value = defaultValue;
    }

    public boolean getBooleanValue() {
        return m_value;
    }

    @Override
    String getText() {
        return String.valueOf(m_value);
    }

    @Override
    void setText(final String text) throws InvalidSettingsException {
        if (!text.equals("true") && !text.equals("false")) {
            throw invalid(text, "is neither true nor false");
        }
        m_value = Boolean.parseBoolean(text);
    }
}
