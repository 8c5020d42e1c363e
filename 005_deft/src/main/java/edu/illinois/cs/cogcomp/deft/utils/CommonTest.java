/*
 * Loads a sample XML document from the test resources and checks that Common.getDocId returns the
 * id stored in it.
 */
package edu.illinois.cs.cogcomp.deft.utils;

import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.deft.ir.Common;

import java.io.FileNotFoundException;

import org.junit.Assert;
import org.junit.Test;

public class CommonTest {

    @Test
    public void testGetDocId(){

        // The relative path resolves against the working directory, so the test must run from the
        // module root.
        String file = "src/test/resources/ENG_NW_001278_20130124_F00012KQM.xml";
        String text = null;
        try {
             text = LineIO.slurp(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Failing here keeps a null text from reaching getDocId.
            Assert.fail(e.getMessage());
        }
        String id = Common.getDocId(text);
        Assert.assertNotNull(id);
        Assert.assertEquals("ENG_NW_001278_20130124_F00012KQM", id);
    }
}
