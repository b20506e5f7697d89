package org.dortetia;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "DorteTia" Node.
 * 
 * This node selects a diverse set of instances
 */
public class DorteTiaNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected DorteTiaNodeDialog() {
    }
}
