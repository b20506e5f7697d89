package org.elnobex;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "ElnoBex" Node.
 */
public class ElnoBexNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected ElnoBexNodeDialog() {
    }
}
