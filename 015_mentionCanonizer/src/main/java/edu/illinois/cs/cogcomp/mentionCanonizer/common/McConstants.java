/*
 * Holds the shared constants of mention canonization: the coref view name, the four coref mention
 * types, a table that maps ontology type names to one of those types, and a set of part-of-speech
 * tags treated as pronouns. The table and the set are public static fields filled once in static
 * blocks when the class loads.
 */
package edu.illinois.cs.cogcomp.mentionCanonizer.common;

import java.util.HashMap;
import java.util.TreeSet;

public class McConstants {
  // name of the coref mention view
  public static final String COREF_MENTION_VIEW = "COREF";

  /**
   * Order here sets ordinal values: NAM is 0 and PRO is 3.
   */
  public enum COREF_MENT_TYPE {
    NAM, NOM, PRE, PRO
  };

  // Maps ontology types to coref mention types
  public static HashMap<String, COREF_MENT_TYPE> icToCorefMentionsRemap =
      new HashMap<String, COREF_MENT_TYPE>();

  static {
    // Most types for agents, people, organizations and places map to NAM, while events, things and
    // time expressions map to NOM.
    icToCorefMentionsRemap.put("Agent", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("AgentIntendedAction", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Agent", COREF_MENT_TYPE.NOM);

    icToCorefMentionsRemap.put("Bomb", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Bombing", COREF_MENT_TYPE.NOM);

    icToCorefMentionsRemap.put("Building", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Citizenship", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("CommercialOrganization", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("Count", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Date", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("DemocraticPoliticalOrganization", COREF_MENT_TYPE.NOM);

    icToCorefMentionsRemap.put("EducationalInstitution",
        COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Gender", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("GeographicalArea", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("GeopoliticalEntity", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("GovernmentOrganization", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("GovernmentPerson", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("GovernmentSecurityPerson", COREF_MENT_TYPE.NAM);

    icToCorefMentionsRemap.put("Group", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("GroupOfBuildings", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("HumanAgent", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("HumanAgentGroup", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("Location", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("Marriage", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Municipality", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("NationState", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("NonHumanPhysialThing", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("NationState", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("Person", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("PersonGroup", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("PhysicalThing", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Policeman", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("PoliticalParty", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("SecurityPerson", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("Soldier", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("Student", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("StateOrProvince", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("Terrorist", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("TerroristOrganization", COREF_MENT_TYPE.NAM);
    icToCorefMentionsRemap.put("TimeExtent", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("TimeInterval", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("TimePoint", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("TimeUnit", COREF_MENT_TYPE.NOM);
    icToCorefMentionsRemap.put("Weapon", COREF_MENT_TYPE.NOM);
  }

  /**
   * A TreeSet of strings, so contains is an exact, case-sensitive match: "PRP" is found, while
   * "prp" and "NN" are not.
   */
  public static TreeSet<String> pronounPos = new TreeSet<String>();

  static {
    // pronoun-like part-of-speech tags
    pronounPos.add("PRP");
    // Both spellings of the possessive pronoun tag are listed, so either tag is counted as a
    // pronoun.
    pronounPos.add("PP$");
    pronounPos.add("PRP$");
    // The wh-pronoun tags count as pronouns too.
    pronounPos.add("WP");
    pronounPos.add("WP$");
  }
}
