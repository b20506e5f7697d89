package org.soldebex;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the parent node.
 */
public class ParentNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected ParentNodeModel() {
        // Runs parent.log on one input table, giving one output table.
        super(1, 1, "parent.log");
    }
}
