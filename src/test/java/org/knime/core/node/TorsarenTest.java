/*
 * Exercises the Torsaren node: the four Output choices on one SD file, repeated titles, rejection
 * of a table with no molecule column, a THINK failure, missing cells, and finding the molecule
 * column by type rather than name, including when two models are configured one after another.
 */
package org.knime.core.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.knime.chem.types.SdfCell;
import org.knime.chem.types.SmilesCell;
import org.knime.core.data.DataCell;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataType;
import org.knime.core.data.def.DoubleCell;
import org.torsaren.TorsarenNodeFactory;

public class TorsarenTest extends NodeTestCase {
    private static final String TORSAREN = TorsarenNodeFactory.class.getName();

    /** ethanol has O; glycine N and 2 O; methylamine N: so each of O and N is in 2 of 3 molecules. */
    private static String molecules() throws Exception {
        return input("torsaren.sdf", sd("ethanol", "C", "C", "O"), sd("glycine", "N", "C", "C", "O", "O"),
            sd("methylamine", "C", "N"));
    }

    @Test
    public void computesEachOfTheFourOutputsFromTheMolecules() throws Exception {
        String out = run(TORSAREN, molecules());
        // The default output adds Pharm-Count, the number of distinct pharmacophores per molecule:
        // O for ethanol, N and O for glycine, N for methylamine.
        assertTrue(out, out.contains("Table 1: 3 row(s)\nKey\tMolecule\tPharm-Count\nethanol\tethanol\t1.0\n"
            + "glycine\tglycine\t2.0\nmethylamine\tmethylamine\t1.0\n"));

        // This output adds a Validation column beside Pharm-Count; only the start of ethanol's
        // value is matched.
        out = run(TORSAREN, molecules(), "Output=3D coord & maps");
        assertTrue(out, out.contains("Key\tMolecule\tPharm-Count\tValidation\nethanol\tethanol\t1.0\t66.66"));
        assertTrue(out, out.contains("glycine\tglycine\t2.0\t100.0\n"));

        out = run(TORSAREN, molecules(), "Output=Profile");
        // The profile is a second table with one row per pharmacophore and the number of molecules
        // that have it.
        assertTrue(out, out.contains("Table 2: 2 row(s)\nKey\tPopulation\nO\t2.0\nN\t2.0\n"));

        out = run(TORSAREN, molecules(), "Output=Torsaren");
        // The third table counts each pharmacophore's atoms per molecule, so glycine's two oxygens
        // give 2.0.
        assertTrue(out, out.contains("Table 3: 3 row(s)\nKey\tO\tN\nethanol\t1.0\t0.0\nglycine\t2.0\t1.0\n"
            + "methylamine\t0.0\t1.0\n"));
    }

    @Test
    public void keepsEachPharmacophoreLineOfATitleSeenBeforeInOneRow() throws Exception {
        String out = run(TORSAREN, input("twice.sdf", sd("glycine", "N", "C", "C", "O", "O"), sd("methylamine", "C", "N"),
            sd("glycine", "N", "C", "C", "O")), "Output=Torsaren");
        // Columns follow first appearance, N before O since glycine leads; the repeated title
        // becomes glycine-3, its row position, and each row keeps its own counts.
        assertTrue(out, out.contains("Table 3: 3 row(s)\nKey\tN\tO\nglycine\t1.0\t2.0\nmethylamine\t1.0\t0.0\n"
            + "glycine-3\t1.0\t1.0\n"));
    }

    @Test
    public void refusesATableWithoutAMoleculeColumn() {
        BufferedDataTable in = table(new String[]{"Weight"}, new DataType[]{DoubleCell.TYPE},
            new DataCell[]{new DoubleCell(46.07)});
        try {
            execute(new TorsarenNodeFactory().createNodeModel(), in);
            // AssertionError is not an Exception, so it escapes the catch below and fails the
            // test.
            throw new AssertionError("configured without a molecule column");
        } catch (Exception e) {
            // The class is compared exactly, so a subclass of InvalidSettingsException would fail
            // here.
            assertEquals(InvalidSettingsException.class, e.getClass());
            assertEquals("No column with Smiles or SD file compatible type", e.getMessage());
        }
    }

    @Test
    public void failsWithThinksReportAsTheWarning() throws Exception {
        // The file holds only a newline; THINK's exit code 1 surfaces as the error, and its
        // message about trainers.sdf as the warning.
        String out = run(TORSAREN, input("empty.sdf", ""));
        assertTrue(out, out.contains("Error: java.lang.IllegalStateException: THINK failed (error code 1)"));
        assertTrue(out, out.contains("Warning: No molecules in trainers.sdf"));
    }

    @Test
    public void skipsMissingCellsWithAWarning() throws Exception {
        NodeModel model = new TorsarenNodeFactory().createNodeModel();
        BufferedDataTable in = table(new String[]{"Molecule"}, new DataType[]{SdfCell.TYPE},
            new DataCell[]{DataType.getMissingCell()}, new DataCell[]{new SdfCell(sd("ethanol", "C", "C", "O"))});
        // The missing row is dropped rather than failing the run, leaving one output row and a
        // warning giving the skipped count.
        assertEquals(1, execute(model, in)[0].getRowCount());
        assertEquals("Skipped 1 row(s) because of missing values", model.getWarningMessage());
    }

    @Test
    public void anotherNodeFindsItsOwnSdColumnName() throws Exception {
        // The runner's table names its column Molecule; a fresh model must then find the column
        // called Structure by its SD type.
        assertTrue(run(TORSAREN, molecules()).contains("Table 1: 3 row(s)"));
        BufferedDataTable in = table(new String[]{"Structure"}, new DataType[]{SdfCell.TYPE},
            new DataCell[]{new SdfCell(sd("ethanol", "C", "C", "O"))});
        DataRow row = execute(new TorsarenNodeFactory().createNodeModel(), in)[0].iterator().next();
        assertEquals("ethanol", row.getKey().toString());
    }

    @Test
    public void twoNodesConfiguredTogetherKeepTheirOwnColumns() throws Exception {
        NodeModel sdNode = new TorsarenNodeFactory().createNodeModel();
        NodeModel smilesNode = new TorsarenNodeFactory().createNodeModel();
        BufferedDataTable sd = table(new String[]{"Structure"}, new DataType[]{SdfCell.TYPE},
            new DataCell[]{new SdfCell(sd("ethanol", "C", "C", "O"))});
        BufferedDataTable smiles = table(new String[]{"Weight", "SMILES"}, new DataType[]{DoubleCell.TYPE, SmilesCell.TYPE},
            new DataCell[]{new DoubleCell(31.06), new SmilesCell("CN")});
        // Configuring the SMILES node after the SD node must not change which column the SD node
        // reads, so executing it still yields ethanol's row.
        sdNode.configure(new DataTableSpec[]{sd.getDataTableSpec()});
        smilesNode.configure(new DataTableSpec[]{smiles.getDataTableSpec()});
        DataRow row = sdNode.execute(new BufferedDataTable[]{sd}, new ExecutionContext())[0].iterator().next();
        assertEquals("ethanol", row.getKey().toString());
    }
}
