/*
 * Counts how well predicted mentions match gold mentions across documents, under four rules: exact
 * span, exact span plus identical label, overlap with the same head token, and overlap with the
 * same head token plus identical label. eval collects the gold and predicted span views of every
 * document into two index-aligned lists and feeds both lists to each scoring method. Each method
 * walks the documents pairwise and scans predictions against golds, then golds against
 * predictions. It prints recall, precision and F1 to standard output and returns raw counts for
 * the caller to pool. Predicted constituents labeled "NULL" never count as predictions.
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

public class NEMentionIdentifierEvaluator_orig {

    /**
     * Both views are cast to SpanLabelView, so a view of another type under either name throws
     * ClassCastException. Document i's gold view and predicted view share index i in the two
     * lists.
     */
    public static double [] eval(List<Document> docs, String gold_mention_view_name, String pred_mention_view_name) {

        List<SpanLabelView> gold_mention_list = new ArrayList();
        List<SpanLabelView> pred_mention_list = new ArrayList();

        for (Document d : docs) {
 
            SpanLabelView g_view = (SpanLabelView) d.getTextAnnotation().getView(gold_mention_view_name);
            SpanLabelView p_view = (SpanLabelView) d.getTextAnnotation().getView(pred_mention_view_name);

            gold_mention_list.add(g_view);
            pred_mention_list.add(p_view);

        }

        double[] untyped_res = evaluateMentionDetectionF1(gold_mention_list, pred_mention_list);
        double[] typed_res = evaluateMentionTypeF1(gold_mention_list, pred_mention_list);
        
        double[] untyped_res_relaxed = evaluateMentionDetectionF1Relaxed(gold_mention_list, pred_mention_list);
        double[] typed_res_relaxed = evaluateMentionTypeF1Relaxed(gold_mention_list, pred_mention_list);


        // Result layout: indices 0-2 exact untyped, 3-5 exact typed, 6-8 relaxed untyped, 9-11
        // relaxed typed. Each triple is true positives, then true positives plus false negatives,
        // then true positives plus false positives. Precision is the first value over the third,
        // recall the first over the second.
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
     * A prediction is a true positive if any gold in the same document has the same start and end
     * span; otherwise it is a false positive. A gold is a false negative unless some non-NULL
     * prediction has its exact span. Labels play no part here.
     */
    public static double[] evaluateMentionDetectionF1(List<SpanLabelView> gold_mention_list,
            List<SpanLabelView> candidate_mention_list) {

        // The assert runs only when assertions are enabled; the methods rely on index i naming the
        // same document in both lists.
        assert gold_mention_list.size() == candidate_mention_list.size();

        double u_tp = 0;
        double u_fn = 0;
        double u_fp = 0;

        // gold_total counts every gold constituent, while cand_total counts only non-NULL
        // predictions. Both are printed next to tp+fp and tp+fn as a cross-check.
        double gold_total=0;
        double cand_total = 0;

        Map<String, Double> gold_stat = new HashMap();
        Map<String, Double> cand_stat = new HashMap();

        for (int i = 0; i < gold_mention_list.size(); i++) {

            SpanLabelView gold = (SpanLabelView) gold_mention_list.get(i);
            SpanLabelView cands = (SpanLabelView) candidate_mention_list.get(i);

            /* count precision */
            gold_total += gold.getConstituents().size();

            for (Constituent cc : (List<Constituent>) cands.getConstituents()) {

                boolean found = false;

                // Skipping NULL-labeled predictions keeps them out of the true positives, the
                // false positives and cand_total.
                if (cc.getLabel().equals("NULL"))
                    continue;

                cand_total += 1.0;
                for (Constituent gc : (List<Constituent>) gold.getConstituents()) {
    
                    // Both ends must agree: a prediction spanning 3..5 does not match a gold
                    // spanning 3..6.
                    if (cc.getStartSpan() == gc.getStartSpan() && cc.getEndSpan() == gc.getEndSpan()) {
                        u_tp++;
                        found = true;
                        break;
                    }
                }
                if (!found)
                    u_fp++;
            }

            /* count recall */
            for (Constituent gc : (List<Constituent>) gold.getConstituents()) {
    
                // Gold constituents are assumed never to carry the NULL label.
                assert !gc.getLabel().equals("NULL");
                boolean found = false;
                for (Constituent cc : (List<Constituent>) cands.getConstituents()) {

                    if (cc.getLabel().equals("NULL"))
                        continue;

                    if (cc.getStartSpan() == gc.getStartSpan() && cc.getEndSpan() == gc.getEndSpan()) {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    u_fn++;
            }
        }
        
        System.out.println("gold_total: " + gold_total + " cand_total " + cand_total);
        System.out.println("tp+fp: " + (u_tp + u_fp) + " tp+fn: " + (u_tp + u_fn));

        System.out.println("tp: " + u_tp);
        // Worked example: tp=8, fp=2, fn=4 gives p=0.8, r=8/12≈0.667 and
        // f1=2·0.8·0.667/1.467≈0.727. With no predictions the division is 0/0 and yields NaN
        // rather than throwing.
        double p = u_tp / (u_tp + u_fp);
        double r = u_tp / (u_tp + u_fn);
        double f1 = 2.0 * p * r / (p + r);
        System.out.println("Untyped recall=" + u_tp + "/" + (u_tp + u_fn) + "=" + r + " precision="
                + u_tp + "/" + (u_tp + u_fp) + "=" + p + " F1=" + f1);

        // Raw counts are returned instead of ratios, so per-run numbers can be summed before
        // dividing.
        double res[] = new double[3];
        res[0] = u_tp;
        res[1] = u_tp + u_fn; // # of golds
        res[2] = u_tp + u_fp; // # of predictions
        return res;
    }

    /**
     * Same exact-span test as the untyped version, but the prediction's label must also equal the
     * gold's full label. Example: gold "ORG" and prediction "PER" on the same span add one false
     * positive and one false negative and no true positive.
     */
    public static double[] evaluateMentionTypeF1(List<SpanLabelView> gold_mention_list,
            List<SpanLabelView> candidate_mention_list) {

        System.out.println(gold_mention_list.size() + " " + candidate_mention_list.size());
        assert gold_mention_list.size() == candidate_mention_list.size();

        double u_tp = 0;
        double u_fn = 0;
        double u_fp = 0;

        for (int i = 0; i < gold_mention_list.size(); i++) {

            SpanLabelView gold = (SpanLabelView) gold_mention_list.get(i);
            SpanLabelView cands = (SpanLabelView) candidate_mention_list.get(i);

            /* count precision */
            for (Constituent cc : (List<Constituent>) cands.getConstituents()) {

                boolean found = false;

                if (cc.getLabel().equals("NULL"))
                    continue;

                for (Constituent gc : (List<Constituent>) gold.getConstituents()) {

                    // Span mismatches are skipped first, so only golds with an identical span
                    // reach the label check.
                    if (cc.getStartSpan() != gc.getStartSpan() || cc.getEndSpan() != gc.getEndSpan())
                        continue;

                    String coarseGoldLabel = null;
                    if (gc.getLabel().indexOf(":") != -1)
                        coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                    else
                        coarseGoldLabel = gc.getLabel();

                    // The comparison uses the complete gold label string, including any part after
                    // a colon.
                    if (cc.getLabel().equals(gc.getLabel())) {

                        u_tp++;
                        found = true;
                        break;
                    }
                }
                if (!found)
                    u_fp++;
            }

            /* count recall */
            for (Constituent gc : (List<Constituent>) gold.getConstituents()) {

                assert !gc.getLabel().equals("NULL");
                boolean found = false;
                for (Constituent cc : (List<Constituent>) cands.getConstituents()) {
                    // NULL predictions and predictions with a different span are ignored when
                    // looking for a match for this gold.
                    if (cc.getLabel().equals("NULL") || cc.getStartSpan() != gc.getStartSpan()
                            || cc.getEndSpan() != gc.getEndSpan())
                        continue;

                    String coarseGoldLabel = null;
                    if (gc.getLabel().indexOf(":") != -1)
                        coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                    else
                        coarseGoldLabel = gc.getLabel();

                    if (cc.getLabel().equals(gc.getLabel())) {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    u_fn++;
            }
        }

        // These ratios are only printed; the triple returned below carries the raw counts.
        double p = u_tp / (u_tp + u_fp);
        double r = u_tp / (u_tp + u_fn);
        double f1 = 2.0 * p * r / (p + r);
        System.out.println("Typed recall=" + u_tp + "/" + (u_tp + u_fn) + "=" + r + " precision="
                + u_tp + "/" + (u_tp + u_fp) + "=" + p + " F1=" + f1);

        double res[] = new double[3];
        res[0] = u_tp;
        res[1] = u_tp + u_fn; // # of golds
        res[2] = u_tp + u_fp; // # of predictions
        return res;
    }
    
    /**
     * Relaxed untyped scoring: a prediction matches a gold when MentionUtil reports that they
     * overlap and both have the same head token offset. Precision counting is one-to-one through
     * the matched set.
     */
    public static double[] evaluateMentionDetectionF1Relaxed(List<SpanLabelView> gold_mention_list,
            List<SpanLabelView> candidate_mention_list) {

        System.out.println(gold_mention_list.size() + " " + candidate_mention_list.size());
        assert gold_mention_list.size() == candidate_mention_list.size();

        double u_tp = 0;
        double u_fn = 0;
        double u_fp = 0;

        double gold_total=0;
        double cand_total = 0;

        for (int i = 0; i < gold_mention_list.size(); i++) {

            SpanLabelView gold = (SpanLabelView) gold_mention_list.get(i);
            SpanLabelView cands = (SpanLabelView) candidate_mention_list.get(i);

            /* count precision */
            gold_total += gold.getConstituents().size();
            // matched is rebuilt for every document, so each gold can take at most one prediction
            // within its own document.
            Set<Constituent> matched = new HashSet<Constituent>();

            for (Constituent cc : (List<Constituent>) cands.getConstituents()) {

                boolean found = false;

                if (cc.getLabel().equals("NULL"))
                    continue;

                cand_total += 1.0;
                for (Constituent gc : (List<Constituent>) gold.getConstituents()) {
    
                    // A single prediction is matched to the first qualifying gold not matched yet
                    // and counted once, even if several golds overlap it; a second prediction on
                    // the same gold is a false positive.
                    if (MentionUtil.constituentsOverlap(cc, gc) && MentionUtil.findHeadTokenOffset(cc) == MentionUtil.findHeadTokenOffset(gc) && matched.add(gc)) {
                        u_tp++;
                        found = true;

                        // Every true positive and false positive is printed with its label, giving
                        // a per-mention trace on standard output.
                        System.out.println("tp: " + gc + " " + gc.getLabel());
                        break;
                    }
                }
                if (!found){
                    u_fp++;
                    System.out.print("FP:" + cc.getLabel() + "[" + cc.getSurfaceString() + "]");
                    System.out.println("");
                }

            }

            /* count recall */
            for (Constituent gc : (List<Constituent>) gold.getConstituents()) {
    
                assert !gc.getLabel().equals("NULL");
                boolean found = false;
                double maxScore = 0.0;
                // Recall ignores matched, so a gold counts as found if any overlapping non-NULL
                // prediction shares its head, even one already credited to another gold.
                for (Constituent cc : (List<Constituent>) cands.getConstituents()) {

                    if (MentionUtil.constituentsOverlap(cc, gc) && MentionUtil.findHeadTokenOffset(cc) == MentionUtil.findHeadTokenOffset(gc)) {

                        // NULL-labeled predictions that overlap the gold do not satisfy it, and
                        // the scan keeps going. Their highest score is kept for the FN line.
                        // Example: two such predictions scored 0.3 and 0.6 and no non-NULL match
                        // print the gold as FN with 0.6. Because maxScore starts at 0.0, only
                        // positive scores appear.
                        if (!cc.getLabel().equals("NULL")){
                            found = true;
                            break;
                        }else{
                            if (cc.getConstituentScore() > maxScore)
                                maxScore = cc.getConstituentScore();
                        }
                    }
                }
                if (!found){
                    u_fn++;
                    System.out.print("FN:" + gc.getLabel() + ":" + maxScore + "[" + gc.getSurfaceString() + "]");
                    System.out.println("");
                }
            }
        }
        
        System.out.println("gold_total: " + gold_total + " cand_total " + cand_total);
        System.out.println("tp+fp: " + (u_tp + u_fp) + " tp+fn: " + (u_tp + u_fn));

        System.out.println("tp: " + u_tp);
        // With no non-NULL predictions, p is 0/0 = NaN.
        double p = u_tp / (u_tp + u_fp);
        double r = u_tp / (u_tp + u_fn);
        double f1 = 2.0 * p * r / (p + r);
        System.out.println("Untyped Relaxed recall=" + u_tp + "/" + (u_tp + u_fn) + "=" + r + " precision="
                + u_tp + "/" + (u_tp + u_fp) + "=" + p + " F1=" + f1);

        double res[] = new double[3];
        res[0] = u_tp;
        res[1] = u_tp + u_fn; // # of golds
        res[2] = u_tp + u_fp; // # of predictions
        return res;
    }

    /**
     * Relaxed typed scoring: a match needs overlap, the same head token offset and an identical
     * full label. A gold is consumed only by a prediction that also matches its label.
     */
    public static double[] evaluateMentionTypeF1Relaxed(List<SpanLabelView> gold_mention_list, List<SpanLabelView> candidate_mention_list) {

        System.out.println(gold_mention_list.size() + " " + candidate_mention_list.size());
        assert gold_mention_list.size() == candidate_mention_list.size();

        double u_tp = 0;
        double u_fn = 0;
        double u_fp = 0;

        for (int i = 0; i < gold_mention_list.size(); ++i) {

            SpanLabelView gold = (SpanLabelView) gold_mention_list.get(i);
            SpanLabelView cands = (SpanLabelView) candidate_mention_list.get(i);

            /* count precision */
            Set<Constituent> matched = new HashSet<Constituent>();
            for (Constituent cc : (List<Constituent>) cands.getConstituents()) {

                boolean found = false;

                if (cc.getLabel().equals("NULL"))
                    continue;

                for (Constituent gc : (List<Constituent>) gold.getConstituents()) {

                    if (MentionUtil.constituentsOverlap(cc, gc) && MentionUtil.findHeadTokenOffset(cc) == MentionUtil.findHeadTokenOffset(gc)) {


                        String coarseGoldLabel = null;
                        if (gc.getLabel().indexOf(":") != -1)
                            coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                        else
                            coarseGoldLabel = gc.getLabel();

                        // The label check runs before matched.add, so a wrongly labeled prediction
                        // never marks the gold as used. Swapping the operands would let it block a
                        // later correct prediction.
                        if (cc.getLabel().equals(gc.getLabel()) && matched.add(gc)) {

                            u_tp++;
                            found = true;
                            break;
                        }
                    }
                }
                if (!found)
                    u_fp++;
            }

            /* count recall */
            for (Constituent gc : (List<Constituent>) gold.getConstituents()) {

                assert !gc.getLabel().equals("NULL");
                boolean found = false;
                for (Constituent cc : (List<Constituent>) cands.getConstituents()) {
                    // A candidate must be non-NULL, overlap the gold and share its head token
                    // offset before its label is compared.
                    if (cc.getLabel().equals("NULL") || !MentionUtil.constituentsOverlap(cc, gc) || MentionUtil.findHeadTokenOffset(cc) != MentionUtil.findHeadTokenOffset(gc))
                        continue;

                    String coarseGoldLabel = null;
                    if (gc.getLabel().indexOf(":") != -1)
                        coarseGoldLabel = gc.getLabel().substring(0, gc.getLabel().indexOf(":"));
                    else
                        coarseGoldLabel = gc.getLabel();

                    if (cc.getLabel().equals(gc.getLabel())) {
                        found = true;
                        break;
                    }
                }
                if (!found)
                    u_fn++;
            }
        }

        // Same precision, recall and F1 formulas as the other three methods, printed for the typed
        // relaxed case.
        double p = u_tp / (u_tp + u_fp);
        double r = u_tp / (u_tp + u_fn);
        double f1 = 2.0 * p * r / (p + r);
        System.out.println("Typed Relaxed recall=" + u_tp + "/" + (u_tp + u_fn) + "=" + r + " precision="
                + u_tp + "/" + (u_tp + u_fp) + "=" + p + " F1=" + f1);

        // Slot 1 counts golds as true positives plus false negatives; slot 2 counts predictions as
        // true positives plus false positives.
        double res[] = new double[3];
        res[0] = u_tp;
        res[1] = u_tp + u_fn; // # of golds
        res[2] = u_tp + u_fp; // # of predictions
        return res;
    }
}
