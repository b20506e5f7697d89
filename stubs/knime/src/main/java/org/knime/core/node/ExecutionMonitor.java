/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

/** Follows a running node's progress; the runner has no way to cancel a node. */
public class ExecutionMonitor {
    public void checkCanceled() throws CanceledExecutionException {
    }

    public void setProgress(final double progress, final String message) {
        setMessage(message + " (" + Math.round(progress * 100) + "%)");
    }

    public void setProgress(final String message) {
        setMessage(message);
    }

    public void setMessage(final String message) {
        NodeLogger.getLogger(getClass()).info(message);
    }
}
