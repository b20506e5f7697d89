/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

/** Writes a node's log lines to standard error. */
public final class NodeLogger {
    private final String m_name;

    private NodeLogger(final String name) {
        m_name = name;
    }

    public static NodeLogger getLogger(final Class<?> c) {
        return new NodeLogger(c.getSimpleName());
    }

    public void info(final Object message) {
        System.err.println("INFO  " + m_name + ": " + message);
    }

    public void error(final Object message, final Throwable t) {
        System.err.println("ERROR " + m_name + ": " + message + ": " + t);
    }
}
