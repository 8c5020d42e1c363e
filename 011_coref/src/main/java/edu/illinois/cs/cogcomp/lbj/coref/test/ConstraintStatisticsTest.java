/*
 * Runs CorefStatistics.evaluateCoref on the CoNLL2011.myTest documents with isGold false, using a
 * decoder and loader built by ConstraintStatistics.
 */
package edu.illinois.cs.cogcomp.lbj.coref.test;

import edu.illinois.cs.cogcomp.lbj.coref.constraints.ConstraintStatistics;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.CorefStatistics;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.EmptyConstraint;

public class ConstraintStatisticsTest {
	public static void main(String[] args) throws Exception {
		new EmptyConstraint();
		String dataset = "CoNLL2011.myTest";
		boolean isGold = false;

		// Java evaluates arguments left to right, so the decoder is built before the loader loads
		// the documents.
		CorefStatistics.evaluateCoref(ConstraintStatistics
				.getDecoder(dataset, isGold, true), ConstraintStatistics
				.getLoader(dataset, isGold).loadDocs(), isGold, true);
	}
}
