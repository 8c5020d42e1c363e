/*
 * Runs the reader's main with no arguments against the sample data and checks its whole standard
 * output: one TEXT line per sentence, then a Done line.
 */
package edu.illinois.cs.cogcomp.deft.ir.dataset;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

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
        // Output is captured as UTF-8 with autoflush and decoded the same way in the assertion, so
        // the comparison does not depend on the platform charset.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            BrownParseReader.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        Assert.assertEquals("TEXT:The jury said it was praised -LRB- by the mayor -RRB- .\n"
                + "TEXT:They left early .\n" + "Done 1\n", bytes.toString("UTF-8"));
    }
}
