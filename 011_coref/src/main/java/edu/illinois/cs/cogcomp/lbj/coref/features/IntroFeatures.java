package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

/** Features of a mention against the mentions before it. */
public class IntroFeatures {
  /**
   * An earlier mention matches: kind 0 the same text, 1 the same text through the head, 2 the same
   * head word, gender and number.
   */
  public static boolean precedingMatch(Mention m, int kind) {
    for (Mention a : m.getDoc().getMentions()) {
      // The loop stops at the first mention not before m, so the mention list must be sorted by
      // position.
      if (a.compareTo(m) >= 0) break;
      if (kind == 0 && a.getText().equalsIgnoreCase(m.getText())) return true;
      if (kind == 1 && thruHead(a).equalsIgnoreCase(thruHead(m))) return true;
      if (kind == 2 && a.getHead().getText().equalsIgnoreCase(m.getHead().getText())) {
        CExample ex = new CExample(a, m);
        // An unknown gender does not block the match.
        if (!GenderFeatures.genderMatch(ex).equals("false") && NumberFeatures.doNumbersMatch(ex)) return true;
      }
    }
    return false;
  }

  private static String thruHead(Mention m) {
    StringBuilder b = new StringBuilder();
    for (int w = m.getExtentFirstWordNum(); w <= m.getHeadLastWordNum(); ++w) b.append(m.getDoc().getWord(w)).append(' ');
    return b.toString();
  }
}
