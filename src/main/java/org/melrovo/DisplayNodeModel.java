package org.melrovo;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "DisplayNode" Node.
 */
public class DisplayNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected DisplayNodeModel() {
        // One input and no output: THINK's report from display.log becomes the warning.
        super(1, 0, "display.log");
    }
}
