package org.bellera;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "DeNovo" Node.
 */
public class DeNovoNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected DeNovoNodeDialog() {
    }
}
