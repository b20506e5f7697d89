/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.chem.types;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;

/** A cell holding a molecule as an SD record; its text is the record. */
public final class SdfCell extends DataCell implements SdfValue {
    public static final DataType TYPE = DataType.getType(SdfCell.class);

    private final String m_sdf;

    public SdfCell(final String sdf) {
        m_sdf = sdf;
    }

    @Override
    public String toString() {
        return m_sdf;
    }
}
