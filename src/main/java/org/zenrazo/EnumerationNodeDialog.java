package org.zenrazo;

import org.think.ThinkNodeDialog;

/**
 * <code>NodeDialog</code> for the "Enumeration" Node.
 */
public class EnumerationNodeDialog extends ThinkNodeDialog {
    /**
     * Adds no components, as the model passes no settings.
     */
    protected EnumerationNodeDialog() {
    }
}
