/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;

/** A table: its spec and its rows, kept in memory. */
public class BufferedDataTable implements Iterable<DataRow> {
    private final DataTableSpec m_spec;
    private final List<DataRow> m_rows;

    BufferedDataTable(final DataTableSpec spec, final List<DataRow> rows) {
        m_spec = spec;
        m_rows = Collections.unmodifiableList(rows);
    }

    public DataTableSpec getDataTableSpec() {
        return m_spec;
    }

    public int getRowCount() {
        return m_rows.size();
    }

    @Override
    public Iterator<DataRow> iterator() {
        return m_rows.iterator();
    }
}
