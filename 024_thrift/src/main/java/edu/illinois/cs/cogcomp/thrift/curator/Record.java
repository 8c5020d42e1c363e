/*
 * Plain serializable holder for one document: its identifier, raw text, a whitespace-tokenized
 * flag, and four maps of named views by kind (labelings, clusterings, forests and generic views).
 * Object fields are "set" when non-null, so each setXIsSet(false) clears the field and
 * setXIsSet(true) changes nothing. Only the boolean flag keeps a separate set marker.
 */
package edu.illinois.cs.cogcomp.thrift.curator;

import edu.illinois.cs.cogcomp.thrift.base.Clustering;
import edu.illinois.cs.cogcomp.thrift.base.Forest;
import edu.illinois.cs.cogcomp.thrift.base.Labeling;
import edu.illinois.cs.cogcomp.thrift.base.View;

import java.io.Serializable;
import java.util.Map;

/**
 * A document for the annotation services: its identifier, raw text, whether it is
 * whitespace-tokenized, and the views added to it by name (same names as MultiRecord). A plain
 * class, carried as JSON. Object fields count as set when non-null.
 */
public class Record implements Serializable {

    /**
     * Null means unset for this field and for each of the map fields below.
     */
    private String identifier;
    private String rawText;
    private Map<String, Labeling> labelViews;
    private Map<String, Clustering> clusterViews;
    private Map<String, Forest> parseViews;
    private Map<String, View> views;
    private boolean whitespaced;
    /**
     * Transient, so this marker is left out of Java serialization and reads as false after
     * deserializing.
     */
    private transient boolean whitespacedIsSet;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIdentifierIsSet(boolean value) {
        // Passing true does nothing, because a field can only become set by assigning a non-null
        // value.
        if (!value) {
            identifier = null;
        }
    }

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public Map<String, Labeling> getLabelViews() {
        return labelViews;
    }

    public void setLabelViews(Map<String, Labeling> labelViews) {
        this.labelViews = labelViews;
    }

    public void setLabelViewsIsSet(boolean value) {
        if (!value) {
            labelViews = null;
        }
    }

    /**
     * clusterViews, parseViews and views have setters here but no getters.
     */
    public void setClusterViews(Map<String, Clustering> clusterViews) {
        this.clusterViews = clusterViews;
    }

    public void setClusterViewsIsSet(boolean value) {
        if (!value) {
            clusterViews = null;
        }
    }

    public void setParseViews(Map<String, Forest> parseViews) {
        this.parseViews = parseViews;
    }

    public void setParseViewsIsSet(boolean value) {
        if (!value) {
            parseViews = null;
        }
    }

    public void setViews(Map<String, View> views) {
        this.views = views;
    }

    public void setViewsIsSet(boolean value) {
        if (!value) {
            views = null;
        }
    }

    public boolean isWhitespaced() {
        return whitespaced;
    }

    public void setWhitespaced(boolean whitespaced) {
        this.whitespaced = whitespaced;
        // Assigning the flag also marks it set, so false counts as an explicit value.
        this.whitespacedIsSet = true;
    }

    public void setWhitespacedIsSet(boolean value) {
        // Clearing the marker leaves whitespaced itself unchanged, so isWhitespaced still returns
        // the last value given.
        this.whitespacedIsSet = value;
    }
}
