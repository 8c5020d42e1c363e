// Stand-in for the reading framework's readingCore.common.IOManager (the maker's library; no public
// registry serves it); written from this project's callers: reading input text and listing directories.
package edu.illinois.cs.cogcomp.readingCore.common;

import edu.illinois.cs.cogcomp.core.io.IOUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IOManager {

    /**
     * The text of an XML file (UTF-8) with every markup tag replaced by as many spaces, so that the
     * character offsets of the text are those of the file.
     */
    public static String readICXmlReplaceTagWithSpace(String file) {
        String xml;
        try {
            xml = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StringBuilder sb = new StringBuilder(xml.length());
        boolean inTag = false;
        for (int i = 0; i < xml.length(); i++) {
            char c = xml.charAt(i);
            if (c == '<')
                inTag = true;
            sb.append(inTag && c != '\n' ? ' ' : c);
            if (c == '>')
                inTag = false;
        }
        return sb.toString();
    }

    /** The names of the files in the directory, sorted; subdirectories are left out. */
    public static List<String> listDirectory(String dir) {
        try {
            return new ArrayList<String>(Arrays.asList(IOUtils.lsFiles(dir)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
