package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

/** Gender of mentions from pronouns, titles and first names. */
public class GenderFeatures {
  /** "m", "f", "n" (neuter) or "u" (unknown). */
  public static String getGender(Mention m) {
    // The pronoun head decides first; otherwise the first title or name in the extent wins.
    String head = m.getHead().getText().toLowerCase();
    if (WordLists.MALE_PRO.contains(head)) return "m";
    if (WordLists.FEMALE_PRO.contains(head)) return "f";
    if (WordLists.NEUTER_PRO.contains(head)) return "n";
    for (String w : m.getExtent().getWords()) {
      if (WordLists.MALE_WORDS.contains(w.toLowerCase())) return "m";
      if (WordLists.FEMALE_WORDS.contains(w.toLowerCase())) return "f";
    }
    String et = m.getEntityType();
    // Organizations, GPEs and locations are neuter.
    if (et != null && (et.startsWith("ORG") || et.startsWith("GPE") || et.startsWith("LOC"))) return "n";
    return "u";
  }

  /** "true" for the same known gender, "false" for different known genders, else "unknown". */
  public static String genderMatch(CExample ex) {
    String g1 = getGender(ex.getM1()), g2 = getGender(ex.getM2());
    if (g1.equals("u") || g2.equals("u")) return "unknown";
    return String.valueOf(g1.equals(g2));
  }
}
