/*
 * Stand-in for KNIME's part in running one node: not KNIME itself, only what it does for one node.
 * Usage: NodeRunner <factory class> [<input .sdf or .smi>] [Key=value ...] [--dialog]
 */
package org.knime.core.node;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import org.knime.chem.types.SdfCell;
import org.knime.chem.types.SdfValue;
import org.knime.chem.types.SmilesCell;
import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;

/**
 * Creates a node from its factory, reads its input file into a table, applies its default settings
 * and the <code>Key=value</code> pairs (or, with <code>--dialog</code>, what its dialog saves on OK),
 * configures and executes it, and prints its output tables and warning.
 */
public final class NodeRunner {
    private NodeRunner() {
    }

    public static void main(final String[] args) {
        System.exit(run(System.out, args));
    }

    /** Runs a node as the command line says; returns the exit code, 1 on an error. */
    public static int run(final PrintStream out, final String... args) {
        NodeModel model = null;
        try {
            @SuppressWarnings("unchecked")
            NodeFactory<NodeModel> factory =
                (NodeFactory<NodeModel>)Class.forName(args[0]).getDeclaredConstructor().newInstance();
            model = factory.createNodeModel();
            NodeSettings settings = new NodeSettings();
            model.saveSettingsTo(settings);
            List<BufferedDataTable> in = new ArrayList<BufferedDataTable>();
            boolean dialog = false;
            for (int i = 1; i < args.length; i++) {
                int eq = args[i].indexOf('=');
                if (args[i].equals("--dialog")) {
                    dialog = true;
                } else if (eq > 0) {
                    settings.addString(args[i].substring(0, eq), args[i].substring(eq + 1));
                } else {
                    in.add(read(new File(args[i])));
                }
            }
            if (in.size() != model.getNrInPorts()) {
                throw new InvalidSettingsException("The node takes " + model.getNrInPorts() + " input file(s)");
            }
            if (dialog && !showDialog(factory.createNodeDialogPane(), settings, args[0])) {
                out.println("Cancelled");
                return 1;
            }
            BufferedDataTable[] tables = execute(model, settings, in.toArray(new BufferedDataTable[0]));
            for (int i = 0; i < tables.length; i++) {
                print(out, i + 1, tables[i]);
            }
            return 0;
        } catch (Exception e) {
            out.println("Error: " + e);
            return 1;
        } finally {
            if (model != null && model.getWarningMessage() != null) {
                out.println("Warning: " + model.getWarningMessage());
            }
        }
    }

    /** Validates and loads the settings, then configures and executes the node on the tables. */
    static BufferedDataTable[] execute(final NodeModel model, final NodeSettingsRO settings,
        final BufferedDataTable... in) throws Exception {
        model.validateSettings(settings);
        model.loadValidatedSettingsFrom(settings);
        DataTableSpec[] specs = new DataTableSpec[in.length];
        for (int i = 0; i < in.length; i++) {
            specs[i] = in[i].getDataTableSpec();
        }
        // The specs that configure returns are discarded and never compared with the tables that
        // execute makes, whereas KNIME keeps them as the node's output specs for the nodes that
        // follow it.
        model.configure(specs);
        return model.execute(in, new ExecutionContext());
    }

    private static boolean showDialog(final NodeDialogPane pane, final NodeSettings settings, final String title)
        throws InvalidSettingsException {
        pane.loadSettingsFrom(settings);
        if (JOptionPane.showConfirmDialog(null, pane.getPanel(), title, JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return false;
        }
        pane.saveSettingsTo(settings);
        return true;
    }

    /** Reads an SD file into an SdfCell column "Molecule", a SMILES file into a SmilesCell column "SMILES". */
    static BufferedDataTable read(final File file) throws IOException {
        boolean smiles = file.getName().endsWith(".smi") || file.getName().endsWith(".smiles");
        BufferedDataContainer cont = new BufferedDataContainer(new DataTableSpec(new DataColumnSpecCreator(
            smiles ? "SMILES" : "Molecule", smiles ? SmilesCell.TYPE : SdfCell.TYPE).createSpec()));
        Set<String> keys = new HashSet<String>();
        StringBuilder record = new StringBuilder();
        for (String line : Files.readAllLines(file.toPath())) {
            if (smiles) {
                String[] parts = line.trim().split("\\s+", 2);
                if (!parts[0].isEmpty()) {
                    cont.addRowToTable(new DefaultRow(key(parts.length > 1 ? parts[1] : "", keys),
                        new SmilesCell(parts[0])));
                }
            } else {
                record.append(line).append('\n');
                if (line.startsWith("$$$$")) {
                    cont.addRowToTable(new DefaultRow(key(record.substring(0, record.indexOf("\n")), keys),
                        new SdfCell(record.toString())));
                    record.setLength(0);
                }
            }
        }
        cont.close();
        return cont.getTable();
    }

    private static RowKey key(final String title, final Set<String> keys) {
        String key = title.trim().isEmpty() ? "Row" + keys.size() : title.trim();
        if (!keys.add(key)) {
            key += "-" + keys.size();
            keys.add(key);
        }
        return new RowKey(key);
    }

    private static void print(final PrintStream out, final int port, final BufferedDataTable table) {
        DataTableSpec spec = table.getDataTableSpec();
        out.println("Table " + port + ": " + table.getRowCount() + " row(s)");
        StringBuilder line = new StringBuilder("Key");
        for (int c = 0; c < spec.getNumColumns(); c++) {
            line.append('\t').append(spec.getColumnSpec(c).getName());
        }
        out.println(line);
        for (DataRow row : table) {
            line = new StringBuilder(row.getKey().toString());
            for (int c = 0; c < spec.getNumColumns(); c++) {
                DataCell cell = row.getCell(c);
                line.append('\t').append(cell instanceof SdfValue ? cell.toString().split("\n", 2)[0] : cell);
            }
            out.println(line);
        }
    }
}
