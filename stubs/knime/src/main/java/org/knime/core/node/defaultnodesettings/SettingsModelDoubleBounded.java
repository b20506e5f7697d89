/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

/** A decimal number setting within bounds. */
public class SettingsModelDoubleBounded extends SettingsModelNumber {
    public SettingsModelDoubleBounded(final String key, final double defaultValue, final double min,
        final double max) {
        super(key, defaultValue, min, max);
    }

    public double getDoubleValue() {
        return getNumber().doubleValue();
    }

    @Override
    Number parse(final String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
