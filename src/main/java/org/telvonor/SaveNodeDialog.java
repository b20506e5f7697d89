/*
 * Adds a field for the file that save.log writes. The node has no output port, so after the run
 * the model reads nothing back and only shows the script's report as a warning.
 */
package org.telvonor;

import java.awt.FlowLayout;

import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Save" Node.
 */
public class SaveNodeDialog extends ThinkNodeDialog {
    protected SaveNodeDialog() {
	DialogComponentString c_file = new DialogComponentString(
		new SettingsModelString(SaveNodeModel.CFGKEY_FILE, SaveNodeModel.DEFAULT_FILE), "File to save to");
	addDialogComponent(c_file);
	c_file.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	c_file.setToolTipText("The file which THINK writes the molecules to: SMILES for a name ending .smi or .smiles, else SD");
    }
}
