/*
 * Holds one coreference mention: its surface text, entity and mention types, coref entity id,
 * document id, a score, the extent character span, and the token indices of the extent and the
 * head. The second constructor fills every field from a coref Mention by passing it to the first.
 * Equality and hashing cover the position, document, text and type fields but not the score or the
 * entity id, so copies collapse in hash sets such as the mention set of MentionChain.
 */
package edu.illinois.cs.cogcomp.mentionCanonizer.canonizer;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.readingCore.util.GenericUtil;

import java.io.Serializable;

import reading.modules.Span;

public class McMention implements Serializable {
  private static final long serialVersionUID = -1316553473677578926L;
  /**
   * Supplied by the caller, not taken from the Mention; toString and equals call methods on it, so
   * it must be non-null.
   */
  Span extentCharOffsetSpan;
  Span headCharOffsetSpan;

  /**
   * Token indices copied from the Mention's first and last extent and head word numbers in the
   * second constructor.
   */
  int extentTokStart;
  int extentTokEnd;
  int headTokStart;
  int headTokEnd;

  String docId;
  String form;
  /**
   * Not part of equals or hashCode, so two mentions that differ only in score count as one.
   */
  double score;

  String neType;
  // ACE: PRO/NAM/NOM/PRE
  String corefMentionType;
  String entityId;

  public McMention(String form_, String neType_, String corefMentionType_, String entityId_, String docId_,
      Span extentSpan_, int extentTokStartOffset_, int extentTokEndOffset_, int headTokStartOffset_,
      int headTokEndOffset_, double score_) {
    this.form = form_;
    this.neType = neType_;
    this.corefMentionType = corefMentionType_;
    this.entityId = entityId_;
    this.docId = docId_;
    this.extentCharOffsetSpan = extentSpan_;
    this.extentTokStart = extentTokStartOffset_;
    this.extentTokEnd = extentTokEndOffset_;
    this.headTokStart = headTokStartOffset_;
    this.headTokEnd = headTokEndOffset_;

    this.score = score_;
  }

  /**
   * Delegates to the main constructor, keeping the argument order: text, entity type, mention
   * type, entity id, then extent first/last and head first/last word numbers.
   */
  public McMention(Mention corefMention_, Span extentCharSpan_, String docId_, double score_) {
    this(corefMention_.getText(),
        corefMention_.getEntityType(),
        corefMention_.getType(), corefMention_.getEntityID(), docId_,
        extentCharSpan_,
        corefMention_.getExtentFirstWordNum(),
        corefMention_.getExtentLastWordNum(),
        corefMention_.getHeadFirstWordNum(),
        corefMention_.getHeadLastWordNum(), score_);
  }

  /**
   * Prints the token indices first, then character offsets; all four character offsets, head ones
   * included, come from the extent span.
   */
  @Override
  public String toString() {
    StringBuilder bldr = new StringBuilder();
    bldr.append("Surface form: ");
    bldr.append(form);
    bldr.append("\nDoc id: ");
    bldr.append(docId);
    
    bldr.append("\nentity type: ");
    bldr.append(neType);    
    bldr.append("\ncoref mention type: ");
    bldr.append(corefMentionType);
    bldr.append("\ncoref entity id: ");
    bldr.append(entityId);

    // first token of extent
    bldr.append("\nStart tok offset: ");
    bldr.append(extentTokStart);

    // last token of extent
    bldr.append("\nEnd tok offset: ");
    bldr.append(extentTokEnd);

    // first token of head
    bldr.append("\nHead start char offset: ");
    bldr.append(headTokStart);

    // last token of head
    bldr.append("\nHead end tok offset: ");
    bldr.append(headTokEnd);

    bldr.append("\nStart char offset: ");
    bldr.append(extentCharOffsetSpan.getSpanCharacterStart());

    bldr.append("\nEnd char offset: ");
    bldr.append(extentCharOffsetSpan.getSpanCharacterEnd());

    bldr.append("\nHead start char offset: ");
    bldr.append(extentCharOffsetSpan.getHeadCharacterStart());

    bldr.append("\nHead end char offset: ");
    bldr.append(extentCharOffsetSpan.getHeadCharacterEnd());

    bldr.append("\n----\n\n");

    return bldr.toString();
  }

  @Override
  public boolean equals(Object aThat_) {
    if (this == aThat_) {
      return true;
    }

    if (!(aThat_ instanceof McMention)) {
      return false;
    }

    McMention that = (McMention) aThat_;

    // Checks the span first and then each other field in turn; one mismatch is enough to return
    // false.
    if (!this.extentCharOffsetSpan.equals(that.extentCharOffsetSpan)
        || !GenericUtil.areEqual(this.extentTokStart, that.extentTokStart)
        || !GenericUtil.areEqual(this.extentTokEnd, that.extentTokEnd)
        || !GenericUtil.areEqual(this.headTokStart, that.headTokStart)
        || !GenericUtil.areEqual(this.headTokEnd, that.headTokEnd)
        || !GenericUtil.areEqual(this.docId, that.docId)
        || !GenericUtil.areEqual(this.form, that.form)
        || !GenericUtil.areEqual(this.neType, that.neType)
        || !GenericUtil.areEqual(this.corefMentionType, that.corefMentionType)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Starts at 73 and folds in the same nine fields that equals compares, so equal mentions get
    // equal hashes; a field added to one method must be added to the other.
    int result = 73;
    result = GenericUtil.hash(result, this.extentCharOffsetSpan);
    result = GenericUtil.hash(result, this.extentTokStart);
    result = GenericUtil.hash(result, this.extentTokEnd);
    result = GenericUtil.hash(result, this.headTokStart);
    result = GenericUtil.hash(result, this.headTokEnd);

    result = GenericUtil.hash(result, this.docId);
    result = GenericUtil.hash(result, this.form);
    result = GenericUtil.hash(result, this.neType);
    result = GenericUtil.hash(result, this.corefMentionType);

    return result;
  }
}
