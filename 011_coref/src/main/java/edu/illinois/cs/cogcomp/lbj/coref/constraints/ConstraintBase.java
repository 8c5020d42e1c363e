/*
 * Supplies the shared findAppropriate, which tests the current mention against every earlier one,
 * and a token-overlap score for "type:name" strings. The constructor loads the "constraints"
 * properties resource, reads useNeSim, then calls configure. Because configure runs inside the
 * superclass constructor, a subclass's own field initialisers have not run yet when it is called.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.ms.util.ResourceLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Base of the constraints: reads the settings resource "constraints" (a properties file on the
 * classpath) and hands them to configure.
 */
public abstract class ConstraintBase implements Constraint {
  public static final String SETTINGS_RESOURCE = "constraints";
  protected boolean m_useNeSim = false;

  public ConstraintBase() throws Exception {
    Properties props = new Properties();
    try {
      props = new ResourceLoader().getResourceAsProperties(SETTINGS_RESOURCE);
    } catch (IllegalArgumentException missing) {
      // no settings resource: defaults
    }
    // The value is false when the key is absent or the resource is missing.
    m_useNeSim = Boolean.parseBoolean(props.getProperty("useNeSim", "false"));
    // Runs after m_useNeSim is set, so configure may read it.
    configure(props);
  }

  protected abstract boolean checkMention(Mention mention);

  protected abstract void configure(Properties props) throws Exception;

  /** The earlier mentions for which checkConstraint is not 0, weighted by its result. */
  public Map<Mention, Double> findAppropriate(Doc doc, int mentionNum, boolean checkDoc) throws Exception {
    Map<Mention, Double> result = new HashMap<Mention, Double>();
    List<Mention> mentions = getAllMentions(doc, checkDoc);
    Mention m = mentions.get(mentionNum);
    // A rejected current mention yields an empty map, not null.
    if (!checkMention(m)) return result;
    // Only mentions before mentionNum are candidates, so mention 0 always gets an empty map; pairs
    // are passed as (earlier, current).
    for (int i = 0; i < mentionNum; ++i) {
      double v = checkConstraint(mentions.get(i), m, checkDoc);
      // A result of 0 means the rule has no opinion, so that pair is left out of the map.
      if (v != 0) result.put(mentions.get(i), v);
    }
    return result;
  }

  protected List<Mention> getAllMentions(Doc doc, boolean checkDoc) {
    return checkDoc ? doc.getMentions() : doc.getTrueMentions();
  }

  protected Mention getMention(Doc doc, int mentionNum, boolean checkDoc) {
    return getAllMentions(doc, checkDoc).get(mentionNum);
  }

  protected String getMentionText(Mention mention) { return mention.getText(); }

  protected String buildNeSimString(String type, String name) { return type + ":" + name; }

  /** 0 for different entity types; else the share of name tokens the two have in common. */
  protected double computeEntityStringScore(String s1, String s2) {
    // Example: "PER:John Smith" vs "PER:john doe" gives token sets {john, smith} and {john, doe},
    // one shared token out of a union of three, so the score is 0.333. A missing colon or a
    // different type gives 0.
    int c1 = s1.indexOf(':'), c2 = s2.indexOf(':');
    if (c1 < 0 || c2 < 0 || !s1.substring(0, c1).equals(s2.substring(0, c2))) return 0;
    Set<String> t1 = new HashSet<String>(Arrays.asList(s1.substring(c1 + 1).toLowerCase().split("\\s+")));
    Set<String> t2 = new HashSet<String>(Arrays.asList(s2.substring(c2 + 1).toLowerCase().split("\\s+")));
    Set<String> union = new HashSet<String>(t1);
    union.addAll(t2);
    // retainAll changes t1, so the union has to be copied out of t1 before this line.
    t1.retainAll(t2);
    return union.isEmpty() ? 0 : (double) t1.size() / union.size();
  }
}
