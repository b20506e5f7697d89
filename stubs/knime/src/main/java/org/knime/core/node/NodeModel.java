/* Stand-in for KNIME's API: only the members that the THINK nodes, their runner and tests call. */
package org.knime.core.node;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.knime.core.data.DataTableSpec;

/** What a node does: its settings, its configuration and its execution. */
public abstract class NodeModel {
    private final int m_nrInPorts;
    private final int m_nrOutPorts;
    private final List<NodeView<?>> m_views = new ArrayList<NodeView<?>>();
    private String m_warning;

    protected NodeModel(final int nrInPorts, final int nrOutPorts) {
        m_nrInPorts = nrInPorts;
        m_nrOutPorts = nrOutPorts;
    }

    public int getNrInPorts() {
        return m_nrInPorts;
    }

    public int getNrOutPorts() {
        return m_nrOutPorts;
    }

    protected abstract DataTableSpec[] configure(DataTableSpec[] inSpecs) throws InvalidSettingsException;

    protected abstract BufferedDataTable[] execute(BufferedDataTable[] inData, ExecutionContext exec)
        throws Exception;

    protected abstract void reset();

    protected abstract void saveSettingsTo(NodeSettingsWO settings);

    protected abstract void validateSettings(NodeSettingsRO settings) throws InvalidSettingsException;

    protected abstract void loadValidatedSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException;

    protected abstract void loadInternals(File nodeInternDir, ExecutionMonitor exec)
        throws IOException, CanceledExecutionException;

    protected abstract void saveInternals(File nodeInternDir, ExecutionMonitor exec)
        throws IOException, CanceledExecutionException;

    protected final void setWarningMessage(final String warning) {
        m_warning = warning;
    }

    String getWarningMessage() {
        return m_warning;
    }

    /**
     * The argument is ignored in this stub, and each registered view's modelChanged runs at once
     * on the calling thread; KNIME instead hands the argument on to each view's updateModel.
     */
    protected final void notifyViews(final Object arg) {
        for (NodeView<?> view : m_views) {
            view.modelChanged();
        }
    }

    void addView(final NodeView<?> view) {
        m_views.add(view);
    }
}
