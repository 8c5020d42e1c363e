// Stand-in for the lab NLP utilities' nlp.utilities.StringCleanup (no public registry serves it);
// written from this project's callers: text reduced to plain ASCII.
package edu.illinois.cs.cogcomp.nlp.utilities;

import java.text.Normalizer;

public class StringCleanup {

    private StringCleanup() {
    }

    /**
     * Accents are dropped, typographic quotes and dashes become their ASCII forms, and any other
     * character outside ASCII becomes a space.
     */
    public static String normalizeToAscii(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        StringBuilder sb = new StringBuilder(decomposed.length());
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            if (c < 0x80)
                sb.append(c);
            else if (Character.getType(c) == Character.NON_SPACING_MARK)
                continue;
            else if (c == '\u2018' || c == '\u2019' || c == '\u201A' || c == '\u2032')
                sb.append('\'');
            else if (c == '\u201C' || c == '\u201D' || c == '\u201E' || c == '\u2033')
                sb.append('"');
            else if (c == '\u2013' || c == '\u2014' || c == '\u2212')
                sb.append('-');
            else if (c == '\u2026')
                sb.append("...");
            else
                sb.append(' ');
        }
        return sb.toString();
    }
}
