/*
 * Holds one mention's strings, spans and labels, filled in through setters and read back through
 * getters. DataLoader sets the character offsets, surface strings, level and classes from ACE
 * files, and BILOUDecoder sets both character and token offsets and makes the head span equal to
 * the extent. The word-number getters read the head and extent Chunks, so they throw
 * NullPointerException until setHead and setExtent have been called.
 */
package edu.illinois.cs.cogcomp.md.mention;

/**
 * A mention with its extent and head spans. Character and token end offsets are inclusive. The
 * head and extent chunks are set by CleanDoc.setChunks and give the word numbers.
 */
public class Mention {

	/**
	 * Set to the document name by DataLoader through the one-argument constructor; it stays empty
	 * with the no-argument constructor.
	 */
	private String id = "";
	/**
	 * Receives the TYPE attribute of the entity_mention element in DataLoader.
	 */
	private String mentionLevel = "";
	private String surfaceString = "";
	private String headSurfaceString = "";
	/**
	 * sc and fineSC receive the enclosing entity's TYPE and SUBTYPE in DataLoader.
	 */
	private String sc = "";
	private String fineSC = "";
	/**
	 * End offsets are inclusive, so a five-letter word at offset 10 spans 10 to 14, and
	 * BILOUDecoder takes its text with substring(a, b + 1).
	 */
	private int startCharOffset, endCharOffset, headStartCharOffset, headEndCharOffset;
	/**
	 * Token offsets are word indexes into the document's token list; BILOUDecoder sets the head
	 * pair equal to the extent pair.
	 */
	private int startTokenOffset, endTokenOffset, headStartTokenOffset, headEndTokenOffset;
	private Chunk head, extent;
	/** One slot per system (gold, Illinois, string match, NER, DBpedia) in the statistics job. */
	public int[] labels = new int[5];
	/**
	 * Starts at 0 and changes only through setLabelNum.
	 */
	private int labelNum = 0;

	public Mention() {
	}

	public Mention(String id) {
		this.id = id;
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getMentionLevel() { return mentionLevel; }
	public void setMentionLevel(String level) { mentionLevel = level; }
	public String getSurfaceString() { return surfaceString; }
	public void setSurfaceString(String s) { surfaceString = s; }
	public String getHeadSurfaceString() { return headSurfaceString; }
	public void setHeadSurfaceString(String s) { headSurfaceString = s; }
	public String getSC() { return sc; }
	public void setSC(String sc) { this.sc = sc; }
	public String getFineSC() { return fineSC; }
	public void setFineSC(String fineSC) { this.fineSC = fineSC; }

	public int getStartCharOffset() { return startCharOffset; }
	public void setStartCharOffset(int o) { startCharOffset = o; }
	public int getEndCharOffset() { return endCharOffset; }
	public void setEndCharOffset(int o) { endCharOffset = o; }
	public int getHeadStartCharOffset() { return headStartCharOffset; }
	public void setHeadStartCharOffset(int o) { headStartCharOffset = o; }
	public int getHeadEndCharOffset() { return headEndCharOffset; }
	public void setHeadEndCharOffset(int o) { headEndCharOffset = o; }

	public int getStartTokenOffset() { return startTokenOffset; }
	public void setStartTokenOffset(int o) { startTokenOffset = o; }
	public int getEndTokenOffset() { return endTokenOffset; }
	public void setEndTokenOffset(int o) { endTokenOffset = o; }
	public int getHeadStartTokenOffset() { return headStartTokenOffset; }
	public void setHeadStartTokenOffset(int o) { headStartTokenOffset = o; }
	public int getHeadEndTokenOffset() { return headEndTokenOffset; }
	public void setHeadEndTokenOffset(int o) { headEndTokenOffset = o; }

	public void setHead(Chunk head) { this.head = head; }
	public void setExtent(Chunk extent) { this.extent = extent; }
	public int getHeadFirstWordNum() { return head.getStartWN(); }
	public int getHeadLastWordNum() { return head.getEndWN(); }
	public int getExtentFirstWordNum() { return extent.getStartWN(); }
	public int getExtentLastWordNum() { return extent.getEndWN(); }

	public int getLabelNum() { return labelNum; }
	public void setLabelNum(int n) { labelNum = n; }

	@Override
	public String toString() {
		// A mention "Paris" spanning offsets 10 to 14 prints as Paris, then a tab, then "10 14".
		return surfaceString + "\t" + startCharOffset + " " + endCharOffset;
	}
}
