/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

import java.util.LinkedHashMap;
import java.util.Map;

/** Settings of one node, each value kept as text under its key. */
public class NodeSettings implements NodeSettingsRO, NodeSettingsWO {
    private final Map<String, String> m_values = new LinkedHashMap<String, String>();

    @Override
    public void addString(final String key, final String value) {
        m_values.put(key, value);
    }

    @Override
    public String getString(final String key) throws InvalidSettingsException {
        if (!m_values.containsKey(key)) {
            throw new InvalidSettingsException("Setting \"" + key + "\" is missing");
        }
        return m_values.get(key);
    }

    @Override
    public boolean containsKey(final String key) {
        return m_values.containsKey(key);
    }
}
