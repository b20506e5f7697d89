/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

/** Thrown when a running node has been cancelled. */
public class CanceledExecutionException extends Exception {
}
