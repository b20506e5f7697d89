/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.util;

/** A true/false value that can be changed, to share between threads. */
public final class MutableBoolean {
    private boolean m_value;

    public MutableBoolean(final boolean value) {
        m_value = value;
    }

    public boolean booleanValue() {
        return m_value;
    }

    public void setValue(final boolean value) {
        m_value = value;
    }
}
