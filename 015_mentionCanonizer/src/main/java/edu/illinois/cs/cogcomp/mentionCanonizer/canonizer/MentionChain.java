/*
 * Groups the mentions that share one canonical identity, with its id, canonical text and mention,
 * ontology name and types, and named-entity flag and type, and renders the whole chain as a text
 * block.
 */
package edu.illinois.cs.cogcomp.mentionCanonizer.canonizer;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class MentionChain implements Serializable {
  private static final long serialVersionUID = -8850160959062156685L;

  public String canonicalId = null;
  public String canonicalMentionStr = null;
  public McMention canonicalMention = null;
  /**
   * A TreeSet, so types are kept sorted and without repeats, and print in that order.
   */
  public Set<String> ontologyIdTypes;
  public String ontologyIdName = null;
  public boolean isNamedEntity;
  public String entityType;
  /**
   * Repeats are judged by McMention's equals and hashCode, so a mention differing only in score or
   * entity id is not added twice.
   */
  public HashSet<McMention> mentions;

  public MentionChain() {
    this.ontologyIdTypes = new TreeSet<String>();
    this.isNamedEntity = false;
    this.entityType = null;
    this.mentions = new HashSet<McMention>();
  }

  public String showMentionChain() {
    StringBuilder bldr = new StringBuilder();
    bldr.append("\n\n****** MENTION CHAIN ");
    bldr.append(canonicalId);
    bldr.append(" *******\n");
  
    bldr.append("\nOntology Name: ");
    bldr.append(ontologyIdName);    
    bldr.append("\nOntology Type: ");
    bldr.append(getOntologyIdTypes());
    bldr.append("\nCanonical Mention: ");
    bldr.append(canonicalMention);
    bldr.append("\nIsNamedEntity: ");
    bldr.append(isNamedEntity);
    bldr.append("\nNamed Entity Type: ");
    bldr.append(entityType);

    int count = 1;
    int num = mentions.size();
    bldr.append("\nMentions: \n");
    // The numbers follow HashSet iteration order, not insertion order, so the same chain may print
    // its mentions in another order.
    for (McMention m : mentions) {
      bldr.append(new StringBuilder("MENTION ").append(count).append(" of ").append(num).append(":\n").toString());
      ++count;
      bldr.append(m.toString());
    }

    bldr.append("\n\n********************\n\n");

    return bldr.toString();
  }

  private String getOntologyIdTypes() {
    return ontologyIdTypes.toString();
  }
}
