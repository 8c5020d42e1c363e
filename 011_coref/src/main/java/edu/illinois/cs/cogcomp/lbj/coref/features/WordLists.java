package edu.illinois.cs.cogcomp.lbj.coref.features;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The small word lists the coreference features use in place of a lexical database. */
public class WordLists {
  public static final Set<String> MALE_PRO = set("he him his himself");
  public static final Set<String> FEMALE_PRO = set("she her hers herself");
  public static final Set<String> NEUTER_PRO = set("it its itself");
  public static final Set<String> PLURAL_PRO = set("they them their theirs themselves we us our ours ourselves");
  public static final Set<String> FIRST_PRO = set("i me my mine myself we us our ours ourselves");
  public static final Set<String> SECOND_PRO = set("you your yours yourself yourselves");
  public static final Set<String> RELATIVE_PRO = set("who whom whose which that");
  public static final Set<String> MALE_WORDS = set("mr. mr man boy father son brother king prince husband chairman spokesman john james robert michael david william richard thomas george peter paul mark");
  public static final Set<String> FEMALE_WORDS = set("mrs. mrs ms. ms miss woman girl mother daughter sister queen princess wife chairwoman spokeswoman mary patricia linda barbara elizabeth jennifer susan sarah anna");
  public static final Set<String> DETERMINERS = set("the a an this that these those");
  public static final Set<String> INDEFINITE = set("a an some any another one");
  public static final Set<String> ORG_WORDS = set("company corporation firm group bank agency ministry government party inc. inc corp. corp ltd. university");
  public static final Set<String> GPE_WORDS = set("country nation city state province capital town");
  public static final Set<String> PERSON_WORDS = set("president minister chairman official spokesman man woman leader director secretary senator governor mayor king queen people person");
  /** Gazetteers of names (first and last names, titles), places and organizations, as written. */
  public static final Set<String> NAME_GAZ = set("John Mary James Robert Michael William David Richard Thomas Paul Mark Tom Bob Anna Sue Dan Smith Jones Brown Hill Lee Park King Green White Johnson Williams President Mayor Minister Senator Mr. Mrs. Ms. Dr.");
  /**
   * The entries are single words, so "United States" is stored as "United" and "States".
   */
  public static final Set<String> GPE_GAZ = set("Paris Rome Berlin London Washington Beijing Moscow Tokyo China France Germany Italy Japan Russia America United States Britain Canada York");
  public static final Set<String> ORG_GAZ = set("Acme Globex Initech Corp Corp. Inc Inc. Company Bank University Ministry Party Group Agency");

  /** Whether the word is in the gazetteer, in any case or exactly as written. */
  public static boolean inGaz(Set<String> gaz, String word, boolean caseSensitive) {
    if (caseSensitive) return gaz.contains(word);
    // The case-insensitive lookup scans the whole set.
    for (String g : gaz) if (g.equalsIgnoreCase(word)) return true;
    return false;
  }

  /** The case shape of a word: X (all capitals), Xx (capitalized), x (lower), d (digit) or p (other). */
  public static String shape(String word) {
    if (word.isEmpty()) return "p";
    char c = word.charAt(0);
    if (Character.isDigit(c)) return "d";
    if (!Character.isLetter(c)) return "p";
    if (Character.isLowerCase(c)) return "x";
    // "USA" gives X, a single capital such as "A" gives Xx, "iPhone" gives x and "3rd" gives d.
    return word.length() > 1 && word.equals(word.toUpperCase()) ? "X" : "Xx";
  }

  /** Pairs of synonyms, antonyms and (hyponym, hypernym), each "a b". */
  public static final Set<String> SYNONYMS = set("president/leader company/firm company/corporation firm/corporation car/automobile country/nation city/town man/gentleman woman/lady official/officer", "/");
  public static final Set<String> ANTONYMS = set("man/woman boy/girl buyer/seller winner/loser husband/wife king/queen", "/");
  public static final Set<String> HYPERNYMS = set("president/leader president/person minister/official official/person company/organization firm/organization bank/organization city/place country/place man/person woman/person car/vehicle truck/vehicle", "/");

  /**
   * The words are split on single spaces, so the word lists must not contain double spaces.
   */
  static Set<String> set(String words) { return new HashSet<String>(Arrays.asList(words.split(" "))); }

  /**
   * Each "a/b" pair is stored as "a|b", the form pair() and hypernymsOf() look for.
   */
  static Set<String> set(String pairs, String sep) { return set(pairs.replace(sep, "|")); }

  /** Whether "a|b" (either order if symmetric) is one of the pairs. */
  public static boolean pair(Set<String> pairs, String a, String b, boolean symmetric) {
    a = a.toLowerCase();
    b = b.toLowerCase();
    // Both words are lower-cased, so the pairs must be stored in lower case.
    return pairs.contains(a + "|" + b) || (symmetric && pairs.contains(b + "|" + a));
  }

  /** The hypernyms of a word in the list. */
  public static Set<String> hypernymsOf(String word) {
    Set<String> result = new HashSet<String>();
    // For example, "president" gives {"leader", "person"}; a word not in the list gives an empty
    // set.
    for (String p : HYPERNYMS) if (p.startsWith(word.toLowerCase() + "|")) result.add(p.substring(p.indexOf('|') + 1));
    return result;
  }
}
