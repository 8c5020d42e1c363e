// Stand-in for the reading framework's readingCore.evaluation.Result (the maker's library; no public
// registry serves it); written from this project's callers: counts of correct, gold and predicted items,
// summed over documents.
package edu.illinois.cs.cogcomp.readingCore.evaluation;

public class Result {

    private int correct;
    private int gold;
    private int predicted;

    public void addCounts(int correct, int gold, int predicted) {
        this.correct += correct;
        this.gold += gold;
        this.predicted += predicted;
    }

    public void add(Result other) {
        addCounts(other.correct, other.gold, other.predicted);
    }

    public double getPrecision() {
        return predicted == 0 ? 0 : (double) correct / predicted;
    }

    public double getRecall() {
        return gold == 0 ? 0 : (double) correct / gold;
    }

    public double getF1() {
        double p = getPrecision(), r = getRecall();
        return p + r == 0 ? 0 : 2 * p * r / (p + r);
    }

    @Override
    public String toString() {
        return String.format("correct=%d gold=%d predicted=%d precision=%.4f recall=%.4f F1=%.4f", correct, gold,
                predicted, getPrecision(), getRecall(), getF1());
    }
}
