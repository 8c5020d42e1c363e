// Stand-in for the reading framework's readingCore.util.EdisonInterface (the maker's library; no public
// registry serves it); written from this project's callers: printing annotations and copying attributes
// between views.
package edu.illinois.cs.cogcomp.readingCore.util;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;

import java.io.IOException;
import java.io.PrintStream;

public class EdisonInterface {

    /** For example "PER[0,2) 'John Smith' (1.0)". */
    public static String printConstituent(Constituent c) {
        return c.getLabel() + "[" + c.getStartSpan() + "," + c.getEndSpan() + ") '" + c.getSurfaceString() + "' ("
                + c.getConstituentScore() + ")";
    }

    /**
     * Copies the attribute from each constituent of one view to the constituents of the other view
     * over the same tokens.
     */
    public static void propagateAttribute(String attribute, View from, View to) {
        for (Constituent f : from.getConstituents()) {
            String value = f.getAttribute(attribute);
            if (value == null)
                continue;
            for (Constituent t : to.getConstituents())
                if (t.getStartSpan() == f.getStartSpan() && t.getEndSpan() == f.getEndSpan())
                    t.addAttribute(attribute, value);
        }
    }

    /** Prints the text, its tokens and every view with its constituents. */
    public static void showTextAnnotation(TextAnnotation ta, PrintStream out) throws IOException {
        out.println("Text: " + ta.getText());
        out.println("Tokens: " + String.join(" ", ta.getTokens()));
        for (String name : ta.getAvailableViews()) {
            out.println("View " + name + ":");
            for (Constituent c : ta.getView(name).getConstituents())
                out.println("  " + printConstituent(c));
        }
        if (out.checkError())
            throw new IOException("Could not write the TextAnnotation");
    }
}
