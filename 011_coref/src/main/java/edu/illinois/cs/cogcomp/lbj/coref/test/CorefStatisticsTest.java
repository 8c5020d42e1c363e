/*
 * Evaluates an EmptyConstraint on the CoNLL2011.myTest documents with isGold true, using a decoder
 * and loader built by ConstraintStatistics.
 */
package edu.illinois.cs.cogcomp.lbj.coref.test;

import edu.illinois.cs.cogcomp.lbj.coref.constraints.ConstraintStatistics;
import edu.illinois.cs.cogcomp.lbj.coref.constraints.EmptyConstraint;

public class CorefStatisticsTest {
	public static void main(String[] args) throws Exception {
		EmptyConstraint c = new EmptyConstraint();
		String dataset = "CoNLL2011.myTest";
		boolean isGold = true;

		// Here the decoder's third flag is false, while the evaluateCoref run passes true.
		ConstraintStatistics.evaluateConstraint(c, ConstraintStatistics
				.getDecoder(dataset, isGold, false), ConstraintStatistics
				.getLoader(dataset, isGold).loadDocs(), isGold, true);
	}

}
