package edu.illinois.cs.cogcomp.md.dbpediaentry;

/**
 * Hashes an entry string into one of len buckets; the table writer and reader share it.
 */
public class MyStringHash {

	public int len = 100003;

	public int hash(String s) {
		// floorMod keeps the bucket in 0..len-1 even for a negative hashCode; for example, -7
		// gives 99996.
		return Math.floorMod(s.hashCode(), len);
	}
}
