/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.chem.types;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;

/** A cell holding a molecule as a SMILES. */
public final class SmilesCell extends DataCell implements SmilesValue {
    public static final DataType TYPE = DataType.getType(SmilesCell.class);

    private final String m_smiles;

    public SmilesCell(final String smiles) {
        m_smiles = smiles;
    }

    @Override
    public String toString() {
        return m_smiles;
    }
}
