/*
 * Registry that maps string identifiers to integer variable ids, with -1 signalling an unknown
 * identifier.
 */
package edu.illinois.cs.cogcomp.reading.inference.ilp;

import java.util.concurrent.ConcurrentHashMap;

public class InferenceVariableLexManager {

	private ConcurrentHashMap<String, Integer> variables = new ConcurrentHashMap <String, Integer> ();
	
	/**
	 * The uniqueness assert only runs when assertions are enabled; otherwise a repeated identifier
	 * replaces its id.
	 */
	public void addVariable(String identifier, int variableId) {
		assert variables.containsKey(identifier) == false;
		variables.put (identifier, variableId);
	}
	
	public int getVariable(String identifier) {
		if (variables.containsKey(identifier))
			return variables.get(identifier);
		else
			return -1;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (String s : variables.keySet()) 
			sb.append ("\t" + s + "\t" + variables.get(s) + "\n");
		return sb.toString();
	}
}
