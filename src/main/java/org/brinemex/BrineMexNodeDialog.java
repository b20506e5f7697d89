package org.brinemex;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "BrineMex" Node.
 */
public class BrineMexNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected BrineMexNodeDialog() {
    }
}
