// Stand-in for the text-annotation library's newer core.datastructures.textannotation.TreeView (no public
// registry serves it); written from this project's callers. The same thing as the older
// edison.sentences.TreeView (a view that holds one parse tree a sentence), under the newer package name,
// so it is that class.
package edu.illinois.cs.cogcomp.core.datastructures.textannotation;

public class TreeView extends edu.illinois.cs.cogcomp.edison.sentences.TreeView {
    private static final long serialVersionUID = 1L;

    public TreeView(String viewName, String viewGenerator, TextAnnotation ta, double score) {
        super(viewName, viewGenerator, ta, score);
    }
}
