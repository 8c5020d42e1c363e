/*
 * Holds one mention's fields, set by the constructor; type, entity ID and entity type can be
 * changed later through setters, as the loaders do when they copy gold entity IDs and predicted
 * types. Word numbers come from the extent and head chunks, and the sentence number from the
 * document through the head. compareTo orders by extent start, then longer extent first, then head
 * start, which is the order DocBase keeps its mention lists in. m_corefMents collects other
 * mentions in insertion order without repeats.
 */
package edu.illinois.cs.cogcomp.lbj.coref.ir;

import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A mention of an entity: its extent and head in a document, its type (NAM, NOM or PRO), its
 * entity ID ("NONE" for none) and entity type. Mentions order by position in the document.
 */
public class Mention implements Comparable<Mention>, Serializable {
  private static final long serialVersionUID = 1L;
  protected Doc m_doc;
  protected String m_id, m_type, m_ldcType, m_ldcAttr, m_role;
  protected Chunk m_extent, m_head;
  protected String m_entityID, m_entityType, m_subType, m_specificity;
  protected boolean m_isTrue;
  /**
   * Mention does not override equals, so a repeated add of the same object is ignored and distinct
   * objects are all kept.
   */
  protected final Set<Mention> m_corefMents = new LinkedHashSet<Mention>();

  public Mention(Doc doc, String id, String type, String ldcType, String ldcAttr, String role,
      Chunk extent, Chunk head, String entityID, String entityType, String subType,
      String specificity, boolean isTrue) {
    m_doc = doc;
    m_id = id;
    m_type = type;
    m_ldcType = ldcType;
    m_ldcAttr = ldcAttr;
    m_role = role;
    m_extent = extent;
    m_head = head;
    m_entityID = entityID;
    m_entityType = entityType;
    m_subType = subType;
    m_specificity = specificity;
    m_isTrue = isTrue;
  }

  public Doc getDoc() { return m_doc; }

  public String getID() { return m_id; }

  public String getType() { return m_type; }

  public void setType(String type) { m_type = type; }

  public String getLDCType() { return m_ldcType; }

  public String getEntityID() { return m_entityID; }

  public void setEntityID(String entityID) { m_entityID = entityID; }

  public String getEntityType() { return m_entityType; }

  public void setEntityType(String entityType) { m_entityType = entityType; }

  public boolean isTrueMention() { return m_isTrue; }

  public Chunk getExtent() { return m_extent; }

  public Chunk getHead() { return m_head; }

  public String getText() { return m_extent.getText(); }

  public String getHeadText() { return m_head.getText(); }

  public int getExtentFirstWordNum() { return m_extent.getStartWN(); }

  public int getExtentLastWordNum() { return m_extent.getEndWN(); }

  public int getHeadFirstWordNum() { return m_head.getStartWN(); }

  public int getHeadLastWordNum() { return m_head.getEndWN(); }

  /** The sentence of the head's first word. */
  public int getSentNum() { return m_doc.getSentNum(m_head.getStartWN()); }

  /** Notes that the other mention was linked to this one. */
  public void addCorefMentsOf(Mention other) { m_corefMents.add(other); }

  public Set<Mention> getCorefMents() { return m_corefMents; }

  public int compareTo(Mention o) {
    int c = Integer.compare(getExtentFirstWordNum(), o.getExtentFirstWordNum());
    // Arguments are swapped so the longer extent comes first: [3,7] sorts before [3,4], and outer
    // mentions precede the mentions they contain.
    if (c == 0) c = Integer.compare(o.getExtentLastWordNum(), getExtentLastWordNum());
    if (c == 0) c = Integer.compare(getHeadFirstWordNum(), o.getHeadFirstWordNum());
    // Equal extent and head start compare as 0, so a stable sort keeps their insertion order.
    return c;
  }

  public String toString() { return getText(); }

  /**
   * Example: ID "4" over words 2..3 gives 4 [2,3] "the man" head "man" type NOM entity 1 PERSON.
   */
  public String toFullString() {
    return m_id + " [" + getExtentFirstWordNum() + "," + getExtentLastWordNum() + "] \"" + getText()
        + "\" head \"" + m_head.getText() + "\" type " + m_type + " entity " + m_entityID + " "
        + m_entityType;
  }
}
