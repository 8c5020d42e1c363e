/*
 * Keeps one lazily built instance that maps every lower-case name to its group of a name and its
 * nicknames, and tells whether two different names share a group.
 */
package edu.illinois.cs.cogcomp.lbj.coref.features;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A small list of first names and their nicknames. */
public class Nicknames {
  private static Nicknames instance;
  private final Map<String, Set<String>> m_names = new HashMap<String, Set<String>>();

  private Nicknames() {
    String[] groups = {"robert bob bobby rob", "william bill billy will", "richard dick rick", "james jim jimmy",
        "john jack johnny", "michael mike mickey", "thomas tom tommy", "elizabeth liz beth betty",
        "katherine kate kathy", "margaret maggie peggy", "joseph joe joey", "charles charlie chuck"};
    for (String g : groups) {
      Set<String> set = new HashSet<String>(java.util.Arrays.asList(g.split(" ")));
      // Every member points to the same set, so "bob" and "robert" both find {robert, bob, bobby,
      // rob}.
      for (String n : set) m_names.put(n, set);
    }
  }

  /**
   * Synchronized so concurrent first calls build a single instance.
   */
  public static synchronized Nicknames get() {
    if (instance == null) instance = new Nicknames();
    return instance;
  }

  /** The two different names are one name and its nickname. */
  public boolean doMatch(String a, String b) {
    Set<String> group = m_names.get(a.toLowerCase());
    // Equal names in any case, or a name in no group, give false; ("Bill", "william") gives true.
    return group != null && !a.equalsIgnoreCase(b) && group.contains(b.toLowerCase());
  }
}
