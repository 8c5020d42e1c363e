// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// base of every trainable classifier.
package edu.illinois.cs.cogcomp.lbjava.learn;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;
import edu.illinois.cs.cogcomp.lbjava.classify.ScoreSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A classifier that learns from examples. The extractor turns an example into features and the
 * labeler gives its gold label. A learner keeps its model in two text files: the model file
 * (parameters and weights, written by the subclass) and the lexicon file (see {@link Lexicon}).
 */
public abstract class Learner extends Classifier {
    protected Classifier labeler;
    protected Classifier extractor;
    protected Lexicon lexicon = new Lexicon();
    protected String modelLocation;
    protected String lexiconLocation;

    protected Learner() {}

    protected Learner(String name) {
        super(name);
    }

    public void setLabeler(Classifier labeler) { this.labeler = labeler; }

    public void setExtractor(Classifier extractor) { this.extractor = extractor; }

    /** The values of the labeler, when it fixes them. */
    public String[] allowableValues() {
        return labeler == null ? super.allowableValues() : labeler.allowableValues();
    }

    /** Learns from one example: its extracted features and its label. */
    public void learn(Object example) {
        if (extractor == null || labeler == null)
            throw new IllegalStateException("Learner " + name + " needs an extractor and a labeler to learn from examples.");
        learn(extractor.classify(example), labeler.discreteValue(example));
    }

    /** Learns that these features go with this label. */
    public abstract void learn(FeatureVector features, String label);

    /** A score for each value this learner may give. */
    public abstract ScoreSet scores(FeatureVector features);

    public ScoreSet scores(Object example) {
        if (extractor == null) throw new IllegalStateException("Learner " + name + " has no extractor.");
        return scores(extractor.classify(example));
    }

    /** The value with the highest score. */
    public String discreteValue(Object example) { return scores(example).highScoreValue(); }

    public Feature featureValue(Object example) {
        String value = discreteValue(example);
        return new DiscretePrimitiveStringFeature(containingPackage, name, "", value, valueIndexOf(value),
                (short) allowableValues().length);
    }

    public FeatureVector classify(Object example) { return new FeatureVector(featureValue(example)); }

    /** Called after the last example; learners that finish their model at the end override it. */
    public void doneLearning() {}

    /** Drops everything learned. */
    public abstract void forget();

    /** Where {@link #save()} writes and {@link #load()} reads. */
    public void setModelLocation(String modelFile, String lexiconFile) {
        modelLocation = modelFile;
        lexiconLocation = lexiconFile;
    }

    /** For the constructors that name model files: sets the location and takes the model when both exist. */
    protected void loadFrom(String modelFile, String lexiconFile) {
        setModelLocation(modelFile, lexiconFile);
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the model of " + name + ": " + e.getMessage(), e);
        }
    }

    public void save() throws IOException {
        if (modelLocation == null || lexiconLocation == null)
            throw new IllegalStateException("Learner " + name + " has no model location.");
        write(modelLocation, lexiconLocation);
    }

    /** Reads the model at the model location; returns false, learning nothing, if its files are missing. */
    public boolean load() throws IOException {
        if (modelLocation == null || lexiconLocation == null
                || !new File(modelLocation).isFile() || !new File(lexiconLocation).isFile()) return false;
        read(modelLocation, lexiconLocation);
        return true;
    }

    /**
     * The stub writes the model as plain UTF-8 text with a class-name line first, unlike lbjava,
     * which writes compressed binary model files, so neither can read the other's models.
     */
    public void write(String modelFile, String lexiconFile) throws IOException {
        lexicon.write(lexiconFile);
        Path path = Path.of(modelFile);
        if (path.getParent() != null) Files.createDirectories(path.getParent());
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(path, StandardCharsets.UTF_8))) {
            out.println(getClass().getName());
            writeModel(out);
        }
    }

    public void read(String modelFile, String lexiconFile) throws IOException {
        try (BufferedReader in = Files.newBufferedReader(Path.of(modelFile), StandardCharsets.UTF_8)) {
            in.readLine();
            readModel(in);
        }
        lexicon.read(lexiconFile);
    }

    /** Writes the parameters and weights, after the class-name line. */
    protected abstract void writeModel(PrintWriter out);

    /** Reads what {@link #writeModel} wrote. */
    protected abstract void readModel(BufferedReader in) throws IOException;

    /** Reads a "name value" line and gives the value. */
    protected static String readField(BufferedReader in, String fieldName) throws IOException {
        String line = in.readLine();
        if (line == null || !line.startsWith(fieldName + " "))
            throw new IOException("Model file: expected '" + fieldName + "', found '" + line + "'.");
        return line.substring(fieldName.length() + 1);
    }
}
