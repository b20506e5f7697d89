/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

/** Settings to read from. */
public interface NodeSettingsRO {
    /** @return the value stored under the key
     * @throws InvalidSettingsException if there is none */
    String getString(String key) throws InvalidSettingsException;

    boolean containsKey(String key);
}
