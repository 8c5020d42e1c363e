/*
 * Plain holder for an argument's type, mention and entity ids, and text.
 */
package edu.illinois.cs.cogcomp.md.EREReader;

public class EREArgument {	
	public String type;
	public String argMentionID;
	public String argEntityID;
	public String argString;
}
