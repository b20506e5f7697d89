package org.knime.core.node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.rules.Timeout;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataType;
import org.knime.core.data.RowKey;
import org.knime.core.data.def.DefaultRow;

/** What the node tests share: running a node as the runner does, and making its input. */
public abstract class NodeTestCase {
    /**
     * Relative to the working directory; every input file is written here.
     */
    static final File INPUT = new File("target/test-input");

    /** A node whose THINK never ends fails its test. */
    @Rule
    public final Timeout timeout = Timeout.seconds(60);

    static {
        INPUT.mkdirs();
        // THINK_WORKING must be set. If it is unset, new File(null) throws and this class fails to
        // load.
        new File(System.getenv("THINK_WORKING")).mkdirs();
    }

    /** Runs a node through the runner; returns what it prints. */
    static String run(final String... args) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush on, so everything the runner prints is in the buffer when it is read.
        NodeRunner.run(new PrintStream(bytes, true), args);
        return bytes.toString();
    }

    /** Writes an input file; returns its path. */
    static String input(final String name, final String... lines) throws IOException {
        File file = new File(INPUT, name);
        // Lines are joined with \n and a trailing newline is added. input(name, "") gives a file
        // holding only a newline. An existing file is overwritten.
        Files.write(file.toPath(), String.join("\n", lines).concat("\n").getBytes());
        return file.getPath();
    }

    /** @return an SD record of the atoms, coordinates 0 */
    static String sd(final String title, final String... atoms) {
        StringBuilder sd = new StringBuilder(title + "\n  test\n\n");
        // Counts line: the atom count right-aligned in three columns, and no bonds.
        sd.append(String.format("%3d  0  0  0  0  0  0  0  0  0999 V2000%n", atoms.length));
        for (String atom : atoms) {
            // Every atom sits at the origin, with its symbol padded to three characters.
            sd.append(String.format("    0.0000    0.0000    0.0000 %-3s 0  0%n", atom));
        }
        // $$$$ ends the record, so several sd() strings can be joined into one multi-record file.
        return sd.append("M  END\n$$$$").toString();
    }

    /** @return a table of columns named and typed as given, one row per cell array */
    static BufferedDataTable table(final String[] names, final DataType[] types, final DataCell[]... rows) {
        DataColumnSpec[] specs = new DataColumnSpec[names.length];
        for (int i = 0; i < names.length; i++) {
            specs[i] = new DataColumnSpecCreator(names[i], types[i]).createSpec();
        }
        BufferedDataContainer cont = new BufferedDataContainer(new DataTableSpec(specs));
        for (int r = 0; r < rows.length; r++) {
            // Row keys are row0, row1 and so on, in array order.
            cont.addRowToTable(new DefaultRow(new RowKey("row" + r), rows[r]));
        }
        // The container must be closed before getTable.
        cont.close();
        return cont.getTable();
    }

    /** @return each molecule's title and SD comment line, where THINK puts the SMILES */
    static String molecules(final BufferedDataTable table) {
        StringBuilder out = new StringBuilder();
        for (DataRow row : table) {
            out.append(row.getKey()).append(' ').append(row.getCell(0).toString().split("\n")[2]).append('\n');
        }
        return out.toString();
    }

    /** Runs a node on a file as the runner reads it; returns its molecules. */
    static String molecules(final NodeFactory<?> factory, final String file) throws Exception {
        // Reads the file as the runner would, runs the model directly and returns its first table.
        return molecules(execute(factory.createNodeModel(), NodeRunner.read(new File(file)))[0]);
    }

    /** Runs a node on a table with its default settings and the Key=value pairs. */
    static BufferedDataTable[] execute(final NodeModel model, final BufferedDataTable in,
        final String... keyValues) throws Exception {
        NodeSettings settings = new NodeSettings();
        // Defaults are saved first, then each pair overwrites or adds its key as a string.
        model.saveSettingsTo(settings);
        for (String kv : keyValues) {
            // A limit of 2 keeps any further '=' inside the value. A pair without '=' throws.
            settings.addString(kv.split("=", 2)[0], kv.split("=", 2)[1]);
        }
        return NodeRunner.execute(model, settings, in);
    }
}
