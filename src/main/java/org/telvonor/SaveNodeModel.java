package org.telvonor;

import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Save" Node.
 */
public class SaveNodeModel extends ThinkNodeModel {

    static final String CFGKEY_FILE = "File";

    static final String DEFAULT_FILE = "molecules.sdf";

    /**
     * Constructor for the node model.
     */
    protected SaveNodeModel() {
        // One input, no output: "... save.log output.log save.sdf molecules.sdf", then THINK's
        // report becomes the warning.
        super(1, 0, "save.log",
                new SettingsModelString(CFGKEY_FILE, DEFAULT_FILE));
    }
}
