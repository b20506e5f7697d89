package org.obdarix;

import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Open" Node.
 */
public class OpenNodeModel extends ThinkNodeModel {

    static final String CFGKEY_FILE = "File";

    static final String DEFAULT_FILE = "molecules.sdf";

    /**
     * Constructor for the node model.
     */
    protected OpenNodeModel() {
        // No input port, so the file follows output.log: "... open.log output.log molecules.sdf".
        super(0, 1, "open.log",
                new SettingsModelString(CFGKEY_FILE, DEFAULT_FILE));
    }
}
