package org.torrotix;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Properties" Node.
 */
public class PropertiesNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected PropertiesNodeModel() {
        // Runs properties.log on one input table, giving one output table.
        super(1, 1, "properties.log");
    }
}
