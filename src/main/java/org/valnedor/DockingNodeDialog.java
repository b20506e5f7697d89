/*
 * Builds the Docking node's dialog: a single text field for the protein file, kept under the
 * model's key and default so both sides agree on the stored value.
 */
package org.valnedor;

import java.awt.FlowLayout;

import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Docking" Node.
 */
public class DockingNodeDialog extends ThinkNodeDialog {
    protected DockingNodeDialog() {
	DialogComponentString c_protein = new DialogComponentString(
		new SettingsModelString(DockingNodeModel.CFGKEY_PROTEIN, DockingNodeModel.DEFAULT_PROTEIN), "Protein file");
	addDialogComponent(c_protein);
	// Right-aligns the label and the field inside their panel.
	c_protein.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	c_protein.setToolTipText("The protein file (PDB) which the molecules are docked into");
    }
}
