package org.melrovo;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "DisplayNode" Node.
 */
public class DisplayNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected DisplayNodeDialog() {
    }
}
