/*
 * Checks that getResourceStream opens a classpath resource named with a leading slash and returns
 * its bytes unchanged. It also checks that an absent resource throws IllegalArgumentException.
 */
package edu.illinois.cs.cogcomp.mrcs.utilities;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

import static org.junit.Assert.*;

public class ResourceLoaderTest {

    @Test
    public void opensResourceWithExtension() throws Exception {
        try (InputStream in = ResourceLoader.getResourceStream("/resourceLoaderTest.properties")) {
            assertEquals("port=29023\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingResourceThrows() {
        ResourceLoader.getResourceStream("absent.txt");
    }
}
