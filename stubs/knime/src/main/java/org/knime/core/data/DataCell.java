/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

/** One value of a table. */
public abstract class DataCell implements DataValue {
    /**
     * No equals or hashCode, unlike KNIME.
     */
    public boolean isMissing() {
        return false;
    }
}
