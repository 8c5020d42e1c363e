// Stand-in for the text-annotation library's edison.utilities.ParseUtils (no public registry serves it);
// written from this project's callers: a parse tree whose nodes carry the token span they cover.
package edu.illinois.cs.cogcomp.edison.utilities;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;

import java.util.ArrayList;
import java.util.List;

public class ParseUtils {

    /**
     * The same tree with each label paired with the span [start, end) of the leaves (words) under
     * the node, counted from the sentence's first word.
     */
    public static Tree<Pair<String, IntPair>> getSpanLabeledTree(Tree<String> tree) {
        return label(tree, new int[] {0});
    }

    private static Tree<Pair<String, IntPair>> label(Tree<String> node, int[] next) {
        int start = next[0];
        if (node.isLeaf()) {
            next[0]++;
            return new Tree<Pair<String, IntPair>>(new Pair<String, IntPair>(node.getLabel(), new IntPair(start, start + 1)));
        }
        List<Tree<Pair<String, IntPair>>> children = new ArrayList<Tree<Pair<String, IntPair>>>();
        for (Tree<String> child : node.getChildren())
            children.add(label(child, next));
        Tree<Pair<String, IntPair>> out =
                new Tree<Pair<String, IntPair>>(new Pair<String, IntPair>(node.getLabel(), new IntPair(start, next[0])));
        for (Tree<Pair<String, IntPair>> c : children)
            out.addChild(c);
        return out;
    }
}
