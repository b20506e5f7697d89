/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

/** Thrown when settings or an input table do not suit a node. */
public class InvalidSettingsException extends Exception {
    public InvalidSettingsException(final String message) {
        super(message);
    }
}
