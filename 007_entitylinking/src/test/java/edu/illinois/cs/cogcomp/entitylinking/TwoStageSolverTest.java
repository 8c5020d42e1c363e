/*
 * Runs the entity-linking command end to end in the working directory: it writes a title table, a
 * config naming it and two documents, then reads output.txt. Known names must be linked to their
 * title and type and listed first; the rest follow with the type "null" and a cluster id, where
 * equal surfaces across documents share an id.
 */
package edu.illinois.cs.cogcomp.entitylinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TwoStageSolverTest {

    /**
     * Parent directories are made first so that paths such as sample_input/d1.xml can be written
     * into a fresh directory; an existing file is overwritten.
     */
    private static void write(String path, String text) throws Exception {
        File f = new File(path);
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The command links known names, puts them first, then clusters the rest by surface. */
    @Test
    public void mainWritesLinkedThenNilClusters() throws Exception {
        // Table rows are tab-separated surface, title and type; the lower-case "barack obama" row
        // is still expected to link "Barack Obama" in the text.
        write("titles.tsv", "barack obama\tBarack_Obama\tPER\nParis\tParis\tLOC\n");
        write("el.config", "titleTable=titles.tsv\n");
        write("sample_input/d1.xml", "<doc><text>Barack Obama visited Paris with Zorblat Quux.</text></doc>");
        write("sample_input/d2.xml", "<doc>Quux met zorblat quux and Zorblat Quux.</doc>");
        TwoStageSolver.main(new String[] {"el.config"});

        List<String> lines = Files.readAllLines(new File("output.txt").toPath(), StandardCharsets.UTF_8);
        assertEquals(5, lines.size());
        // Offsets count characters of the text with its markup removed, end exclusive: "Barack
        // Obama" is 0 to 12 and "Paris" 21 to 26; the two linked lines may come in either order.
        assertEquals(new HashSet<>(List.of("d1.xml\t0\t12\tBarack Obama\tBarack_Obama\tPER",
                "d1.xml\t21\t26\tParis\tParis\tLOC")), new HashSet<>(lines.subList(0, 2)));
        Map<String, String> cluster = new HashMap<>();
        for (String l : lines.subList(2, 5)) {
            String[] f = l.split("\t");
            assertEquals("null", f[5]);
            // Keys join file, start offset and surface so the three unlinked mentions stay apart
            // even when two share a surface.
            cluster.put(f[0] + ":" + f[1] + ":" + f[3], f[4]);
        }
        assertEquals(3, cluster.size());
        // "Zorblat Quux" gets one id in both documents, while "Quux" alone gets a different one,
        // which leaves exactly NIL0001 and NIL0002.
        assertEquals(cluster.get("d1.xml:32:Zorblat Quux"), cluster.get("d2.xml:26:Zorblat Quux"));
        assertNotEquals(cluster.get("d1.xml:32:Zorblat Quux"), cluster.get("d2.xml:0:Quux"));
        assertEquals(new HashSet<>(List.of("NIL0001", "NIL0002")), new HashSet<>(cluster.values()));
    }

    /** A config whose title table is missing stops the command instead of writing no links. */
    @Test
    public void missingTitleTableStopsTheCommand() throws Exception {
        write("bad.config", "titleTable=no-such-titles.tsv\n");
        write("sample_input/d1.xml", "<doc><text>Barack Obama visited Paris with Zorblat Quux.</text></doc>");
        // Only the exception type is checked, so any RuntimeException out of main satisfies the
        // test.
        assertThrows(RuntimeException.class, () -> TwoStageSolver.main(new String[] {"bad.config"}));
    }
}
