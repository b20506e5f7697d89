/*
 * Builds the pane that the node dialogs here extend, except Torsaren's: a "THINK setup" group with
 * the SMILES-preference checkbox and the working-folder field. The group is closed before a
 * subclass constructor adds its own components below it.
 */
package org.think;

import java.awt.FlowLayout;

import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * This is the implementation of the dialog pane shared by the THINK nodes: the THINK setup,
 * after which each node adds its own settings.
 */
public class ThinkNodeDialog extends DefaultNodeSettingsPane {
    protected ThinkNodeDialog() {
// Configure
	createNewGroup("THINK setup");
	// Keys and defaults are ThinkNodeModel's, so the values saved here are the ones m_smiles and
	// m_working load.
	DialogComponentBoolean c_column = new DialogComponentBoolean(
		new SettingsModelBoolean(ThinkNodeModel.CFGKEY_SMILES, ThinkNodeModel.DEFAULT_SMILES),
		"Use SMILES in preference to SD column");
	addDialogComponent(c_column);
	c_column.getComponentPanel().setLayout(new FlowLayout(FlowLayout.LEFT));
	c_column.setToolTipText("The molecule data is transferred to THINK using SD or SMILES format depending on this setting");
	// The default comes from the THINK_WORKING environment variable and is null when that variable
	// is unset.
	DialogComponentString c_working = new DialogComponentString(
		new SettingsModelString(ThinkNodeModel.CFGKEY_WORKING, ThinkNodeModel.DEFAULT_WORKING), "Working folder");
	addDialogComponent(c_working);
	c_working.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	c_working.setToolTipText("The temporary files used to transfer the data to and from THINK are placed in this folder");
	// Closing the group here keeps a subclass's components out of it.
	closeCurrentGroup();
    }
}
