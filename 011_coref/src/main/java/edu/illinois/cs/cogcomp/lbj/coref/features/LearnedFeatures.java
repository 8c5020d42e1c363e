package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.List;

/** Features that compare the premodifiers of the two mentions. */
public class LearnedFeatures {
  /** No capitalized premodifier (a name) of one mention conflicts with a capitalized premodifier of the other. */
  public static boolean prenominalModifierNamesCompatible(CExample ex) {
    List<String> p1 = names(ex.getM1()), p2 = names(ex.getM2());
    // If either mention has no proper-noun premodifier, there is nothing to conflict with.
    if (p1.isEmpty() || p2.isEmpty()) return true;
    // One shared name is enough.
    for (String w : p1) if (p2.contains(w)) return true;
    return false;
  }

  private static List<String> names(edu.illinois.cs.cogcomp.lbj.coref.ir.Mention m) {
    List<String> result = new java.util.ArrayList<String>();
    for (int w = m.getExtentFirstWordNum(); w < m.getHeadFirstWordNum(); ++w) {
      String word = m.getDoc().getWord(w);
      String pos = m.getDoc().getPOS(w);
      if (pos != null && pos.startsWith("NNP")) result.add(word.toLowerCase());
    }
    return result;
  }
}
