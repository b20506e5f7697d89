/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

import java.util.ArrayList;
import java.util.List;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;

/** Collects the rows of a table until it is closed. */
public class BufferedDataContainer {
    private final DataTableSpec m_spec;
    private final List<DataRow> m_rows = new ArrayList<DataRow>();
    private BufferedDataTable m_table;

    BufferedDataContainer(final DataTableSpec spec) {
        m_spec = spec;
    }

    /**
     * Unlike KNIME, duplicate row keys are not rejected.
     */
    public void addRowToTable(final DataRow row) {
        m_rows.add(row);
    }

    public void close() {
        m_table = new BufferedDataTable(m_spec, m_rows);
    }

    public BufferedDataTable getTable() {
        return m_table;
    }
}
