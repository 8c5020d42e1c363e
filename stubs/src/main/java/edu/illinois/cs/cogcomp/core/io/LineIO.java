// Stand-in for the text-annotation library's core.io.LineIO (no public registry serves it);
// written from this project's callers: reads a UTF-8 text file as lines or as one string.
package edu.illinois.cs.cogcomp.core.io;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LineIO {

    private LineIO() {
    }

    /** The lines of the file without their line ends, in a list the caller may change. */
    public static List<String> read(String fileName) throws FileNotFoundException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader in = open(fileName)) {
            for (String line = in.readLine(); line != null; line = in.readLine())
                lines.add(line);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }

    /** The whole file, unchanged. */
    public static String slurp(String fileName) throws FileNotFoundException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        try (BufferedReader in = open(fileName)) {
            for (int n = in.read(buf); n >= 0; n = in.read(buf))
                sb.append(buf, 0, n);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return sb.toString();
    }

    private static BufferedReader open(String fileName) throws FileNotFoundException {
        return new BufferedReader(new InputStreamReader(new FileInputStream(fileName), StandardCharsets.UTF_8));
    }
}
