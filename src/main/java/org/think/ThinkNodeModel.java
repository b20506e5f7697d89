/*
 * Runs one external script per node and turns its result into a table. Node settings go from
 * m_settings onto a command line, and the input table's molecule column is written to a file in
 * the working folder. The program is then started in that folder, and its SD output file is parsed
 * back into a table. configure checks the environment and picks the molecule column; execute
 * repeats that pick through writeInput, which sets m_sdf before writing, then waits on the process
 * with cancellation checks. The report file output.log becomes the node's warning after any
 * failure, and for nodes without an output port.
 */
package org.think;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.knime.chem.types.SdfCell;
import org.knime.chem.types.SdfValue;
import org.knime.chem.types.SmilesValue;
import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataType;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;
import org.knime.core.data.def.DoubleCell;
import org.knime.core.data.def.StringCell;
import org.knime.core.node.BufferedDataContainer;
import org.knime.core.node.BufferedDataTable;
import org.knime.core.node.CanceledExecutionException;
import org.knime.core.node.ExecutionContext;
import org.knime.core.node.ExecutionMonitor;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeLogger;
import org.knime.core.node.NodeModel;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModel;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelDoubleBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelIntegerBounded;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * <code>NodeModel</code> shared by the THINK nodes: it hands the molecules of the input table to
 * one THINK script, runs it and reads THINK's result back into a table.
 */
public abstract class ThinkNodeModel extends NodeModel {

    /** the logger instance. */
    private static final NodeLogger logger = NodeLogger.getLogger(ThinkNodeModel.class);

    /** How often to check for cancellation request in ms. */
    private static final int CANCEL_CHECK_INTERVAL = 1000;

    /** The kinds of molecule column: SD, Smiles and plain SMILES string. */
    private static final String[] KINDS = {"SDF", "Smiles", "Smiles string"};

    /**
     * ThinkNodeDialog builds its components with these same keys, so its saved values reach
     * m_smiles and m_working.
     */
    public static final String CFGKEY_SMILES = "Smiles";
    public static final String CFGKEY_WORKING = "Working";

    public static final boolean DEFAULT_SMILES = false;
    /**
     * Read once when the class loads; it is null when THINK_WORKING is unset, and configure then
     * refuses to run.
     */
    public static final String DEFAULT_WORKING = System.getenv("THINK_WORKING");

    private final SettingsModelBoolean m_smiles = new SettingsModelBoolean(CFGKEY_SMILES, DEFAULT_SMILES);

    private final SettingsModelString m_working = new SettingsModelString(CFGKEY_WORKING, DEFAULT_WORKING);

    /** All settings: Smiles, Working, then the node's own in the order THINK takes them. */
    private final List<SettingsModel> m_settings = new ArrayList<SettingsModel>(Arrays.asList(m_smiles, m_working));

    /**
     * Script name, e.g. "diversity.log". The part before its last '.' names the input and output
     * files, so the name needs a dot.
     */
    private final String m_script;

    /**
     * True when the chosen column holds SD. columnSelect sets it, and writeInput reads it to pick
     * the file format.
     */
    private boolean m_sdf;

