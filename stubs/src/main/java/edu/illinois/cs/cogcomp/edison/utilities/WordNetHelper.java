// Stand-in for the text-annotation library's edison.utilities.WordNetHelper (no public registry serves it);
// written from this project's callers, which only set the path of the WordNet settings file.
package edu.illinois.cs.cogcomp.edison.utilities;

public class WordNetHelper {
    /** Path of the WordNet settings file; nothing here reads WordNet. */
    public static String wordNetPropertiesFile = "jwnl_properties.xml";
}
