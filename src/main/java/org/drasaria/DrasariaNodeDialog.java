package org.drasaria;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Drasaria" Node.
 */
public class DrasariaNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected DrasariaNodeDialog() {
    }
}
