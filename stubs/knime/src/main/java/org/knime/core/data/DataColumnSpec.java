/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

/** The name, type and properties of a column. */
public final class DataColumnSpec {
    private final String m_name;
    private final DataType m_type;
    private final DataColumnProperties m_properties;

    DataColumnSpec(final String name, final DataType type, final DataColumnProperties properties) {
        m_name = name;
        m_type = type;
        m_properties = properties;
    }

    public String getName() {
        return m_name;
    }

    public DataType getType() {
        return m_type;
    }
}
