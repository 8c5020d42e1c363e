// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): a
// two-valued linear learner.
package edu.illinois.cs.cogcomp.lbjava.learn;

import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.lbjava.classify.ScoreSet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

/**
 * A sparse perceptron: a weight for each feature of the lexicon and a bias. The score of an example
 * is the sum of weight times strength over its features plus the bias; the example is positive when
 * the score reaches the threshold. Learning adds (for a positive label) or subtracts (for a negative
 * one) the learning rate times the features whenever the score is not past the threshold by the
 * thickness. The positive value is the second of {@link #allowableValues()} ("true" by default).
 */
public class LinearThresholdUnit extends Learner {
    protected double learningRate = 0.1;
    protected double threshold = 0;
    protected double thickness = 0;
    protected double bias = 0;
    protected double[] weights = new double[16];

    /** A unit of a {@link OneVersusAllLearner}, with the default settings. */
    LinearThresholdUnit() {}

    /** Takes the model at these files when both exist; starts empty otherwise. */
    public LinearThresholdUnit(String name, String modelFile, String lexiconFile) {
        super(name);
        loadFrom(modelFile, lexiconFile);
    }

    public double getThreshold() { return threshold; }

    public void setThreshold(double threshold) { this.threshold = threshold; }

    public String[] allowableValues() {
        String[] values = super.allowableValues();
        return values.length == 2 ? values : DiscreteFeature.BooleanValues;
    }

    protected String positiveValue() { return allowableValues()[1]; }

    protected String negativeValue() { return allowableValues()[0]; }

    /** Weight sum plus bias, not yet compared with the threshold. */
    public double score(FeatureVector features) {
        double sum = bias;
        for (int i = 0; i < features.featuresSize(); ++i) {
            int k = lexicon.lookup(features.getFeature(i), false);
            if (k >= 0 && k < weights.length) sum += weights[k] * features.getFeature(i).getStrength();
        }
        return sum;
    }

    public double score(Object example) { return score(extractor.classify(example)); }

    public void learn(FeatureVector features, String label) {
        boolean positive = positiveValue().equals(label);
        double s = score(features);
        if (positive && s < threshold + thickness) update(features, learningRate);
        else if (!positive && s >= threshold - thickness) update(features, -learningRate);
    }

    /** Adds rate times each feature's strength to its weight, and rate to the bias. */
    protected void update(FeatureVector features, double rate) {
        for (int i = 0; i < features.featuresSize(); ++i) {
            int k = lexicon.lookup(features.getFeature(i), true);
            if (k >= weights.length) weights = Arrays.copyOf(weights, Math.max(k + 1, weights.length * 2));
            weights[k] += rate * features.getFeature(i).getStrength();
        }
        bias += rate;
    }

    /** The positive value scores the distance past the threshold, the negative value its opposite. */
    public ScoreSet scores(FeatureVector features) {
        double s = score(features) - threshold;
        ScoreSet result = new ScoreSet();
        result.put(negativeValue(), -s);
        result.put(positiveValue(), s);
        return result;
    }

    public String discreteValue(Object example) {
        return score(example) >= threshold ? positiveValue() : negativeValue();
    }

    public void forget() {
        weights = new double[16];
        bias = 0;
        lexicon.clear();
    }

    protected void writeModel(PrintWriter out) {
        out.println("learningRate " + learningRate);
        out.println("threshold " + threshold);
        out.println("thickness " + thickness);
        writeWeights(out);
    }

    /** The bias, the weight count and one weight a line. */
    protected void writeWeights(PrintWriter out) {
        int n = Math.min(weights.length, lexicon.size());
        out.println("bias " + bias);
        out.println("weights " + n);
        for (int i = 0; i < n; ++i) out.println(weights[i]);
    }

    protected void readModel(BufferedReader in) throws IOException {
        learningRate = Double.parseDouble(readField(in, "learningRate"));
        threshold = Double.parseDouble(readField(in, "threshold"));
        thickness = Double.parseDouble(readField(in, "thickness"));
        readWeights(in);
    }

    protected void readWeights(BufferedReader in) throws IOException {
        bias = Double.parseDouble(readField(in, "bias"));
        int n = Integer.parseInt(readField(in, "weights"));
        weights = new double[Math.max(n, 16)];
        for (int i = 0; i < n; ++i) weights[i] = Double.parseDouble(in.readLine());
    }
}
