// Stand-in for SRI's FAUST annotation model com.sri.faust.model.DocAnnotations (no public registry serves
// it); written from this project's callers: the mention annotations of one document. Its file form here
// is plain text, one mention a line: "start<TAB>end<TAB>label", character offsets with end exclusive.
package com.sri.faust.model;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocAnnotations {

    /** One annotated mention. */
    public static class Mention {
        public final int start;
        public final int end;
        public final String label;

        public Mention(int start, int end, String label) {
            this.start = start;
            this.end = end;
            this.label = label;
        }
    }

    private final List<Mention> mentions = new ArrayList<Mention>();

    public void addMention(int start, int end, String label) {
        mentions.add(new Mention(start, end, label));
    }

    public List<Mention> getMentions() {
        return Collections.unmodifiableList(mentions);
    }

    public static DocAnnotations read(Path file) throws IOException {
        DocAnnotations d = new DocAnnotations();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty())
                continue;
            String[] f = line.split("\t");
            if (f.length < 2)
                throw new IOException(file + ": bad mention line '" + line + "'");
            d.addMention(Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), f.length > 2 ? f[2] : "");
        }
        return d;
    }

    public void write(Path file) throws IOException {
        List<String> lines = new ArrayList<String>();
        for (Mention m : mentions)
            lines.add(m.start + "\t" + m.end + "\t" + m.label);
        Files.write(file, lines, StandardCharsets.UTF_8);
    }
}
