package edu.illinois.cs.cogcomp.deft.ir;

import edu.illinois.cs.cogcomp.core.io.LineIO;
import edu.illinois.cs.cogcomp.deft.ir.app.GetDocumentTextFromIds;
import edu.illinois.cs.cogcomp.deft.ir.indexing.FieldExtractor;

import java.io.File;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs from src/test/resources (surefire's working directory), where the made-up corpora lie.
 */
public class IndexerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void index2015ThenGetTextsById() throws Exception {
        // Relative to the working directory named above.
        System.setProperty("deft.tac2015.dir", "corpus2015");
        String index = tmp.newFolder("index").getPath();
        String out = tmp.newFolder("out").getPath();
        RunIndexer2015.main(new String[] { index });
        GetDocumentTextFromIds.main(new String[] { index, "ids2015.txt", out });

        // a document from the middle of the .gz; markup gone, entity unescaped
        Assert.assertTrue(LineIO.slurp(out + "/NYT_ENG_20150102.0002.txt")
                .contains("\nTrain drivers went back to work after a three-day strike & talks.\n"));
        // the single .xml; its wrapped line is joined
        Assert.assertTrue(LineIO.slurp(out + "/ENG_DF_001500_20150110_F0000000A.txt")
                .contains("\nDoes anyone have a good recipe for rye bread? Mine always comes out flat.\n"));
        // An id that is not in the index still gets a file, holding the text "null".
        Assert.assertEquals("null", LineIO.slurp(out + "/NO_SUCH_DOC.txt"));
        // Three files: one per listed id, the unknown one included.
        Assert.assertEquals(3, new File(out).list().length);
    }

    @Test
    public void index2016ThenSearchById() throws Exception {
        System.setProperty("deft.tac2016.dir", "corpus2016");
        String index = tmp.newFolder("index").getPath();
        RunIndexer2016.main(new String[] { index });

        // Reads fields from the index just built.
        DocumentAccess access = new DocumentAccess(index);
        // the last of two lower-case <doc>s in the .gz, and the .xml two directories down
        Assert.assertTrue(access.searchById("ENG_DF_001600_20160202_F0000000C", FieldExtractor.PLAIN_TEXT)
                .contains("I repaired a valve radio from 1952 this weekend."));
        Assert.assertTrue(access.searchById("ENG_NW_001600_20160205_F0000000D", FieldExtractor.PLAIN_TEXT)
                .contains("Repairs to the old stone bridge were finished a week early."));
        // A prefix of an existing id finds nothing, because the id is matched whole.
        Assert.assertNull(access.searchById("ENG_DF_001600_20160201", FieldExtractor.PLAIN_TEXT));
    }
}
