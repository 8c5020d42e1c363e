package edu.illinois.cs.cogcomp.mrcs.test;

import edu.illinois.cs.cogcomp.mrcs.comparators.LlmComparator;

/**
 * Test and driver class for a Lexical Level Metric.
 * Compares two fixed strings using the Lexical metric, reporting the result.
 *
 */

public class LLMTest {

    private static final String config = "llmTestConfig.txt";

	/**
	 * Any failure, including reading the config, is printed, and main then returns normally.
	 */
	public static void main(String[] args) {

		String source 	= "Of the three kings referred to by their last names, Atawanaba was the oldest.";
		String target 	= "Three kings were named in the lawsuit.";

        LlmComparator llm = null;
        try {
            llm = new LlmComparator(LLMTest.config);
            double result = llm.compareStrings(source, target);

            System.out.println("compared '" + source + "' with '" + target + "': ");
            System.out.println("LLM score is: " + result);

        } catch (Exception e) {
            e.printStackTrace();
        }

	}

}
