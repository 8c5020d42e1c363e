// Stand-in for the maker's wikifier library (wikifier.inference.InferenceEngine; no public registry serves it),
// written from this project's callers: finds name mentions and links them with the configured title table.
package edu.illinois.cs.cogcomp.wikifier.inference;

import edu.illinois.cs.cogcomp.wikifier.common.GlobalParameters;
import edu.illinois.cs.cogcomp.wikifier.models.LinkingProblem;
import edu.illinois.cs.cogcomp.wikifier.models.Mention;
import edu.illinois.cs.cogcomp.wikifier.models.WikiCandidate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InferenceEngine {

    /** A maximal run of capitalised words separated by single spaces. */
    private static final Pattern NAME = Pattern.compile("\\p{Lu}[\\p{L}\\p{N}'.-]*(?: \\p{Lu}[\\p{L}\\p{N}'.-]*)*");

    public InferenceEngine(boolean lazy) {
    }

    /**
     * Adds one mention per run of capitalised words, in text order. A run found in the title table
     * (ignoring case) gets its title as final candidate and its type; others stay unlinked and untyped.
     */
    public void annotate(LinkingProblem problem) throws Exception {
        Matcher m = NAME.matcher(problem.text);
        while (m.find()) {
            String surface = m.group();
            if (surface.endsWith("."))
                surface = surface.substring(0, surface.length() - 1);
            Mention mention = new Mention(surface, m.start());
            String[] entry = GlobalParameters.titles.get(surface.toLowerCase());
            if (entry != null) {
                mention.finalCandidate = new WikiCandidate(entry[0]);
                mention.type = entry[1];
            }
            problem.components.add(mention);
        }
    }
}
