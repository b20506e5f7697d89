/*
 * Checks the Diversity node's choice of rows and of molecule column. One test runs it through the
 * runner with Property=2 and Count=1; the others execute it directly on built tables and read back
 * the SMILES of the single kept row.
 */
package org.knime.core.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.knime.chem.types.SdfCell;
import org.knime.chem.types.SmilesCell;
import org.knime.core.data.DataCell;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataType;
import org.knime.core.data.def.StringCell;
import org.brarotor.DiversityNodeFactory;

public class DiversityTest extends NodeTestCase {
    @Test
    public void keepsADiverseSet() throws Exception {
        // propanol opens the cell of 4 atoms, aminoethanol brings N; the full cell drops propanethiol,
        // and propanediol, with no new pharmacophore, is dropped too
        String out = run(DiversityNodeFactory.class.getName(), input("diversity.smi", "CCCO propanol",
            "NCCO aminoethanol", "CCCS propanethiol", "OCCCO propanediol"), "Property=2", "Count=1");
        assertTrue(out, out.endsWith("Table 1: 2 row(s)\nKey\tMolecule\npropanol\tpropanol\naminoethanol\taminoethanol\n"));
    }

    /** @return the SMILES comment line of the one molecule that Diversity keeps from the table */
    private static String kept(final BufferedDataTable in, final String... keyValues) throws Exception {
        // Each Key=value pair overrides a saved default before execution, and the kept row's third
        // record line is where the SMILES sits.
        BufferedDataTable out = execute(new DiversityNodeFactory().createNodeModel(), in, keyValues)[0];
        assertEquals(1, out.getRowCount());
        DataRow row = out.iterator().next();
        return row.getCell(0).toString().split("\n")[2];
    }

    @Test
    public void usesTheSmilesColumnWhenAskedToThoughThereIsAnSdColumn() throws Exception {
        BufferedDataTable in = table(new String[]{"Molecule", "Structure"}, new DataType[]{SdfCell.TYPE,
            SmilesCell.TYPE}, new DataCell[]{new SdfCell(sd("ethanol", "C", "C", "O")), new SmilesCell("CCN")});
        // With pharmacophores off, the SD column is chosen by default, and the record sd() builds
        // has an empty comment line; Smiles=true switches to the SMILES column.
        assertEquals("", kept(in, "Pharm=false"));
        assertEquals("CCN", kept(in, "Pharm=false", "Smiles=true"));
    }

    @Test
    public void usesAPlainStringColumnNamedSmiles() throws Exception {
        BufferedDataTable in = table(new String[]{"Name", "SMILES"}, new DataType[]{StringCell.TYPE,
            StringCell.TYPE}, new DataCell[]{new StringCell("ethanol"), new StringCell("CCO")});
        // No chemistry-typed column exists, so the string column named SMILES supplies the
        // molecule.
        assertEquals("CCO", kept(in, "Pharm=false"));
    }
}
