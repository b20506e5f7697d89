/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Named texts attached to a column. */
public final class DataColumnProperties {
    private final Map<String, String> m_properties;

    public DataColumnProperties(final Map<String, String> properties) {
        m_properties = Collections.unmodifiableMap(new HashMap<String, String>(properties));
    }
}
