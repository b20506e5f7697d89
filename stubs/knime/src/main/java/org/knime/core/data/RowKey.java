/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

/** The key of a table row. */
public final class RowKey {
    /**
     * Keys equal only themselves, unlike KNIME.
     */
    private final String m_key;

    public RowKey(final String key) {
        m_key = key;
    }

    @Override
    public String toString() {
        return m_key;
    }
}
