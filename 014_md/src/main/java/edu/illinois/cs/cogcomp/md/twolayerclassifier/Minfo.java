package edu.illinois.cs.cogcomp.md.twolayerclassifier;

import edu.illinois.cs.cogcomp.md.util.IOManager;

import java.util.HashMap;

/**
 * Association values of word pairs, read from a "word<TAB>word<TAB>value" file: the system
 * property md.minfo, else model/Minfo.txt. Words are compared in lower case; an unknown pair is 0.
 */
public class Minfo {

	private final HashMap<String, Double> mat = new HashMap<String, Double>();

	public void loadMat() {
		mat.clear();
		for (String line : IOManager.readLines(System.getProperty("md.minfo", "model/Minfo.txt"))) {
			String[] f = line.split("\t");
			if (f.length == 3)
				mat.put(key(f[0], f[1]), Double.parseDouble(f[2].trim()));
		}
	}

	public double getValue(String a, String b) {
		Double v = mat.get(key(a, b));
		return v == null ? 0.0 : v;
	}

	private static String key(String a, String b) {
		return a.toLowerCase() + "\t" + b.toLowerCase();
	}
}
