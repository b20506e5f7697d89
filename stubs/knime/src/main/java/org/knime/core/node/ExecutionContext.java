/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

import org.knime.core.data.DataTableSpec;

/** The monitor of a running node, which also makes its output tables. */
public class ExecutionContext extends ExecutionMonitor {
    public BufferedDataContainer createDataContainer(final DataTableSpec spec) {
        return new BufferedDataContainer(spec);
    }
}
