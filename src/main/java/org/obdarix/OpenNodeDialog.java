/*
 * Adds a field for the file that open.log reads. The node has no input port, so the model writes
 * no input file, and this name comes right after output.log on the command line.
 */
package org.obdarix;

import java.awt.FlowLayout;

import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Open" Node.
 */
public class OpenNodeDialog extends ThinkNodeDialog {
    protected OpenNodeDialog() {
	DialogComponentString c_file = new DialogComponentString(
		new SettingsModelString(OpenNodeModel.CFGKEY_FILE, OpenNodeModel.DEFAULT_FILE), "File to open");
	addDialogComponent(c_file);
	c_file.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	c_file.setToolTipText("The SD or SMILES file which THINK reads the molecules from");
    }
}
