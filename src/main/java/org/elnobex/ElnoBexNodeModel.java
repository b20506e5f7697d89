package org.elnobex;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "ElnoBex" Node.
 */
public class ElnoBexNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected ElnoBexNodeModel() {
        // Runs elnobex.log on one input table, giving one output table.
        super(1, 1, "elnobex.log");
    }
}
