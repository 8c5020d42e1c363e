/*
 * Scores predicted mentions against gold mentions over a list of documents and returns
 * true-positive, gold and predicted counts under four matching schemes. eval pulls the two named
 * span views from each document's text annotation into parallel lists, passes the same pair of
 * lists to each of the four static scorers, and packs their three-number results into one
 * twelve-slot array. Strict scorers need identical start and end spans; relaxed scorers accept
 * overlapping spans whose head token offsets, as computed by MentionUtil, are equal. Typed scorers
 * also demand exact label equality, and candidates labelled NULL never count as predictions.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.evaluation;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.util.MentionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no fields; every method is static, so calls share no state.
 */
public class NEMentionIdentifierEvaluator {

    /**
     * Index i of both lists refers to the same document, which every scorer relies on to compare
     * views pairwise. Result layout: slots 0-2 strict untyped, 3-5 strict typed, 6-8 relaxed
     * untyped, 9-11 relaxed typed, each triple being true positives, tp+fn and tp+fp.
     */
    public static double[] eval(List<Document> docs, String gold_mention_view_name, String pred_mention_view_name){
        List<SpanLabelView> gold_mention_list = new ArrayList<>();
        List<SpanLabelView> pred_mention_list = new ArrayList<>();
        for (Document d: docs) {
            // Both views are cast to SpanLabelView, so a view of another class throws
            // ClassCastException here.
            SpanLabelView g_view = (SpanLabelView) d.getTextAnnotation().getView(gold_mention_view_name);
            SpanLabelView p_view = (SpanLabelView) d.getTextAnnotation().getView(pred_mention_view_name);
            gold_mention_list.add(g_view);
            pred_mention_list.add(p_view);
        }

        double[] untyped_res = evaluateMentionDetectionF1(gold_mention_list, pred_mention_list);
        double[] typed_res = evaluateMentionTypeF1(gold_mention_list, pred_mention_list);
        double[] untyped_res_relaxed = evaluateMentionDetectionF1Relaxed(gold_mention_list, pred_mention_list);
        double[] typed_res_relaxed = evaluateMentionTypeF1Relaxed(gold_mention_list, pred_mention_list);
        double[] res = new double[12];

        res[0] = untyped_res[0];
        res[1] = untyped_res[1];
        res[2] = untyped_res[2];

        res[3] = typed_res[0];
        res[4] = typed_res[1];
        res[5] = typed_res[2];

        res[6] = untyped_res_relaxed[0];
        res[7] = untyped_res_relaxed[1];
        res[8] = untyped_res_relaxed[2];

        res[9] = typed_res_relaxed[0];
        res[10] = typed_res_relaxed[1];
        res[11] = typed_res_relaxed[2];
        return res;
    }


