// Stand-in for the text-annotation library's core.datastructures.trees.TreeParserFactory (no public
// registry serves it); written from this project's callers: reads one bracketed (Penn-style) tree.
package edu.illinois.cs.cogcomp.core.datastructures.trees;

import java.util.ArrayList;
import java.util.List;

public class TreeParserFactory {

    public interface TreeParser<T> {
        Tree<T> parse(String text);
    }

    private TreeParserFactory() {
    }

    /**
     * "(S (NP (DT The) (NN dog)) (VP (VBD ran)))": a node is "(label child ...)", a word is a leaf.
     * A node without a label, like the outer "( (S ...) )" of treebank files, gets the label "".
     */
    public static TreeParser<String> getStringTreeParser() {
        return text -> {
            List<String> tokens = tokenize(text);
            int[] pos = { 0 };
            Tree<String> tree = parseNode(tokens, pos, text);
            if (pos[0] != tokens.size())
                throw new IllegalArgumentException("Text after the tree: " + text);
            return tree;
        };
    }

    private static Tree<String> parseNode(List<String> tokens, int[] pos, String text) {
        if (pos[0] >= tokens.size() || !tokens.get(pos[0]).equals("("))
            throw new IllegalArgumentException("Expected '(' at token " + pos[0] + ": " + text);
        pos[0]++;
        String label = "";
        if (pos[0] < tokens.size() && !isBracket(tokens.get(pos[0])))
            label = tokens.get(pos[0]++);
        Tree<String> node = new Tree<String>(label);
        while (true) {
            if (pos[0] >= tokens.size())
                throw new IllegalArgumentException("Unbalanced brackets: " + text);
            String token = tokens.get(pos[0]);
            if (token.equals(")")) {
                pos[0]++;
                return node;
            }
            if (token.equals("(")) {
                node.addChild(parseNode(tokens, pos, text));
            } else {
                node.addChild(new Tree<String>(token));
                pos[0]++;
            }
        }
    }

    private static boolean isBracket(String token) {
        return token.equals("(") || token.equals(")");
    }

    private static List<String> tokenize(String text) {
        List<String> tokens = new ArrayList<String>();
        StringBuilder word = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '(' || c == ')' || Character.isWhitespace(c)) {
                if (word.length() > 0) {
                    tokens.add(word.toString());
                    word.setLength(0);
                }
                if (!Character.isWhitespace(c))
                    tokens.add(String.valueOf(c));
            } else {
                word.append(c);
            }
        }
        if (word.length() > 0)
            tokens.add(word.toString());
        return tokens;
    }
}
