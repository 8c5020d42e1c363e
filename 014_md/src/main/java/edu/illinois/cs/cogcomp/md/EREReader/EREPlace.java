/*
 * Holds a place argument's mention id and its surface text.
 */
package edu.illinois.cs.cogcomp.md.EREReader;

public class EREPlace {
		public String placeMentionID;
		public String placeString;

}
