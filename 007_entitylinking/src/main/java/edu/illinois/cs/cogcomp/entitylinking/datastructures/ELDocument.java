/*
 * Pairs a document id with its plain text; both are set once and read by the solver.
 */
package edu.illinois.cs.cogcomp.entitylinking.datastructures;

public class ELDocument {

	private String id, plain_text;
	
	public ELDocument(String id, String plain) {
		this.id = id;
		plain_text = plain;
	}
	
	public String getId() { return id; }
	
	public String getPlainText() { return plain_text; }
	
	
}
