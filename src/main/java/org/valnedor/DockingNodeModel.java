/*
 * Declares the Docking node's model, which holds one string setting for the protein file under the
 * same key and default that the dialog uses.
 */
package org.valnedor;

import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Docking" Node.
 */
public class DockingNodeModel extends ThinkNodeModel {

    static final String CFGKEY_PROTEIN = "Protein";

    static final String DEFAULT_PROTEIN = "protein.pdb";

    /**
     * Constructor for the node model.
     */
    protected DockingNodeModel() {
        super(1, 1, "docking.log",
                new SettingsModelString(CFGKEY_PROTEIN, DEFAULT_PROTEIN));
    }
}
