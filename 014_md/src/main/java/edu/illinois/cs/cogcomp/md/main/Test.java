/*
 * Loads all models and runs detection on baddoc, read as a file if one by that name exists. Prints
 * each mention's surface string with its start and end character offsets.
 */
package edu.illinois.cs.cogcomp.md.main;

import edu.illinois.cs.cogcomp.md.mention.Mention;

import java.util.ArrayList;

public class Test {
	
	public static void main(String args[]) throws Exception{
		
		GeneralTest gt = new GeneralTest();
		MDModels joint_model = gt.loadAllModels();
		ArrayList<Mention> mens = gt.test("baddoc", joint_model);
		
		for(int i = 0; i < mens.size(); i++){
			Mention m = mens.get(i);
			System.out.println(m.getSurfaceString() + "	" + m.getStartCharOffset() + " " + m.getEndCharOffset());
		}
		
		
	}

}
