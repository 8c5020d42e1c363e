// Stand-in for the lab utility library's ms.util.StringCleanup (no public registry serves it); written from
// this project's callers: text reduced to the Latin-1 character set.
package edu.illinois.cs.cogcomp.ms.util;

import java.text.Normalizer;

public class StringCleanup {

    /**
     * Accents are split off and dropped where that leaves a Latin-1 letter; any other character
     * outside Latin-1 becomes a space, so the text keeps its length and offsets where it can.
     */
    public static String normalizeToLatin1(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c <= 0xFF) {
                sb.append(c);
                continue;
            }
            String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
            char b = base.isEmpty() ? ' ' : base.charAt(0);
            sb.append(b <= 0xFF ? b : ' ');
        }
        return sb.toString();
    }
}
