package org.drasaria;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Drasaria" Node.
 */
public class DrasariaNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected DrasariaNodeModel() {
        // Runs drasaria.log on one input table, giving one output table.
        super(1, 1, "drasaria.log");
    }
}
