/*
 * Holds one event's source document, id, name and its mention list.
 */
package edu.illinois.cs.cogcomp.md.EREReader;

import java.util.List;

public class EREEvent {
		public String originalDoc;
		
		public String id;
		
		public String name;

		// List of mentions
		public List<EREMention> mentionList;

}
