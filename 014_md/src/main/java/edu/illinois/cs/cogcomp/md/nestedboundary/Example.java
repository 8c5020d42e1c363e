package edu.illinois.cs.cogcomp.md.nestedboundary;

/**
 * An example can provide its label in feature extraction.
 */
public class Example {
	/**
	 * Returns an empty label unless a subclass overrides it.
	 */
	public String getLabel() {
		return "";
	}
}
