package org.zenrazo;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Enumeration" Node.
 */
public class EnumerationNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected EnumerationNodeModel() {
        // One input port and one output port, with no settings models.
        super(1, 1, "enumeration.log");
    }
}
