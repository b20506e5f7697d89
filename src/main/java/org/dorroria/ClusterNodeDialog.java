package org.dorroria;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "ClusterNode" Node.
 */
public class ClusterNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected ClusterNodeDialog() {
    }
}
