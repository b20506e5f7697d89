/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.chem.types;

import org.knime.core.data.DataValue;

/** A molecule as an SD record. */
public interface SdfValue extends DataValue {
}
