package org.torrotix;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Properties" Node.
 */
public class PropertiesNodeDialog extends ThinkNodeDialog {
    /**
     * Only the shared THINK setup; this node has no settings of its own.
     */
    protected PropertiesNodeDialog() {
    }
}
