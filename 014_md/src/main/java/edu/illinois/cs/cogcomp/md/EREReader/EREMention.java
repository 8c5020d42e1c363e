/*
 * Holds one event mention: id, type, subtype, trigger, arguments, places and a single date.
 */
package edu.illinois.cs.cogcomp.md.EREReader;

import java.util.List;

public class EREMention {
		public String id;

		public String type;
		public String subtype;

		public ERETrigger trigger;

		public List<EREArgument> argumentList;

		public List<EREPlace> placeList;

		public EREDate dateList;

}
