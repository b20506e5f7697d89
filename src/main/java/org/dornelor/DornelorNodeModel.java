package org.dornelor;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Dornelor" Node.
 */
public class DornelorNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected DornelorNodeModel() {
        // Runs dornelor.log on one input table, giving one output table.
        super(1, 1, "dornelor.log");
    }
}
