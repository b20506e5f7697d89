/*
 * Tests the nodes that touch files: Open reads a SMILES file into a table and fails with THINK's
 * warning on a missing path, Save writes its input to an SD file that is read back, and Display
 * reports the molecules it shows.
 */
package org.knime.core.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class FileNodesTest extends NodeTestCase {
    @Test
    public void openReadsTheMoleculesOfAFile() throws Exception {
        String file = new File(input("open.smi", "CCO ethanol", "c1ccccc1N aniline")).getAbsolutePath();
        String out = run("org.obdarix.OpenNodeFactory", "File=" + file);
        assertTrue(out, out.startsWith("Table 1: 2 row(s)\nKey\tMolecule\nethanol\tethanol\naniline\taniline\n"));

        out = run("org.obdarix.OpenNodeFactory", "File=" + file + ".missing");
        assertTrue(out, out.contains("Error: java.lang.IllegalStateException: THINK failed (error code 1)\n"
            + "Warning: Cannot read " + file + ".missing"));
    }

    @Test
    public void saveWritesTheMoleculesToTheFile() throws Exception {
        File saved = new File(INPUT, "saved.sdf").getAbsoluteFile();
        // Deleting first keeps a file left by an earlier run from passing the check.
        saved.delete();
        run("org.telvonor.SaveNodeFactory", input("save.smi", "CCO ethanol", "c1ccccc1N aniline"), "File=" + saved);
        // Reading back gives each molecule's title and the SMILES THINK stores in the SD comment
        // line.
        assertEquals("ethanol CCO\naniline c1ccccc1N\n", molecules(NodeRunner.read(saved)));
    }

    @Test
    public void displayShowsTheMolecules() throws Exception {
        String out = run("org.melrovo.DisplayNodeFactory", input("display.sdf", sd("ethanol", "C", "C", "O"),
            sd("methane", "C")));
        assertTrue(out, out.contains("Warning: THINK stand-in: displayed 2 molecule(s)\nethanol\nmethane\n"));
    }
}
