package org.dorroria;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "ClusterNode" Node.
 */
public class ClusterNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected ClusterNodeModel() {
        // Runs cluster.log on one input table, giving one output table.
        super(1, 1, "cluster.log");
    }
}
