package org.soldebex;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the parent node.
 */
public class ParentNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected ParentNodeDialog() {
    }
}
