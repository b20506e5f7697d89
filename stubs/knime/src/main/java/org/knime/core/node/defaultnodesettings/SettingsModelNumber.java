/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import org.knime.core.node.InvalidSettingsException;

/** A number setting within bounds. */
public abstract class SettingsModelNumber extends SettingsModel {
    private Number m_value;
    private final Number m_min;
    private final Number m_max;

    /**
     * Unlike KNIME, which throws, an out-of-bounds default is accepted.
     */
    SettingsModelNumber(final String key, final Number defaultValue, final Number min, final Number max) {
        super(key);
        m_value = defaultValue;
        m_min = min;
        m_max = max;
    }

    /** @return the text as a number, or null if it is none */
    abstract Number parse(String text);

    Number getNumber() {
        return m_value;
    }

    Number getMin() {
        return m_min;
    }

    Number getMax() {
        return m_max;
    }

    @Override
    String getText() {
        return String.valueOf(m_value);
    }

    @Override
    void setText(final String text) throws InvalidSettingsException {
        Number value = parse(text);
        if (value == null) {
            throw invalid(text, "is not a number of this setting's kind");
        }
        if (value.doubleValue() < m_min.doubleValue() || value.doubleValue() > m_max.doubleValue()) {
            throw invalid(text, "is out of bounds [" + m_min + ", " + m_max + "]");
        }
        m_value = value;
    }
}