    /**
     * Constructor for the node model.
     *
     * @param nrInPorts the number of input tables (0 or 1)
     * @param nrOutPorts the number of output tables (0 or 1)
     * @param script the THINK script run, for example "diversity.log"
     * @param settings the node's own settings, passed to THINK in this order
     */
    protected ThinkNodeModel(final int nrInPorts, final int nrOutPorts, final String script,
            final SettingsModel... settings) {
        // The node's own settings go after Smiles and Working, so execute can skip the first two
        // entries when building arguments.
        super(nrInPorts, nrOutPorts);
        m_script = script;
        m_settings.addAll(Arrays.asList(settings));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DataTableSpec[] configure(final DataTableSpec[] inSpecs)
            throws InvalidSettingsException {
        // Both environment variables are checked here, so a node fails at configure time rather
        // than when the process is started.
        if (System.getenv("THINK_EXEC") == null)
            throw new InvalidSettingsException("Environment variable THINK_EXEC is unset - "
                    + "It should be set to the folder containing the THINK software.");
        if (System.getenv("THINK_WORKING") == null)
            throw new InvalidSettingsException("Environment variable THINK_WORKING is not set to the folder in which working "
                    + "files will be created.");
        // Only nodes with an input port have a column to choose. This call throws if no column
        // fits, and it sets m_sdf.
        if (inSpecs.length > 0)
            columnSelect(inSpecs[0]);
        // Every entry is null, so the output columns stay unknown until execute reads the result
        // file.
        return new DataTableSpec[getNrOutPorts()];
    }

    /**
     * Selects which of the input columns is handed to THINK, as TorsarenNodeModel does, and
     * warns if more than one would do.
     */
    private int columnSelect(final DataTableSpec in) throws InvalidSettingsException {
        // For each kind, first holds the index of its leftmost column and count holds how many
        // columns are of that kind.
        int[] first = new int[KINDS.length];
        int[] count = new int[KINDS.length];
        for (int i = 0; i < in.getNumColumns(); i++) {
            DataColumnSpec s = in.getColumnSpec(i);
            // SD compatibility wins over Smiles. The name test applies only to columns of neither
            // type, so a column named exactly "SMILES" of some other type counts as a plain SMILES
            // string.
            int kind = s.getType().isCompatible(SdfValue.class) ? 0
                    : s.getType().isCompatible(SmilesValue.class) ? 1 : s.getName().equals("SMILES") ? 2 : -1;
            // count[kind]++ == 0 holds only for the first column of a kind, so first keeps the
            // leftmost one.
            if (kind >= 0 && count[kind]++ == 0)
                first[kind] = i;
        }
        if (count[0] + count[1] + count[2] == 0)
            throw new InvalidSettingsException("No column with Smiles or SD file compatible type");
        // a Smiles column if asked for or if there is no SD column, else SD, else a plain SMILES string
        int kind = (m_smiles.getBooleanValue() || count[0] == 0) && count[1] > 0 ? 1 : count[0] > 0 ? 0 : 2;
        m_sdf = kind == 0;
        if (count[kind] > 1)
            setWarningMessage("More than one " + KINDS[kind] + " compatible column in input, using "
                    + "column \"" + in.getColumnSpec(first[kind]).getName() + "\".");
        return first[kind];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected BufferedDataTable[] execute(final BufferedDataTable[] inData,
            final ExecutionContext exec) throws Exception {
        notifyViews(null);
        final String cwdString = m_working.getStringValue();
        // "diversity.log" gives "diversity", which names diversity.sdf or diversity.smiles and
        // diversity_out.sdf.
        final String name = m_script.substring(0, m_script.lastIndexOf('.'));
        // The report and the output of an earlier run are removed first, so the checks after this
        // run see only files this run made.
        new File(cwdString, "output.log").delete();
        File outFile = new File(cwdString, name + "_out.sdf");
        outFile.delete();

        // With Diversity's defaults and SD input the command is <THINK_EXEC>/think
        // THINK_EXEC:diversity.log output.log diversity.sdf true 10 0.5 4 10.
        StringBuilder cmdString = new StringBuilder(new File(System.getenv("THINK_EXEC"), "think") + " THINK_EXEC:" + m_script
                + " output.log");
        if (inData.length > 0)
            cmdString.append(' ').append(writeInput(inData[0], cwdString, name, exec));
        // subList(2, ...) leaves out Smiles and Working, which only steer this class; the rest
        // follow in constructor order.
        for (SettingsModel m : m_settings.subList(2, m_settings.size()))
            cmdString.append(' ').append(argument(m));
        logger.info("THINK command line: '" + cmdString + "'");

        int exitVal;
        try {
            exec.setProgress(0, "Starting THINK");
            // The line is split on whitespace, so a path or setting containing spaces becomes
            // several arguments. The process runs in the working folder, so relative names such as
            // output.log resolve there. Its console output is merged and discarded, which leaves
            // output.log as its only report.
            final Process proc = new ProcessBuilder(cmdString.toString().split("\\s+")).directory(new File(cwdString))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Each wait lasts at most CANCEL_CHECK_INTERVAL ms, so a cancel request is noticed
            // within about a second. On cancel the process is destroyed before the exception is
            // rethrown.
            while (!proc.waitFor(CANCEL_CHECK_INTERVAL, TimeUnit.MILLISECONDS)) {
                try {
                    exec.checkCanceled();
                } catch (CanceledExecutionException cee) {
                    proc.destroy();
                    throw cee;
                }
            }
            exitVal = proc.exitValue();
            logger.info("THINK terminated with exit code: " + exitVal);
        } catch (Throwable t) {
            // Any failure in starting or waiting, cancellation included, shows the report and is
            // rethrown wrapped in a plain Exception.
            warningReport();
            logger.error("THINK failed (with exception)", t);
            throw new Exception(t);
        }
        // A nonzero exit code counts as failure even if an output file exists.
        if (exitVal != 0) {
            warningReport();
            throw new IllegalStateException("THINK failed (error code " + exitVal + ")");
        }
        // Nodes with no output port, such as Save and Display, end here with the report as their
        // warning.
        if (getNrOutPorts() == 0) {
            // nothing to read back: THINK's report tells what it did
            warningReport();
            return new BufferedDataTable[0];
        }
        exec.setProgress("Reading data from output file");
        // The output file was deleted before the run, so its presence means this run wrote it.
        if (!outFile.isFile()) {
            warningReport();
            throw new IllegalStateException("THINK didn't produce any output at the specified location ('"
                    + outFile.getAbsolutePath() + "')");
        }
        return new BufferedDataTable[]{readOutputFile(outFile, exec)};
    }

    /** Writes the molecule column to name.sdf or name.smiles and returns that file's name. */
    private String writeInput(final BufferedDataTable in, final String cwdString, final String name,
            final ExecutionContext exec) throws Exception {
        // The pick is run again with this table's actual spec, so m_sdf matches the column being
        // written.
        int colIndex = columnSelect(in.getDataTableSpec());
        String fileString = name + (m_sdf ? ".sdf" : ".smiles");
        BufferedWriter outWriter = new BufferedWriter(new FileWriter(new File(cwdString, fileString)));
        int missingCount = 0;
        for (DataRow r : in) {
            exec.checkCanceled();
            DataCell c = r.getCell(colIndex);
            if (c.isMissing()) {
                // skip rows with missing values
                missingCount++;
            } else if (m_sdf) {
                String text = c.toString();
                outWriter.write(text);
                // An SD cell may lack the record terminator; adding "$$$$" on its own line keeps
                // the records apart in the file.
                if (!text.trim().endsWith("$$$$")) {
                    outWriter.newLine();
                    outWriter.append("$$$$");
                    outWriter.newLine();
                }
            } else {
                // Each SMILES line carries the row key after a space, e.g. "CCO Row0".
                outWriter.write(c + " " + r.getKey());
                outWriter.newLine();
            }
        }
        outWriter.close();
        if (missingCount > 0)
            setWarningMessage("Skipped " + missingCount + " row(s) because of missing values");
        return fileString;
    }

    /** @return the setting's value as THINK takes it on its command line */
    private static Object argument(final SettingsModel m) {
        // Boolean, int and double models give their values, which StringBuilder prints as e.g.
        // true, 10 and 0.5. Any other model is cast to a string model.
        if (m instanceof SettingsModelBoolean)
            return ((SettingsModelBoolean)m).getBooleanValue();
        if (m instanceof SettingsModelIntegerBounded)
            return ((SettingsModelIntegerBounded)m).getIntValue();
        if (m instanceof SettingsModelDoubleBounded)
            return ((SettingsModelDoubleBounded)m).getDoubleValue();
        return ((SettingsModelString)m).getStringValue();
    }

    /** Makes THINK's report the node's warning. */
    private void warningReport() throws IOException {
        // Reads output.log in the working folder. A report that is absent or empty gets a fixed
        // message instead.
        File outputReport = new File(m_working.getStringValue(), "output.log");
        if (!outputReport.isFile())
            setWarningMessage("No report from THINK");
        else if (outputReport.length() == 0)
            setWarningMessage("Report from THINK is blank");
        else
            setWarningMessage(new String(Files.readAllBytes(outputReport.toPath())));
    }

    /**
     * Reads THINK's SD file into a table: the molecules, then one column per data field of the
     * first record, a number column where its value is a number.
     */
    private BufferedDataTable readOutputFile(final File outFile, final ExecutionContext exec) throws Exception {
        // records holds each record's full text and fields holds the same record's data items,
        // both by index. buf and values collect the record being read.
        List<String> records = new ArrayList<String>();
        List<Map<String, String>> fields = new ArrayList<Map<String, String>>();
        StringBuilder buf = new StringBuilder(4096);
        Map<String, String> values = new LinkedHashMap<String, String>();
        String field = null;
        for (String line : Files.readAllLines(outFile.toPath())) {
            exec.checkCanceled();
            // Every line, data items included, goes into the record text, so the SdfCell keeps the
            // whole record.
            buf.append(line).append('\n');
            // Only the first line after a "> <name>" header is kept as the value; any further
            // value lines stay in the text only.
            if (field != null) {
                values.put(field, line.trim());
                field = null;
            } else if (line.startsWith("> <")) {
                // "> <logP>" yields logP, since the name runs from the fourth character up to the
                // next '>'.
                field = line.substring(3, line.indexOf('>', 3));
            } else if (line.startsWith("$$$$")) {
                // "$$$$" closes a record. Lines after the last terminator never become a record.
                records.add(buf.toString());
                fields.add(values);
                buf.setLength(0);
                values = new LinkedHashMap<String, String>();
            }
        }

        // Columns follow the first record's items in file order. With no complete record, the
        // unfinished items give the columns, but the table has no rows.
        Map<String, String> first = fields.isEmpty() ? values : fields.get(0);
        List<String> names = new ArrayList<String>(first.keySet());
        boolean[] numeric = new boolean[names.size()];
        DataColumnSpec[] allColSpecs = new DataColumnSpec[names.size() + 1];
        allColSpecs[0] = new DataColumnSpecCreator("Molecule", SdfCell.TYPE).createSpec();
        for (int n = 0; n < names.size(); n++) {
            // A column is numeric when the first record's value parses as a double. For example,
            // "2.5" gives a double column and "n/a" gives a string column.
            numeric[n] = number(first.get(names.get(n))) != null;
            allColSpecs[n + 1] = new DataColumnSpecCreator(names.get(n),
                    numeric[n] ? DoubleCell.TYPE : StringCell.TYPE).createSpec();
        }
        BufferedDataContainer cont = exec.createDataContainer(new DataTableSpec(allColSpecs));

        HashSet<String> titles = new HashSet<String>();
        for (int count = 1; count <= records.size(); count++) {
            String text = records.get(count - 1);
            // The row key is the record's first line. An empty title becomes "Mol n" and a
            // repeated one gets "-n", n being the 1-based record index, so records 1 and 3 both
            // titled X give keys X and X-3.
            String title = text.substring(0, text.indexOf('\n'));
            if (title.length() == 0)
                title = "Mol " + count;
            if (titles.contains(title))
                title += "-" + count;
            titles.add(title);
            DataCell[] cells = new DataCell[allColSpecs.length];
            cells[0] = new SdfCell(text);
            for (int n = 0; n < names.size(); n++) {
                // An item missing from this record, or a non-number in a numeric column, becomes a
                // missing cell. Items absent from the first record are dropped.
                String value = fields.get(count - 1).get(names.get(n));
                Double d = value == null ? null : number(value);
                cells[n + 1] = value == null || (numeric[n] && d == null) ? DataType.getMissingCell()
                        : numeric[n] ? new DoubleCell(d) : new StringCell(value);
            }
            cont.addRowToTable(new DefaultRow(new RowKey(title), cells));
        }
        cont.close();
        return cont.getTable();
    }

    /** @return the text as a number, or null if it is none */
    private static Double number(final String text) {
        try {
            // Double.valueOf also accepts forms such as "1e3" and "NaN", so these make a column
            // numeric too.
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void reset() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveSettingsTo(final NodeSettingsWO settings) {
        // Every setting, shared or node-specific, is saved, validated and loaded under its own
        // key, in list order.
        for (SettingsModel m : m_settings)
            m.saveSettingsTo(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadValidatedSettingsFrom(final NodeSettingsRO settings)
            throws InvalidSettingsException {
        // A setting absent from the stored settings makes loading throw, as validateSettings
        // checks the same list first.
        for (SettingsModel m : m_settings)
            m.loadSettingsFrom(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateSettings(final NodeSettingsRO settings)
            throws InvalidSettingsException {
        for (SettingsModel m : m_settings)
            m.validateSettings(settings);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void saveInternals(final File internDir,
            final ExecutionMonitor exec) throws IOException,
            CanceledExecutionException {
    }
}
