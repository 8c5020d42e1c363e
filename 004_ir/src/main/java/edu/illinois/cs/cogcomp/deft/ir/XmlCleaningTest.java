/*
 * Tests two cleaning helpers from Common on a small XML paragraph and on a sample file, checking
 * the text that is kept, the line breaks that are left and that offsets survive.
 */
package edu.illinois.cs.cogcomp.deft.ir;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Test;

public class XmlCleaningTest
{
    static final String xml =
        "<P>\n" +
            "Ecuadorian troops rescued the country's president, Rafael Correa, after a\n" +
            "shootout with the police in the capital city of Quito, the ministry said in a\n" +
            "statement.\n" +
            "</P>";

    @Test public void cleanTest() throws IOException
    {
        // The path is relative to the working directory, and the file is read with the platform
        // default encoding.
        final String original =
                FileUtils.readFileToString(new File("data/sample.xml"));

        String cleaned = Common.getPlainText(original);
        org.junit.Assert.assertTrue(!cleaned.contains("russian"));
        org.junit.Assert.assertTrue(cleaned.contains("The fire broke"));

    }

    @Test public void test()
    {
        String cleaned = Common.getPlainText(xml);
        // The input holds four newlines, and the plain-text result must keep exactly two.
        org.junit.Assert.assertEquals(2L , StringUtils.countMatches(cleaned, "\n"));


    }

    @Test public void offsetTest()
    {
        // Same length with no angle brackets means each character keeps its position, so offsets
        // into the cleaned text match the original.
        String cleaned = Common.maintainOffsetClean(xml);
        org.junit.Assert.assertTrue(!cleaned.contains("<"));
        org.junit.Assert.assertTrue(!cleaned.contains(">"));
        org.junit.Assert.assertEquals(xml.length() , cleaned.length());


    }

}
