package edu.illinois.cs.cogcomp.lbj.coref.features;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Features from the named entities of the document (the CoNLL NE column). */
public class NERFeatures {
  /** The named entity at the mention's head, or null. */
  public static Constituent neAt(Mention m) {
    if (!(m.getDoc() instanceof DocCoNLL)) return null;
    // The entity is the one covering the head's last word.
    return ((DocCoNLL) m.getDoc()).getNameEntitySpan(m.getHeadLastWordNum());
  }

  /** The named-entity type at the head, or "NONE". */
  public static String neType(Mention m) {
    Constituent c = neAt(m);
    return c == null ? "NONE" : c.getLabel();
  }

  /** "unknown" if either type is NONE or missing, else whether they are equal. */
  public static String typeMatch(String t1, String t2) {
    if (t1 == null || t2 == null || t1.equals("NONE") || t2.equals("NONE")) return "unknown";
    return String.valueOf(t1.equals(t2));
  }

  public static boolean exactMatch(CExample ex) {
    Constituent c1 = neAt(ex.getM1()), c2 = neAt(ex.getM2());
    // The whole surface strings are compared, ignoring case.
    return c1 != null && c2 != null && c1.getSurfaceString().equalsIgnoreCase(c2.getSurfaceString());
  }

  public static boolean looseMatch(CExample ex) {
    Constituent c1 = neAt(ex.getM1()), c2 = neAt(ex.getM2());
    if (c1 == null || c2 == null) return false;
    Set<String> w1 = new HashSet<String>(Arrays.asList(c1.getSurfaceString().toLowerCase().split("\\s+")));
    // One shared word is enough: "Bank of America" and "America" share "america".
    w1.retainAll(Arrays.asList(c2.getSurfaceString().toLowerCase().split("\\s+")));
    return !w1.isEmpty();
  }
}
