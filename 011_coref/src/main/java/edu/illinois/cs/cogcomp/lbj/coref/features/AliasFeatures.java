package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

/** Whether one name is an alias of the other: an acronym or a last name. */
public class AliasFeatures {
  /** Alias of names whatever their entity types. */
  public static boolean noETypeAlias(CExample ex) {
    Mention m1 = ex.getM1(), m2 = ex.getM2();
    if (!m1.getType().equals("NAM") || !m2.getType().equals("NAM")) return false;
    return isAlias(m1.getText(), m2.getText()) || isAlias(m2.getText(), m1.getText());
  }

  /** Alias of names whose entity types agree (or one is unknown). */
  public static boolean alias(CExample ex, String t1, String t2) {
    // Types block the alias only when both are known and differ.
    if (t1 != null && t2 != null && !t1.equals("NONE") && !t2.equals("NONE") && !t1.equals(t2)) return false;
    return noETypeAlias(ex);
  }

  /** The short name is the acronym or the last word of the long one. */
  static boolean isAlias(String longName, String shortName) {
    String[] words = longName.split("\\s+");
    // A one-word long name, or a short name with a space, is never an alias.
    if (words.length < 2 || shortName.contains(" ")) return false;
    StringBuilder acronym = new StringBuilder();
    for (String w : words) if (!w.isEmpty() && Character.isUpperCase(w.charAt(0))) acronym.append(w.charAt(0));
    // Only capitalized words count, so "Bank of America" gives "BA", matched by "B.A."; the last
    // word "america" also matches, in any case.
    return shortName.replace(".", "").equals(acronym.toString()) || shortName.equalsIgnoreCase(words[words.length - 1]);
  }
}
