package org.brinemex;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "BrineMex" Node.
 */
public class BrineMexNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected BrineMexNodeModel() {
        // Runs brinemex.log on one input table, giving one output table.
        super(1, 1, "brinemex.log");
    }
}
