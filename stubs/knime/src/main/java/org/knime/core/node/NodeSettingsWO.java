/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

/** Settings to write to. */
public interface NodeSettingsWO {
    void addString(String key, String value);
}
