/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

import java.util.Collections;

/** Makes a column spec. */
public final class DataColumnSpecCreator {
    private final String m_name;
    private final DataType m_type;
    private DataColumnProperties m_properties = new DataColumnProperties(Collections.<String, String>emptyMap());

    public DataColumnSpecCreator(final String name, final DataType type) {
        m_name = name;
        m_type = type;
    }

    public void setProperties(final DataColumnProperties properties) {
        m_properties = properties;
    }

    public DataColumnSpec createSpec() {
        return new DataColumnSpec(m_name, m_type, m_properties);
    }
}
