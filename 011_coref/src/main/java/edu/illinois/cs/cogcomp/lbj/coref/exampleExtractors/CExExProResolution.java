package edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors;

/**
 * The examples for pronoun resolution: like CExExClosestPosAllNeg, but the later mention of every
 * pair is a pronoun.
 */
public class CExExProResolution extends CExExClosestPosAllNeg {
  public CExExProResolution(boolean noProAntecedents, boolean onlyProMentions, boolean sameSentence, boolean train) {
    // True is always passed for onlyProMentions, whatever the caller gives.
    super(noProAntecedents, true, sameSentence, train);
  }
}
