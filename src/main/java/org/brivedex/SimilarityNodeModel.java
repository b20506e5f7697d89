/*
 * Gives similarity.log one string setting, the query, which follows the input file name on the
 * command line. The default query is "c1ccccc1".
 */
package org.brivedex;

import org.knime.core.node.defaultnodesettings.SettingsModelString;
import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Similarity" Node.
 */
public class SimilarityNodeModel extends ThinkNodeModel {

    static final String CFGKEY_QUERY = "Query";

    static final String DEFAULT_QUERY = "c1ccccc1";

    /**
     * Constructor for the node model.
     */
    protected SimilarityNodeModel() {
        super(1, 1, "similarity.log",
                new SettingsModelString(CFGKEY_QUERY, DEFAULT_QUERY));
    }
}
