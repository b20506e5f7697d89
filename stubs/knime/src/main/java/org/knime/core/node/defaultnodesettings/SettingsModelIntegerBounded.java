/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

/** A whole number setting within bounds. */
public class SettingsModelIntegerBounded extends SettingsModelNumber {
    public SettingsModelIntegerBounded(final String key, final int defaultValue, final int min, final int max) {
        super(key, defaultValue, min, max);
    }

    public int getIntValue() {
        return getNumber().intValue();
    }

    @Override
    Number parse(final String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
