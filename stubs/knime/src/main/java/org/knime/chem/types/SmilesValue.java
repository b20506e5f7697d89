/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.chem.types;

import org.knime.core.data.DataValue;

/** A molecule as a SMILES. */
public interface SmilesValue extends DataValue {
}
