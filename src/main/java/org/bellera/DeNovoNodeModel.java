package org.bellera;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "DeNovo" Node.
 */
public class DeNovoNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected DeNovoNodeModel() {
        // Runs denovo.log on one input table, giving one output table.
        super(1, 1, "denovo.log");
    }
}
