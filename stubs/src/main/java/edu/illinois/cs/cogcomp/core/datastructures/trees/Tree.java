// Stand-in for the text-annotation library's core.datastructures.trees.Tree (no public registry serves it);
// written from this project's callers: a labelled node with ordered children; leaves carry the words.
package edu.illinois.cs.cogcomp.core.datastructures.trees;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tree<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final T label;
    private final List<Tree<T>> children = new ArrayList<Tree<T>>();

    public Tree(T label) {
        this.label = label;
    }

    public T getLabel() {
        return label;
    }

    public List<Tree<T>> getChildren() {
        return children;
    }

    public void addChild(Tree<T> child) {
        children.add(child);
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** The leaves, left to right. */
    public List<Tree<T>> getYield() {
        List<Tree<T>> leaves = new ArrayList<Tree<T>>();
        addLeaves(leaves);
        return leaves;
    }

    private void addLeaves(List<Tree<T>> leaves) {
        if (isLeaf())
            leaves.add(this);
        for (Tree<T> child : children)
            child.addLeaves(leaves);
    }
}
