package org.lanmelix;

import org.think.ThinkNodeModel;

/**
 * <code>NodeModel</code> for the "Fingerprint" node.
 */
public class FingerprintNodeModel extends ThinkNodeModel {

    /**
     * Constructor for the node model.
     */
    protected FingerprintNodeModel() {
        // Runs fingerprint.log on one input table, giving one output table.
        super(1, 1, "fingerprint.log");
    }
}