    /**
     * evaluate type-ignored mention detection f1
     */
    static public double[]  evaluateMentionDetectionF1(
            List<SpanLabelView> gold_mention_list, List<SpanLabelView> candidate_mention_list) {
        // Checked only when the JVM runs with assertions enabled; the loop below reads both lists
        // with the same index.
        assert(gold_mention_list.size() == candidate_mention_list.size());
        // Counts are doubles so the precision and recall divisions below are floating point.
        double u_tp = 0, u_fn = 0, u_fp = 0;
        double gold_total = 0, cand_total = 0;
        Map<String, Double> left_mention_map = new HashMap<String, Double>();
        Map<String, Double> right_mention_map = new HashMap<String, Double>();

        // Example: gold spans [2,4) and [7,8); predictions [2,4) PER, [5,6) ORG, [7,8) NULL. The
        // NULL one is skipped, [2,4) is a true positive, [5,6) a false positive, and gold [7,8)
        // has no non-NULL match so is a false negative, giving {1, 2, 2}.
        for(int i =0 ; i < gold_mention_list.size(); i ++){
            SpanLabelView gold = gold_mention_list.get(i);
            SpanLabelView cands = candidate_mention_list.get(i);

            // gold_total counts every gold constituent while cand_total counts only non-NULL
            // candidates; both are printed as a cross-check against tp+fn and tp+fp.
            gold_total += gold.getConstituents().size();
            for (Constituent cc : cands.getConstituents()) {
                boolean found = false;
                if(cc.getLabel().equals("NULL")) continue;
                cand_total += 1;
                // Each candidate is checked on its own, so two candidates on the same gold span
                // both count as true positives.
                for (Constituent gc : gold.getConstituents()) {
                    if (cc.getStartSpan() == gc.getStartSpan() && cc.getEndSpan() == gc.getEndSpan()) {
                        u_tp += 1;
                        found = true;
                        break;
                    }
                }
                if (!found) u_fp += 1;
            }

            // for false negatives, no NULL-NULL cases
            for (Constituent gc : gold.getConstituents()) {
                // Gold views must not carry NULL-labelled mentions; enforced only under
                // assertions.
                assert(!gc.getLabel().equals("NULL"));
                boolean found = false;
                for (Constituent cc : cands.getConstituents()) {
                    // NULL candidates are skipped here too, so a gold span covered only by a NULL
                    // prediction is a false negative.
                    if(cc.getLabel().equals("NULL")) continue;
                    if (cc.getStartSpan() == gc.getStartSpan() && cc.getEndSpan() == gc.getEndSpan()) {
                        found = true;
                        break;
                    }
                }
                if (!found) u_fn += 1;
            }

        }

        System.out.println("gold_total: " + gold_total + " cand_total " + cand_total);
        System.out.println("tp+fp: " + (u_tp+u_fp) +" tp+fn: "+(u_tp+u_fn));
        System.out.println("tp: " + u_tp);

        // Precision, recall and F1 are only printed, and with zero counts the printout can show
        // NaN; the returned array keeps raw counts instead.
        double p = u_tp/(u_tp+u_fp);
        double r = u_tp/(u_tp+u_fn);
        double f1 = 2*p*r/(p+r);
        System.out.println("Untyped recall="+u_tp +"/"+(u_tp+u_fn)+"="+r
                + " precision="+u_tp+"/"+(u_tp+u_fp)+"="+p+" F1="+f1 );
        double[] res = new double[3];
        // Slot 0 is true positives, slot 1 tp+fn (gold mentions), slot 2 tp+fp (non-NULL
        // predictions).
        res[0] = u_tp;
        res[1] = u_tp + u_fn;
        res[2] = u_tp + u_fp;
        return res;
    }

    /**
     * evaluate typed mention detection f1
     */

