/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

/** A text setting. */
public class SettingsModelString extends SettingsModel {
    private String m_value;

    public SettingsModelString(final String key, final String defaultValue) {
        super(key);
        m_value = defaultValue;
    }

    public String getStringValue() {
        return m_value;
    }

    @Override
    String getText() {
        return m_value;
    }

    @Override
    void setText(final String text) {
        m_value = text;
    }
}
