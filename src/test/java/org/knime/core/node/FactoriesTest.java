/*
 * Finds every factory-class named in plugin.xml, creates each by reflection, and checks that it
 * has a dialog and that the settings its dialog saves into a fresh NodeSettings pass its model's
 * validateSettings.
 */
package org.knime.core.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class FactoriesTest {
    /** Every factory in plugin.xml builds its model and dialog, and what the dialog saves validates. */
    @Test
    public void everyRegisteredNodeBuildsAndItsDialogSavesValidSettings() throws Exception {
        // Only class names made of word characters and dots match.
        Matcher m = Pattern.compile("factory-class=\"([\\w.]+)\"")
            .matcher(new String(Files.readAllBytes(Paths.get("plugin.xml"))));
        int nodes = 0;
        while (m.find()) {
            NodeFactory<?> factory = (NodeFactory<?>)Class.forName(m.group(1)).getDeclaredConstructor().newInstance();
            NodeModel model = factory.createNodeModel();
            assertTrue(factory.hasDialog());
            NodeSettings settings = new NodeSettings();
            factory.createNodeDialogPane().saveSettingsTo(settings);
            model.validateSettings(settings);
            nodes++;
        }
        // Catches factories dropped from or added to plugin.xml, or a pattern that stops matching
        // them.
        assertEquals(18, nodes);
    }
}