    static public double[]evaluateMentionTypeF1(
            List<SpanLabelView> gold_mention_list, List<SpanLabelView> candidate_mention_list) {
        System.out.println(gold_mention_list.size() + " " + candidate_mention_list.size());

        assert (gold_mention_list.size() == candidate_mention_list.size());
        double u_tp = 0, u_fn = 0, u_fp = 0;

        for(int i =0 ; i < gold_mention_list.size(); i ++){
            SpanLabelView gold = gold_mention_list.get(i);
            SpanLabelView cands = candidate_mention_list.get(i);

            for (Constituent cc : cands.getConstituents()) {
                boolean found = false;
                if(cc.getLabel().equals("NULL")) continue;
                // Scanning continues past a span match with a different label, so another gold at
                // the same span carrying the predicted label can still match.
                for (Constituent gc : gold.getConstituents()) {
                    if (cc.getStartSpan() == gc.getStartSpan() && cc.getEndSpan() == gc.getEndSpan()) {
                        String coarseGoldLabel = null;
                        if (gc.getLabel().indexOf(":") != -1) {
                            coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                        } else{
                            coarseGoldLabel = gc.getLabel();
                        }
                        // Full labels must be equal, including any text after a colon: gold
                        // "ORG:Commercial" against predicted "ORG" makes the prediction a false
                        // positive and the gold a false negative.
                        if (cc.getLabel().equals(gc.getLabel())) {
                            u_tp += 1;
                            found = true;
                            break;
                        }
                    }
                }
                if (!found){
                    u_fp += 1;
                }
            }

            // for false negatives, no NULL-NULL cases
            for (Constituent gc : gold.getConstituents()) {
                assert (!gc.getLabel().equals("NULL"));
                boolean found = false;
                for (Constituent cc : cands.getConstituents()) {
                    if(cc.getLabel().equals("NULL")) continue;
                    if (cc.getStartSpan() == gc.getStartSpan() && cc.getEndSpan() == gc.getEndSpan()) {
                        String coarseGoldLabel = null;
                        if (gc.getLabel().indexOf(":") != -1) {
                            coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                        } else{
                            coarseGoldLabel = gc.getLabel();
                        }
                        // Same exact-label rule from the gold side, so recall and precision use
                        // one definition of a typed match.
                        if (cc.getLabel().equals(gc.getLabel())) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    u_fn += 1;
                }
            }

        }
        double p = u_tp/(u_tp+u_fp);
        double r = u_tp/(u_tp+u_fn);
        double f1 = 2*p*r/(p+r);
        System.out.println("Typed recall="+u_tp +"/"+(u_tp+u_fn)+"="+r
                + " precision="+u_tp+"/"+(u_tp+u_fp)+"="+p+" F1="+f1 );

        double[] res = new double[3];
        res[0] = u_tp;
        res[1] = u_tp + u_fn;
        res[2] = u_tp + u_fp;
        return res;
    }

    /**
     * evaluate type-ignored mention detection f1
     */
    static public double[] evaluateMentionDetectionF1Relaxed(
            List<SpanLabelView> gold_mention_list, List<SpanLabelView> candidate_mention_list) {
        System.out.println(gold_mention_list.size() + " " + candidate_mention_list.size());

        assert(gold_mention_list.size() == candidate_mention_list.size());
        double u_tp = 0, u_fn = 0, u_fp = 0;
        double gold_total = 0, cand_total = 0;

        for(int i =0 ; i < gold_mention_list.size(); i ++){
            SpanLabelView gold = gold_mention_list.get(i);
            SpanLabelView cands = candidate_mention_list.get(i);

            gold_total += gold.getConstituents().size();
            // matched is rebuilt for each document because gold constituents are only compared
            // within their own document.
            Set<Constituent> matched = new HashSet<Constituent>();
            for (Constituent cc : cands.getConstituents()) {
                boolean found = false;
                // NULL candidates are neither counted in cand_total nor scored as false positives.
                if(cc.getLabel().equals("NULL")) continue;
                cand_total += 1;
                for (Constituent gc : gold.getConstituents()) {
                    // A relaxed match needs overlapping spans and the same head token offset, so a
                    // prediction differing only in extra modifiers still counts; each gold is
                    // matched once, so a second prediction on it is a false positive.
                    if (MentionUtil.constituentsOverlap(cc,gc) && MentionUtil.findHeadTokenOffset(cc) == MentionUtil.findHeadTokenOffset(gc) && matched.add(gc)) {
                        u_tp += 1;
                        // Each true positive is printed with its gold constituent and label for
                        // inspection.
                        System.out.println("tp: " + gc + " " + gc.getLabel());

                        found = true;
                        break;
                    }
                }
                if (!found){
                    u_fp += 1;
                    // False positives print the predicted label and its surface text.
                    System.out.print("FP:"+cc.getLabel() + "["+cc.getSurfaceString()+"]");
                    System.out.println("");
                }
            }

            // for false negatives,
            for (Constituent gc : gold.getConstituents()) {
                assert(!gc.getLabel().equals("NULL"));
                boolean found = false;
                double maxScore = 0.0;
                // This loop does not skip NULL candidates: one lining up with the gold head never
                // sets found, but its score is kept so the FN line reports the highest such score.
                // Example: NULL candidates scoring 0.3 and 0.7 and no non-NULL match print the
                // gold with 0.7; maxScore starts at 0.0, so non-positive scores print as 0.0.
                for (Constituent cc : cands.getConstituents()) {
                    // found does not consult matched, so one candidate can keep several gold
                    // mentions from being false negatives while counting as a single true
                    // positive; tp+fn may then fall below gold_total.
                    if (MentionUtil.constituentsOverlap(cc,gc) && MentionUtil.findHeadTokenOffset(cc) == MentionUtil.findHeadTokenOffset(gc)) {
                        if(!cc.getLabel().equals("NULL")) {
                            found = true;
                            break;
                        }
                        else {
                            if(cc.getConstituentScore()>maxScore){
                                maxScore = cc.getConstituentScore();
                            }
                        }

                    }
                }
                if (!found){
                    u_fn += 1;
                    System.out.print("FN:"+gc.getLabel()+":"+maxScore+"["+gc.getSurfaceString()+"]");
                    System.out.println("");
                }
            }

        }

        // Comparing these totals with tp+fp and tp+fn shows how many gold mentions the relaxed
        // rules left uncounted.
        System.out.println("gold_total: " + gold_total + " cand_total " + cand_total);
        System.out.println("tp+fp: " + (u_tp+u_fp) +" tp+fn: "+(u_tp+u_fn));
        System.out.println("tp: " + u_tp);

        double p = u_tp/(u_tp+u_fp);
        double r = u_tp/(u_tp+u_fn);
        double f1 = 2*p*r/(p+r);
        System.out.println("Untyped Relaxed recall="+u_tp +"/"+(u_tp+u_fn)+"="+r
                + " precision="+u_tp+"/"+(u_tp+u_fp)+"="+p+" F1="+f1 );
        double[] res = new double[3];
        res[0] = u_tp;
        res[1] = u_tp + u_fn;
        res[2] = u_tp + u_fp;
        return res;
    }

    /**
     * evaluate typed mention detection f1
     */
    static public double[] evaluateMentionTypeF1Relaxed(
            List<SpanLabelView> gold_mention_list, List<SpanLabelView> candidate_mention_list) {
        System.out.println(gold_mention_list.size() + " " + candidate_mention_list.size());

        assert (gold_mention_list.size() == candidate_mention_list.size());
        double u_tp = 0, u_fn = 0, u_fp = 0;

        for(int i =0 ; i < gold_mention_list.size(); i ++){
            SpanLabelView gold = gold_mention_list.get(i);
            SpanLabelView cands = candidate_mention_list.get(i);
            // Per-document set of gold constituents already claimed by a correctly labelled
            // prediction.
            Set<Constituent> matched = new HashSet<Constituent>();

            for (Constituent cc : cands.getConstituents()) {
                boolean found = false;
                if(cc.getLabel().equals("NULL")) continue;
                for (Constituent gc : gold.getConstituents()) {
                    // Same relaxed condition as the untyped scorer: overlapping spans with equal
                    // head token offsets.
                    if (MentionUtil.constituentsOverlap(cc,gc) && MentionUtil.findHeadTokenOffset(cc) == MentionUtil.findHeadTokenOffset(gc)) {
                        String coarseGoldLabel = null;
                        if (gc.getLabel().indexOf(":") != -1) {
                            coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                        } else{
                            coarseGoldLabel = gc.getLabel();
                        }
                        // matched.add runs only after labels agree, so a gold is consumed only by
                        // a correctly labelled prediction. A second prediction with the same label
                        // on that gold fails the add and keeps scanning; two PER predictions
                        // sharing one PER gold's head give tp 1, fp 1.
                        if (cc.getLabel().equals(gc.getLabel()) && matched.add(gc)) {
                            u_tp += 1;
                            found = true;
                            break;
                        }
                    }
                }
                if (!found){
                    u_fp += 1;
                }
            }

            // for false negatives, no NULL-NULL cases
            for (Constituent gc : gold.getConstituents()) {
                assert (!gc.getLabel().equals("NULL"));
                boolean found = false;
                // The recall side ignores matched, so a gold counts as found if any non-NULL,
                // correctly labelled candidate lines up with its head.
                for (Constituent cc : cands.getConstituents()) {
                    if(cc.getLabel().equals("NULL")) continue;
                    if (MentionUtil.constituentsOverlap(cc,gc) && MentionUtil.findHeadTokenOffset(cc) == MentionUtil.findHeadTokenOffset(gc)) {
                        String coarseGoldLabel = null;
                        if (gc.getLabel().indexOf(":") != -1) {
                            coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                        } else{
                            coarseGoldLabel = gc.getLabel();
                        }
                        if (cc.getLabel().equals(gc.getLabel())) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    u_fn += 1;

                }
            }

        }
        double p = u_tp/(u_tp+u_fp);
        double r = u_tp/(u_tp+u_fn);
        double f1 = 2*p*r/(p+r);
        System.out.println("Typed Relaxed recall="+u_tp +"/"+(u_tp+u_fn)+"="+r
                + " precision="+u_tp+"/"+(u_tp+u_fp)+"="+p+" F1="+f1 );
        double[] res = new double[3];
        // Returns the same count triple as the other scorers, filling slots 9-11 of eval's result.
        res[0] = u_tp;
        res[1] = u_tp + u_fn;
        res[2] = u_tp + u_fp;
        return res;
    }
}
