/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

/** A kind of value that cells may hold. */
public interface DataValue {
}
