// Stand-in for the NLP pipeline's nlp.utilities.ParseUtils (no public registry serves it); written from
// this project's callers: clean-ups of treebank trees. Each returns a new tree; leaves (words) are kept.
package edu.illinois.cs.cogcomp.nlp.utilities;

import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;

import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

public class ParseUtils {

    /** Label of a null element, e.g. "(-NONE- *T*-1)". */
    private static final String NULL_ELEMENT = "-NONE-";
    /** A function tag, e.g. "-SBJ" in "NP-SBJ-1". */
    private static final Pattern FUNCTION_TAG = Pattern.compile("[-=][^-=0-9][^-=]*");
    /** An index reference, e.g. "-1" in "NP-1" or "=2" in "NP=2". */
    private static final Pattern INDEX_REFERENCE = Pattern.compile("[-=][0-9]+");

    private ParseUtils() {
    }

    /** Drops null elements, and the nodes that are left with no words under them. */
    public static Tree<String> snipNullNodes(Tree<String> tree) {
        Tree<String> snipped = snip(tree);
        return snipped == null ? new Tree<String>(tree.getLabel()) : snipped;
    }

    private static Tree<String> snip(Tree<String> tree) {
        if (tree.isLeaf())
            return new Tree<String>(tree.getLabel());
        if (tree.getLabel().equals(NULL_ELEMENT))
            return null;
        Tree<String> copy = new Tree<String>(tree.getLabel());
        for (Tree<String> child : tree.getChildren()) {
            Tree<String> c = snip(child);
            if (c != null)
                copy.addChild(c);
        }
        return copy.isLeaf() ? null : copy;
    }

    /** "NP-SBJ-1" becomes "NP-1"; labels that start with "-", like "-LRB-", stay. */
    public static Tree<String> stripFunctionTags(Tree<String> tree) {
        return relabel(tree, label -> strip(label, FUNCTION_TAG));
    }

    /** "NP-1" and "NP=1" become "NP". */
    public static Tree<String> stripIndexReferences(Tree<String> tree) {
        return relabel(tree, label -> strip(label, INDEX_REFERENCE));
    }

    private static String strip(String label, Pattern suffix) {
        if (label.isEmpty() || label.startsWith("-"))
            return label;
        int cut = 1;
        while (cut < label.length() && label.charAt(cut) != '-' && label.charAt(cut) != '=')
            cut++;
        return label.substring(0, cut) + suffix.matcher(label.substring(cut)).replaceAll("");
    }

    private static Tree<String> relabel(Tree<String> tree, UnaryOperator<String> f) {
        if (tree.isLeaf())
            return new Tree<String>(tree.getLabel());
        Tree<String> copy = new Tree<String>(f.apply(tree.getLabel()));
        for (Tree<String> child : tree.getChildren())
            copy.addChild(relabel(child, f));
        return copy;
    }
}
