package org.lanmelix;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Fingerprint" node.
 */
public class FingerprintNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected FingerprintNodeDialog() {
    }
}
