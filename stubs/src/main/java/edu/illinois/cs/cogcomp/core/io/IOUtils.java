// Stand-in for the text-annotation library's core.io.IOUtils (no public registry serves it);
// written from this project's callers: file existence and directory listings by name.
package edu.illinois.cs.cogcomp.core.io;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class IOUtils {

    private IOUtils() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** The names (not paths) of the entries of the directory, sorted. */
    public static String[] ls(String dir) throws IOException {
        String[] names = new File(dir).list();
        if (names == null)
            throw new IOException("Not a readable directory: " + dir);
        Arrays.sort(names);
        return names;
    }

    /** The names of the regular files in the directory, sorted. */
    public static String[] lsFiles(String dir) throws IOException {
        File d = new File(dir);
        return Arrays.stream(ls(dir)).filter(n -> new File(d, n).isFile()).toArray(String[]::new);
    }
}
