/*
 * Builds a new Thrift curator Record for raw text, with an identifier computed from the text and
 * whitespace flag and an empty sorted map for each of the four view kinds, so callers can add
 * views at once.
 */
package edu.illinois.cs.cogcomp.cloud.utils;

import edu.illinois.cs.cogcomp.archive.Identifier;
import edu.illinois.cs.cogcomp.thrift.curator.Record;

import java.util.TreeMap;

public class RecordUtil
{

    public static Record getRecordFromText(String text, boolean whiteSpaced) {
        Record record = new Record();
        record.setRawText(text);
        record.setLabelViews(new TreeMap<>());
        record.setParseViews(new TreeMap<>());
        record.setClusterViews(new TreeMap<>());
        record.setViews(new TreeMap<>());
        record.setIdentifier(Identifier.getId(text, whiteSpaced));
        // Each field is also marked as set explicitly so it counts as present.
        record.setIdentifierIsSet(true);
        record.setViewsIsSet(true);
        record.setWhitespaced(whiteSpaced);
        record.setWhitespacedIsSet(true);
        record.setClusterViewsIsSet(true);
        record.setLabelViewsIsSet(true);
        record.setParseViewsIsSet(true);
        return record;
    }
}
