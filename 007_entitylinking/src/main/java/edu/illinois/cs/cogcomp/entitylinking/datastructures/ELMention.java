/*
 * Holds one mention: its document id, character span, surface, NE type and cluster id. The span is
 * fixed at construction, while the other fields stay null until their setters run.
 */
package edu.illinois.cs.cogcomp.entitylinking.datastructures;

public class ELMention {
	
	private String doc_id;
	private int char_start, char_end;
	private String surface;
	private String ne_type;
	/**
	 * The solver treats a null value here as an unlinked mention, and it keeps that meaning
	 * through to the output file.
	 */
	private String cluster_id;
	
	public ELMention(String doc_id, int start, int end) {
		this.doc_id = doc_id;
		this.char_start = start;
		this.char_end = end;
	}
	
	public void setSurface(String surface) { this.surface = surface; }
	
	public void setNEType(String type) { this.ne_type = type; }
	
	public void setClusterId(String id) { this.cluster_id = id; }
	
	public String getClusterId() { return this.cluster_id; }
	
	public int getCharStart() { return this.char_start; }
	
	public int getCharEnd() { return this.char_end; }
	
	public String getNEType() { return this.ne_type; }
	
	public String getSurface() { return this.surface; }
	
	public String getDocID() { return this.doc_id; }
}
