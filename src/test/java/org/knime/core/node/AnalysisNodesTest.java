/*
 * Runs five analysis nodes through the runner on small molecule files and checks the tab-separated
 * tables they print. Each test builds its input with input() and matches an expected fragment of
 * the output, and the docking test also checks the error and warning when the protein file is
 * missing.
 */
package org.knime.core.node;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class AnalysisNodesTest extends NodeTestCase {
    /**
     * Three molecules shared by the properties, fingerprint and docking tests; the file is written
     * again on each call.
     */
    private static String molecules() throws Exception {
        return input("analysis.smi", "CCO ethanol", "c1ccccc1N aniline", "ClCCBr bromochloroethane");
    }

    @Test
    public void propertiesCountsAtomsAndHeteroatoms() throws Exception {
        String out = run("org.torrotix.PropertiesNodeFactory", molecules());
        // Only heavy atoms are counted: CCO gives 3 with one heteroatom, c1ccccc1N gives 7 with
        // one, and ClCCBr gives 4 with two, Cl and Br.
        assertTrue(out, out.contains("Key\tMolecule\tAtoms\tHeteroatoms\nethanol\tethanol\t3.0\t1.0\n"
            + "aniline\taniline\t7.0\t1.0\nbromochloroethane\tbromochloroethane\t4.0\t2.0\n"));
    }

    @Test
    public void fingerprintMarksTheElements() throws Exception {
        String out = run("org.lanmelix.FingerprintNodeFactory", molecules());
        assertTrue(out, out.contains("ethanol\tethanol\t1 0 1 0 0 0 0 0 0\naniline\taniline\t1 1 0 0 0 0 0 0 0\n"
            + "bromochloroethane\tbromochloroethane\t1 0 0 0 0 0 1 1 0\n"));
    }

    @Test
    public void similarityComparesWithTheQuery() throws Exception {
        String out = run("org.brivedex.SimilarityNodeFactory", input("similarity.sdf", sd("ethanol", "C", "C", "O"),
            sd("ethylamine", "C", "C", "N")), "Query=OCC");
        assertTrue(out, out.contains("Key\tMolecule\tSimilarity\nethanol\tethanol\t1.0\nethylamine\tethylamine\t0.5\n"));
    }

    @Test
    public void clusterRanksTheAtomCounts() throws Exception {
        String out = run("org.dorroria.ClusterNodeFactory", input("cluster.smi", "CCO a", "CCCC b", "CCN c"));
        // CCO and CCN both have 3 atoms and share cluster 1, while CCCC with 4 gets cluster 2.
        assertTrue(out, out.contains("Key\tMolecule\tCluster\na\ta\t1.0\nb\tb\t2.0\nc\tc\t1.0\n"));
    }

    @Test
    public void dockingScoresAgainstTheProteinAndFailsWithoutIt() throws Exception {
        String protein = new File(input("protein.pdb", "HEADER x", "ATOM 1", "ATOM 2", "ATOM 3", "ATOM 4",
            "HETATM 5", "HETATM 6", "END")).getAbsolutePath();
        String out = run("org.valnedor.DockingNodeFactory", molecules(), "Protein=" + protein);
        assertTrue(out, out.contains("Key\tMolecule\tScore\nethanol\tethanol\t0.5\n"));

        // A path that does not exist makes THINK exit with code 1, and its message comes back as a
        // warning naming that path.
        out = run("org.valnedor.DockingNodeFactory", molecules(), "Protein=" + protein + ".missing");
        assertTrue(out, out.contains("Error: java.lang.IllegalStateException: THINK failed (error code 1)\n"
            + "Warning: Cannot read " + protein + ".missing"));
    }
}
