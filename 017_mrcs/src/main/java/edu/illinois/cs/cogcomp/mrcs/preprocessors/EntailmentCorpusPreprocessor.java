/*
 * Empty class with no fields or methods, so it does nothing yet.
 */
package edu.illinois.cs.cogcomp.mrcs.preprocessors;

public class EntailmentCorpusPreprocessor {
}
