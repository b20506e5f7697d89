/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

/** A table row: its key and cells. */
public interface DataRow {
    RowKey getKey();

    DataCell getCell(int index);
}
