package org.dortetia;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "DorteTia" Node.
 * 
 * This node selects a diverse set of instances
 */
public class DorteTiaNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected DorteTiaNodeModel() {
        // Runs dortetia.log on one input table, giving one output table.
        super(1, 1, "dortetia.log");
    }
}
