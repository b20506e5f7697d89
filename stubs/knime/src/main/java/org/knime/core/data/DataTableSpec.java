/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

/** The columns of a table. */
public final class DataTableSpec {
    private final DataColumnSpec[] m_columns;

    public DataTableSpec(final DataColumnSpec... columns) {
        // Duplicate names pass here; KNIME throws.
        m_columns = columns.clone();
    }

    public int getNumColumns() {
        return m_columns.length;
    }

    public DataColumnSpec getColumnSpec(final int index) {
        return m_columns[index];
    }

    /** @return the index of the column of that name, or -1 */
    public int findColumnIndex(final String name) {
        for (int i = 0; i < m_columns.length; i++) {
            if (m_columns[i].getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
