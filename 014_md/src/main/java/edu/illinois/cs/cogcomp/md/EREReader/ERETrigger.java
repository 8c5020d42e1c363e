/*
 * Holds an event trigger's source, character offset, length and text.
 */
package edu.illinois.cs.cogcomp.md.EREReader;

public class ERETrigger {
	public String triggerSource;
	public int offset;
	public int length;
	public String triggerString;
}
