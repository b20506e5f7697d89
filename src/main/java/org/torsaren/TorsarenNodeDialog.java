/*
 * Builds the Torsaren node's settings on its own, without ThinkNodeDialog, across three tabs. The
 * first tab holds the output choice and the pharmacophore parameters; "Conformers" holds conformer
 * generation and the torsion steps; "THINK setup" holds its own copy of the SMILES preference and
 * the working folder. Each component edits a settings model keyed and defaulted from
 * TorsarenNodeModel, so a value saved here is the one loaded under the same key. For each
 * DialogComponentNumber, the third argument is the spinner step and the fourth its width in
 * characters; bounds come from the settings model.
 */
package org.torsaren;

import java.awt.FlowLayout;

import org.knime.core.node.defaultnodesettings.DefaultNodeSettingsPane;
import org.knime.core.node.defaultnodesettings.DialogComponentBoolean;
import org.knime.core.node.defaultnodesettings.DialogComponentNumber;
import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.DialogComponentStringSelection;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDoubleBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelIntegerBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * This is the implementation of the <code>Torsaren</code> dialog pane.
 */
public class TorsarenNodeDialog extends DefaultNodeSettingsPane {
    /**
     * Components go on the pane's first tab until createNewTab is called. The output choice sits
     * above any group.
     */
    protected TorsarenNodeDialog() {
// Configure
	DialogComponentStringSelection c_output = new DialogComponentStringSelection(
		new SettingsModelString(TorsarenNodeModel.CFGKEY_OUTPUT, TorsarenNodeModel.DEFAULT_OUTPUT),
		"Output",
		"3D Coordinates", "3D coord & maps", "Profile", "Torsaren");
	// The setting holds the chosen label text as it is, e.g. "Profile" or "3D coord & maps".
	addDialogComponent(c_output);
	c_output.setToolTipText("Choose the output from THINK: 3D coordinates, with pharmacophore maps, the pharmacophore profile or the pharmacophores of each molecule");
	c_output.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Pharmacophore settings
	createNewGroup("Pharmacophore settings");
	// Pharmacophore count, stepped by 10 in a 5-character spinner.
	DialogComponentNumber c_count = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_COUNT, TorsarenNodeModel.DEFAULT_COUNT, Integer.MIN_VALUE, Integer.MAX_VALUE),
		"Number of pharmacophores",
		10,
		5);
	addDialogComponent(c_count);
	c_count.setToolTipText("The number of pharmacophores to find");
	c_count.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Percentages from 0 to 100 in steps of 0.01.
	DialogComponentNumber c_empty = new DialogComponentNumber(
		new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_EMPTY, TorsarenNodeModel.DEFAULT_EMPTY, 0.0, 100.0),
		"Empty cell limit (%)",
		0.01,
		5);
	addDialogComponent(c_empty);
	c_empty.setToolTipText("The percentage of molecules below which a pharmacophore cell counts as empty");
	c_empty.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Distance from 0 to 5 in steps of 0.05.
	DialogComponentNumber c_tolerance = new DialogComponentNumber(
		new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_TOLERANCE, TorsarenNodeModel.DEFAULT_TOLERANCE, 0.0, 5.0),
		"Distance tolerance",
		0.05,
		5);
	addDialogComponent(c_tolerance);
	c_tolerance.setToolTipText("Set the maximum separation of the interaction centre from the matched atom");
	c_tolerance.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Bounds of 3 and 4 with a step of 1 leave just two values, 3 or 4 centres.
	DialogComponentNumber c_centres = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_CENTRES, TorsarenNodeModel.DEFAULT_CENTRES, 3, 4),
		"Number of pharmacophore centres",
		1,
		1);
	addDialogComponent(c_centres);
	c_centres.setToolTipText("The number of interaction centres in the pharmacophore");
	c_centres.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// From 0 to 100 percent, stepped by whole percents.
	DialogComponentNumber c_valid = new DialogComponentNumber(
		new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_VALID, TorsarenNodeModel.DEFAULT_VALID, 0.0, 100.0),
		"Validation threshold (%)",
		1.0,
		5);
	addDialogComponent(c_valid);
	c_valid.setToolTipText("The percentage of molecules which must exhibit a pharmacophore for it to be validated");
	c_valid.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// The group is closed before the new tab opens, so the conformer components stay out of it.
	closeCurrentGroup();
	// Conformer settings
	createNewTab("Conformers");
	// Holds "Systematic" or "Random". The tooltips tie the sample count to random generation and
	// the systematic limit to systematic search.
	DialogComponentStringSelection c_generation = new DialogComponentStringSelection(
		new SettingsModelString(TorsarenNodeModel.CFGKEY_GENERATION, TorsarenNodeModel.DEFAULT_GENERATION),
		"Conformer generation",
		"Systematic", "Random");
	addDialogComponent(c_generation);
	c_generation.setToolTipText("Generate conformers systematically or by random sampling");
	c_generation.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Zero or more samples, stepped by 100 in a 6-character spinner.
	DialogComponentNumber c_samples = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_SAMPLES, TorsarenNodeModel.DEFAULT_SAMPLES, 0, Integer.MAX_VALUE),
		"Number of random samples",
		100,
		6);
	addDialogComponent(c_samples);
	c_samples.setToolTipText("The number of conformers sampled in random generation");
	c_samples.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// A ratio of the CPK radii from 0 to 5, stepped by 0.05.
	DialogComponentNumber c_cpkratio = new DialogComponentNumber(
		new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_CPKRATIO, TorsarenNodeModel.DEFAULT_CPKRATIO, 0.0, 5.0),
		"CPK clash ratio",
		0.05,
		5);
	addDialogComponent(c_cpkratio);
	c_cpkratio.setToolTipText("The fraction of the CPK radii below which two atoms clash");
	c_cpkratio.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Up to 1440 minutes, that is 24 hours per molecule, in one-minute steps.
	DialogComponentNumber c_timelimit = new DialogComponentNumber(
		new SettingsModelDoubleBounded(TorsarenNodeModel.CFGKEY_TIMELIMIT, TorsarenNodeModel.DEFAULT_TIMELIMIT, 0.0, 1440.0),
		"Time limit (minutes)",
		1.0,
		5);
	addDialogComponent(c_timelimit);
	c_timelimit.setToolTipText("The time allowed for each molecule");
	c_timelimit.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Zero or more conformers, stepped by 100; per the tooltip, 0 means no limit.
	DialogComponentNumber c_syslimit = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_SYSLIMIT, TorsarenNodeModel.DEFAULT_SYSLIMIT, 0, Integer.MAX_VALUE),
		"Systematic conformer limit",
		100,
		6);
	addDialogComponent(c_syslimit);
	c_syslimit.setToolTipText("The largest number of conformers from a systematic search (0 for no limit)");
	c_syslimit.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Zero or more bonds, step 1 in a 3-character spinner, as for each torsion count below.
	DialogComponentNumber c_bondlimit = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_BONDLIMIT, TorsarenNodeModel.DEFAULT_BONDLIMIT, 0, Integer.MAX_VALUE),
		"Rotatable bond limit",
		1,
		3);
	addDialogComponent(c_bondlimit);
	c_bondlimit.setToolTipText("Molecules with more rotatable bonds than this are skipped");
	c_bondlimit.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Torsion settings
	createNewGroup("Torsion steps");
	// The six torsion counts share one group on the Conformers tab, and each accepts 0 or more.
	DialogComponentNumber c_single = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_SINGLE, TorsarenNodeModel.DEFAULT_SINGLE, 0, Integer.MAX_VALUE),
		"Single bonds",
		1,
		3);
	addDialogComponent(c_single);
	c_single.setToolTipText("The number of torsion angles tried about single bonds");
	c_single.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	DialogComponentNumber c_conjugated = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_CONJUGATED, TorsarenNodeModel.DEFAULT_CONJUGATED, 0, Integer.MAX_VALUE),
		"Conjugated bonds",
		1,
		3);
	addDialogComponent(c_conjugated);
	c_conjugated.setToolTipText("The number of torsion angles tried about conjugated bonds");
	c_conjugated.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	DialogComponentNumber c_crowded = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_CROWDED, TorsarenNodeModel.DEFAULT_CROWDED, 0, Integer.MAX_VALUE),
		"Crowded bonds",
		1,
		3);
	addDialogComponent(c_crowded);
	c_crowded.setToolTipText("The number of torsion angles tried about crowded bonds");
	c_crowded.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	DialogComponentNumber c_alpha = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_ALPHA, TorsarenNodeModel.DEFAULT_ALPHA, 0, Integer.MAX_VALUE),
		"Alpha bonds",
		1,
		3);
	addDialogComponent(c_alpha);
	c_alpha.setToolTipText("The number of torsion angles tried about alpha bonds");
	c_alpha.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	DialogComponentNumber c_amide = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_AMIDE, TorsarenNodeModel.DEFAULT_AMIDE, 0, Integer.MAX_VALUE),
		"Amide bonds",
		1,
		3);
	addDialogComponent(c_amide);
	c_amide.setToolTipText("The number of torsion angles tried about amide bonds");
	c_amide.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	DialogComponentNumber c_ring = new DialogComponentNumber(
		new SettingsModelIntegerBounded(TorsarenNodeModel.CFGKEY_RING, TorsarenNodeModel.DEFAULT_RING, 0, Integer.MAX_VALUE),
		"Ring bonds",
		1,
		3);
	addDialogComponent(c_ring);
	c_ring.setToolTipText("The number of torsion angles tried about ring bonds");
	c_ring.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Closing the group keeps the setup tab's components out of it.
	closeCurrentGroup();

// Configure
	createNewTab("THINK setup");
	// This tab repeats the two shared settings because this class does not extend ThinkNodeDialog.
	// The keys must stay the ones the node model loads, or the values saved here are not picked
	// up.
	DialogComponentBoolean c_column = new DialogComponentBoolean(
		new SettingsModelBoolean(TorsarenNodeModel.CFGKEY_SMILES, TorsarenNodeModel.DEFAULT_SMILES),
		"Use SMILES in preference to SD column");
	addDialogComponent(c_column);
	c_column.getComponentPanel().setLayout(new FlowLayout(FlowLayout.LEFT));
	c_column.setToolTipText("The molecule data is transferred to THINK using SD or SMILES format depending on this setting");
	// Nothing else follows, so no group is opened or closed on this tab.
	DialogComponentString c_working = new DialogComponentString(
		new SettingsModelString(TorsarenNodeModel.CFGKEY_WORKING, TorsarenNodeModel.DEFAULT_WORKING), "Working folder");
	addDialogComponent(c_working);
	c_working.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	c_working.setToolTipText("The temporary files used to transfer the data to and from THINK are placed in this folder");
    }
}
