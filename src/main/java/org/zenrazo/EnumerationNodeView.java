/*
 * Empty KNIME view for the enumeration node; opening and closing do nothing.
 */
package org.zenrazo;

import org.knime.core.node.NodeView;

public class EnumerationNodeView extends NodeView<EnumerationNodeModel> {
	
	protected EnumerationNodeView(final EnumerationNodeModel nodeModel) {
		super(nodeModel);

	}

	@Override
	protected void modelChanged() {
		EnumerationNodeModel nodeModel = getNodeModel();
        // Checked only when the JVM runs with assertions enabled.
        assert nodeModel != null;
	}

	@Override
	protected void onClose() {
	}

	@Override
	protected void onOpen() {
	}

}
