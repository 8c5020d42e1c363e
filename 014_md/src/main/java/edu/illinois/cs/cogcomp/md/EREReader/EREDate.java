/*
 * Plain holder for a date: source, offset, length, text, normalized form.
 */
package edu.illinois.cs.cogcomp.md.EREReader;

public class EREDate {
	public String source;
	public int offset;
	public int length;
	public String dataString;
	public String normalizedDate;
}
