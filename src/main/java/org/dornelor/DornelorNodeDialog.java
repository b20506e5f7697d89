package org.dornelor;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Dornelor" Node.
 */
public class DornelorNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected DornelorNodeDialog() {
    }
}
