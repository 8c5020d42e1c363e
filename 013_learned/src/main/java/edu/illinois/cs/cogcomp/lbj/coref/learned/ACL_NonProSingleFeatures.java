package edu.illinois.cs.cogcomp.lbj.coref.learned;

/**
 * The single features of the ACL non-pronoun pair model: one feature from each child, in the
 * order of aceNonProSingleFeatures (which has the same role).
 */
public class ACL_NonProSingleFeatures extends CompositeExtractor {
  public ACL_NonProSingleFeatures() {
    // Features come out in this order of the children.
    super("ACL_NonProSingleFeatures", new coNLLGenderMatchCached(), new genderMatchCached(), new numberMatchStrong(),
        new headMatchSoon(), new extentMatchSoon(), new m1MentionType(), new m2MentionType(),
        new prenominalModifierOrHeadMatch(), new substringHead(), new soonAliasPredETypeCached(), new areSynonyms(),
        new areAntonyms(), new areHypernyms(), new headsShareHypernyms(), new soonAppositive(), new bothSpeak(),
        new relativePronounFor(), new compatibleMentsBetweenTo2(), new secondIsFirst(),
        new preModifierNamesCompatible(), new mTypeProWord(), new wneTypeProWordBetterCached(),
        new wordNetETypeMatchBetterCached(), new soonAliasNERETypeCached(), new lastHeadWordPairs(),
        new doNERLooseMatch(), new doNERExactMatch());
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
}
