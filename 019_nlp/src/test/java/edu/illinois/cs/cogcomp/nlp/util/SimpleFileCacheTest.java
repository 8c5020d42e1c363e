/*
 * Drives SimpleFileCache through store, retrieve and removeValue under a temporary folder. It then
 * reopens the same directory with new instances to check that stored values persist on disk.
 */
package edu.illinois.cs.cogcomp.nlp.util;

import edu.illinois.cs.cogcomp.nlp.common.AnnotationCacheException;
import edu.illinois.cs.cogcomp.nlp.iface.AnnotationCache;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class SimpleFileCacheTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesReadsAndRemoves() throws Exception {
        String dir = tmp.getRoot() + "/cache";
        // The second constructor argument decides what a missing key does: with false, retrieve
        // returns null, and with true it throws AnnotationCacheException.
        AnnotationCache cache = new SimpleFileCache(dir, false);
        cache.store("first text", "one");
        cache.store("second text", Arrays.asList("a", "b"));
        assertEquals("one", cache.<String>retrieve("first text"));
        assertEquals(Arrays.asList("a", "b"), cache.<List<String>>retrieve("second text"));
        // removeValue reports whether a value was there, so removing the same key a second time
        // returns false.
        assertTrue(cache.removeValue("first text"));
        assertFalse(cache.removeValue("first text"));
        assertNull(cache.retrieve("first text"));
        assertEquals(Arrays.asList("a", "b"), new SimpleFileCache(dir, true).<List<String>>retrieve("second text"));
        try {
            new SimpleFileCache(dir, true).retrieve("first text");
            fail();
        } catch (AnnotationCacheException expected) {
        }
    }
}
