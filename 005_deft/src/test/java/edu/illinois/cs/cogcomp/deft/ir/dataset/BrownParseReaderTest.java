package edu.illinois.cs.cogcomp.deft.ir.dataset;

import edu.illinois.cs.cogcomp.core.datastructures.textannotation.TextAnnotation;
import edu.illinois.cs.cogcomp.core.datastructures.textannotation.TreeView;
import edu.illinois.cs.cogcomp.core.datastructures.trees.Tree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Runs from src/test/resources (surefire's working directory): filelist and data/2014_sample/.
 */
public class BrownParseReaderTest {

    @Test
    public void mainPrintsEachSentence() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            BrownParseReader.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        Assert.assertEquals("TEXT:The jury said it was praised -LRB- by the mayor -RRB- .\n"
                + "TEXT:They left early .\n" + "Done 1\n", bytes.toString("UTF-8"));
    }

    @Test
    public void treeHasDummyNodeAndPlainLabels() throws Exception {
        TextAnnotation ta = new BrownParseReader("data/2014_sample/sample.mrg").makeTextAnnotation();
        Tree<String> tree = ((TreeView) ta.getView("PARSE_CHARNIAK")).getTree(0);
        List<String> labels = new ArrayList<String>();
        Tree<String> dummy = collect(tree, labels);

        Assert.assertNotNull(dummy);
        StringBuilder words = new StringBuilder();
        for (Tree<String> leaf : dummy.getYield())
            words.append(leaf.getLabel()).append(' ');
        Assert.assertEquals("-LRB- by the mayor -RRB- ", words.toString());
        Assert.assertTrue(labels.contains("NP"));
        Assert.assertFalse(labels.contains("-NONE-"));
        for (String label : labels)
            Assert.assertFalse(label, label.matches(".+[-=].*") && !label.startsWith("-"));
    }

    /** Adds the labels of inner nodes; returns the "dummy" node if there is one. */
    private static Tree<String> collect(Tree<String> t, List<String> labels) {
        Tree<String> dummy = t.getLabel().equals("dummy") ? t : null;
        if (!t.isLeaf())
            labels.add(t.getLabel());
        for (Tree<String> child : t.getChildren()) {
            Tree<String> d = collect(child, labels);
            if (d != null)
                dummy = d;
        }
        return dummy;
    }
}
