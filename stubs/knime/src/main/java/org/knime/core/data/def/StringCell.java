/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data.def;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;

/** A cell holding text. */
public final class StringCell extends DataCell {
    public static final DataType TYPE = DataType.getType(StringCell.class);

    private final String m_value;

    /**
     * Null is accepted, unlike KNIME.
     */
    public StringCell(final String value) {
        m_value = value;
    }

    @Override
    public String toString() {
        return m_value;
    }
}
