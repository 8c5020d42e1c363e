package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.ArrayList;
import java.util.List;

/** String comparisons between the two mentions of an example. */
public class StringSimilarityFeatures {
  /** The words of the extent before the head. */
  public static List<String> premodifiers(Mention m) {
    List<String> result = new ArrayList<String>();
    for (int w = m.getExtentFirstWordNum(); w < m.getHeadFirstWordNum(); ++w) {
      String word = m.getDoc().getWord(w).toLowerCase();
      // Determiners are dropped; any other word before the head stays, in lower case.
      if (!WordLists.DETERMINERS.contains(word)) result.add(word);
    }
    return result;
  }

  public static boolean headMatch(CExample ex) {
    return ex.getM1().getHead().getText().equalsIgnoreCase(ex.getM2().getHead().getText());
  }

  /** The extents match without their determiners. */
  public static boolean extentMatch(CExample ex) {
    return strip(ex.getM1()).equalsIgnoreCase(strip(ex.getM2()));
  }

  /**
   * Only one leading determiner followed by a space is removed, and the match ignores case.
   */
  private static String strip(Mention m) { return m.getText().replaceFirst("(?i)^(the|a|an|this|that|these|those) ", ""); }

  /** One head is contained in the other's extent. */
  public static boolean substringHead(CExample ex) {
    String h1 = ex.getM1().getHead().getText().toLowerCase(), h2 = ex.getM2().getHead().getText().toLowerCase();
    // This is a plain substring test, not a match on word boundaries.
    return ex.getM2().getText().toLowerCase().contains(h1) || ex.getM1().getText().toLowerCase().contains(h2);
  }

  /** A premodifier of one mention equals a premodifier or the head of the other. */
  public static boolean prenominalModifierWordMatchAnotherOrHeadWord(CExample ex) {
    List<String> p1 = premodifiers(ex.getM1()), p2 = premodifiers(ex.getM2());
    String h1 = ex.getM1().getHead().getText().toLowerCase(), h2 = ex.getM2().getHead().getText().toLowerCase();
    for (String w : p1) if (p2.contains(w) || w.equals(h2)) return true;
    for (String w : p2) if (w.equals(h1)) return true;
    return false;
  }
}
