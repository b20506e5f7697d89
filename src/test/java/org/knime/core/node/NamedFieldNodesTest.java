/*
 * Shares one helper among four tests, each naming a factory and the column it should add.
 */
package org.knime.core.node;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** BrineMex, Dornelor, Drasaria and ElnoBex: each molecule back with its atom count in a field named after the node. */
public class NamedFieldNodesTest extends NodeTestCase {
    /**
     * The input file takes the field's name, and the expected table holds 3 atoms for CCO and 7
     * for c1ccccc1N under a column of that name.
     */
    private static void assertAtomCounts(final String factory, final String field) throws Exception {
        String out = run(factory, input(field + ".smi", "CCO ethanol", "c1ccccc1N aniline"));
        assertTrue(out, out.contains("Key\tMolecule\t" + field + "\nethanol\tethanol\t3.0\naniline\taniline\t7.0\n"));
    }

    @Test
    public void brineMex() throws Exception {
        assertAtomCounts("org.brinemex.BrineMexNodeFactory", "BrineMex");
    }

    @Test
    public void dornelor() throws Exception {
        assertAtomCounts("org.dornelor.DornelorNodeFactory", "Dornelor");
    }

    @Test
    public void drasaria() throws Exception {
        assertAtomCounts("org.drasaria.DrasariaNodeFactory", "Drasaria");
    }

    @Test
    public void elnoBex() throws Exception {
        assertAtomCounts("org.elnobex.ElnoBexNodeFactory", "ElnoBex");
    }
}
