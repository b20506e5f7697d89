/*
 * Runs four structure-changing nodes directly on SMILES files and compares each output molecule's
 * title and SMILES.
 */
package org.knime.core.node;

import static org.junit.Assert.assertEquals;

import org.bellera.DeNovoNodeFactory;
import org.dortetia.DorteTiaNodeFactory;
import org.junit.Test;
import org.soldebex.ParentNodeFactory;
import org.zenrazo.EnumerationNodeFactory;

public class MoleculeNodesTest extends NodeTestCase {
    @Test
    public void deNovoGrowsThreeMoleculesFromEach() throws Exception {
        // Each input yields three rows titled -1 to -3, its SMILES extended by C, N and O in turn.
        assertEquals("ethanol-1 CCOC\nethanol-2 CCON\nethanol-3 CCOO\nmethane-1 CC\nmethane-2 CN\nmethane-3 CO\n",
            molecules(new DeNovoNodeFactory(), input("denovo.smi", "CCO ethanol", "C methane")));
    }

    @Test
    public void enumerationAddsAVariantPerChiralCentre() throws Exception {
        // Threonine's two chiral centres each give one variant with that centre inverted, after
        // the original; ethanol, with none, passes unchanged.
        assertEquals("threonine C[C@@H](O)[C@H](N)C(=O)O\nthreonine-1 C[C@H](O)[C@H](N)C(=O)O\n"
            + "threonine-2 C[C@@H](O)[C@@H](N)C(=O)O\nethanol CCO\n", molecules(new EnumerationNodeFactory(),
                input("enumeration.smi", "C[C@@H](O)[C@H](N)C(=O)O threonine", "CCO ethanol")));
    }

    @Test
    public void parentKeepsTheLargestPart() throws Exception {
        assertEquals("acetate CC(=O)[O-]\nsalt [Na+]\n", molecules(new ParentNodeFactory(),
            input("parent.smi", "CC(=O)[O-].[Na+] acetate", "[Na+].[Cl-] salt")));
    }

    @Test
    public void dorteTiaKeepsTheFirstMoleculeOfEachSize() throws Exception {
        // Sizes are 3, 3, 4 and 3 atoms, so only a and c, the first of each size, remain.
        assertEquals("a CCO\nc CCCC\n", molecules(new DorteTiaNodeFactory(),
            input("dortetia.smi", "CCO a", "CCN b", "CCCC c", "OCC d")));
    }
}
