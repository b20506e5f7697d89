/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node.defaultnodesettings;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

/** A dialog of dialog components, laid out one below the other in tabs and titled groups. */
public class DefaultNodeSettingsPane extends NodeDialogPane {
    private final JTabbedPane m_tabs = new JTabbedPane();
    private final List<DialogComponent> m_components = new ArrayList<DialogComponent>();
    private Box m_tab;
    private Box m_group;

    public DefaultNodeSettingsPane() {
        createNewTab("Options");
    }

    public void createNewTab(final String title) {
        m_tab = Box.createVerticalBox();
        m_group = null;
        m_tabs.addTab(title, m_tab);
    }

    public void createNewGroup(final String title) {
        m_group = Box.createVerticalBox();
        m_group.setBorder(BorderFactory.createTitledBorder(title));
        m_tab.add(m_group);
    }

    public void closeCurrentGroup() {
        m_group = null;
    }

    public void addDialogComponent(final DialogComponent component) {
        (m_group != null ? m_group : m_tab).add(component.getComponentPanel());
        m_components.add(component);
    }

    @Override
    public JComponent getPanel() {
        return m_tabs;
    }

    /**
     * KNIME's dialog pane is loaded with the input table specs as well and may throw
     * NotConfigurableException. This stub takes only the settings, and a component whose key is
     * absent keeps the value it already shows.
     */
    @Override
    protected void loadSettingsFrom(final NodeSettingsRO settings) throws InvalidSettingsException {
        for (DialogComponent c : m_components) {
            if (settings.containsKey(c.getModel().getKey())) {
                c.getModel().loadSettingsFrom(settings);
                c.updateComponent();
            }
        }
    }

    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) throws InvalidSettingsException {
        for (DialogComponent c : m_components) {
            c.updateModel();
            c.getModel().saveSettingsTo(settings);
        }
    }
}
