/*
 * Adds a query text field to the pane, below the shared setup group. The Query setting it edits is
 * the only node-specific argument the model passes to similarity.log.
 */
package org.brivedex;

import java.awt.FlowLayout;

import org.knime.core.node.defaultnodesettings.DialogComponentString;
import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Similarity" Node.
 */
public class SimilarityNodeDialog extends ThinkNodeDialog {
    protected SimilarityNodeDialog() {
	// Key and default come from SimilarityNodeModel, so the value saved here is the one the model
	// loads.
	DialogComponentString c_query = new DialogComponentString(
		new SettingsModelString(SimilarityNodeModel.CFGKEY_QUERY, SimilarityNodeModel.DEFAULT_QUERY), "Query SMILES");
	addDialogComponent(c_query);
	c_query.getComponentPanel().setLayout(new FlowLayout(FlowLayout.RIGHT));
	c_query.setToolTipText("The molecule, as SMILES, which the input molecules are compared with");
    }
}
