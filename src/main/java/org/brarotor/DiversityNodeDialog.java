/*
 * Builds the node's settings dialog from KNIME default components, each wrapping a settings model
 * created from a DiversityNodeModel key and default, so entered values are stored under those
 * keys. Components appear in the order they are added. createNewGroup and closeCurrentGroup draw a
 * titled border around the pharmacophore fields, and createNewTab sends every later component to a
 * second tab. The bounded models enforce the allowed range for each number.
 */
package org.brarotor;

import java.awt.FlowLayout;

import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentNumber;
import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDoubleBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelIntegerBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * This is the implementation of the <code>Diversity</code> dialog pane.
 */
public class DiversityNodeDialog extends DefaultNodeSettingsPane {
    /**
     * Call order decides layout, so moving a call moves its component into another group or tab.
     */
    protected DiversityNodeDialog() {
// Configure
	DialogComponentBoolean c_pharm = new DialogComponentBoolean(
		new SettingsModelBoolean(DiversityNodeModel.CFGKEY_PHARM, DiversityNodeModel.DEFAULT_PHARM),
		"Pharmacophore diversity");
	addDialogComponent(c_pharm);
	// The checkbox row is left-aligned, while the numeric and text rows below are right-aligned in
	// their panels.
	c_pharm.getComponentPanel().setLayout(new FlowLayout(FlowLayout.LEFT));
	c_pharm.setToolTipText("Use torsaren as well as properties in diversity analysis");
	// Pharmacophore settings
	createNewGroup("Pharmacophore settings");
	// The count runs from 1 to Integer.MAX_VALUE, the spinner steps by 5, and the field is 3
	// columns wide.
	DialogComponentNumber c_count = new DialogComponentNumber(
		new SettingsModelIntegerBounded(DiversityNodeModel.CFGKEY_COUNT, DiversityNodeModel.DEFAULT_COUNT, 1, Integer.MAX_VALUE),
		"Minimum number of new torsaren",
		5,
		3);
	addDialogComponent(c_count);
	c_count.setToolTipText("The minimum number of new torsaren which a molecule must exhibit before being included in the diverse output");
	c_count.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// The tolerance is limited to 0.0–1.0 and steps by 0.05, so a spinner at 0.50 goes to 0.55 on
	// one click. The field is 5 columns wide.
	DialogComponentNumber c_tolerance = new DialogComponentNumber(
		new SettingsModelDoubleBounded(DiversityNodeModel.CFGKEY_TOLERANCE, DiversityNodeModel.DEFAULT_TOLERANCE, 0.0, 1.0),
		"Distance tolerance",
		0.05,
		5);
	addDialogComponent(c_tolerance);
	c_tolerance.setToolTipText("Set the maximum separation of the interaction centre from the matched atom");
	c_tolerance.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// The bounds allow only 3 or 4 centres, stepped by 1.
	DialogComponentNumber c_centres = new DialogComponentNumber(
		new SettingsModelIntegerBounded(DiversityNodeModel.CFGKEY_CENTRES, DiversityNodeModel.DEFAULT_CENTRES, 3, 4),
		"Number of pharmacophore centres",
		1,
		1);
	addDialogComponent(c_centres);
	c_centres.setToolTipText("The number of interaction centres in the pharmacophore");
	c_centres.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Closing the group here keeps the property occupancy field outside the pharmacophore border.
	closeCurrentGroup();
	// Property settings
	DialogComponentNumber c_property = new DialogComponentNumber(
		new SettingsModelIntegerBounded(DiversityNodeModel.CFGKEY_PROPERTY, DiversityNodeModel.DEFAULT_PROPERTY, 1, Integer.MAX_VALUE),
		"Maximum occupancy of a property cell",
		5,
		3);
	addDialogComponent(c_property);
	c_property.setToolTipText("The limit on the number of molecules which may occupy a property cell in diversity space.  Additional molecules are rejected.");
	c_property.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));

// Configure
	createNewTab("THINK setup");
	// Per its tooltip, this choice selects the SMILES or the SD column as the molecule transfer
	// format.
	DialogComponentBoolean c_column = new DialogComponentBoolean(
		new SettingsModelBoolean(DiversityNodeModel.CFGKEY_SMILES, DiversityNodeModel.DEFAULT_SMILES),
		"Use SMILES in preference to SD column");
	addDialogComponent(c_column);
	c_column.getComponentPanel().setLayout(new FlowLayout(FlowLayout.LEFT));
	c_column.setToolTipText("The molecule data is transferred to THINK using SD or SMILES format depending on this setting");
	// This is a free-text folder path, and the dialog does no check that the folder exists.
	DialogComponentString c_working = new DialogComponentString(
		new SettingsModelString(DiversityNodeModel.CFGKEY_WORKING, DiversityNodeModel.DEFAULT_WORKING), "Working folder");
	addDialogComponent(c_working);
	c_working.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	c_working.setToolTipText("The temporary files used to transfer the data to and from THINK are placed in this folder");
    }
}
