/*
 * Checks that the Thrift-generated structs survive serialization. roundTrip writes an object with
 * the binary protocol, reads it into a fresh instance, and requires equals to be true and
 * compareTo to return 0. readPastUnknownField injects a field of unknown id into the JSON form and
 * requires the reader to skip it. The types covered are Relation, Record, and both the archive and
 * curator MultiRecord.
 */
package edu.illinois.cs.cogcomp.thrift;

import edu.illinois.cs.cogcomp.thrift.archive.Record;
import edu.illinois.cs.cogcomp.thrift.base.Clustering;
import edu.illinois.cs.cogcomp.thrift.base.Forest;
import edu.illinois.cs.cogcomp.thrift.base.Labeling;
import edu.illinois.cs.cogcomp.thrift.base.Relation;
import edu.illinois.cs.cogcomp.thrift.base.View;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.junit.Test;

import static org.junit.Assert.*;

public class RoundTripTest {

    /**
     * Fills and returns the given empty instance, so callers can inspect the copy. The cast to
     * Comparable relies on the generated structs implementing it.
     */
    private static <T extends TBase<?, ?>> T roundTrip(T original, T empty) throws Exception {
        byte[] bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(original);
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(empty, bytes);
        assertEquals(original, empty);
        assertEquals(0, ((Comparable<T>) original).compareTo(empty));
        return empty;
    }

    /** Reads the JSON of the original with a field of unknown id 99 in front of its own fields. */
    private static <T extends TBase<?, ?>> void readPastUnknownField(T original, T empty) throws Exception {
        String json = new TSerializer(new TJSONProtocol.Factory()).toString(original, "UTF-8");
        // substring(1) drops the opening brace, and the prefix puts the brace back followed by
        // field 99 as a string. So {"1":{"str":"id1"},...} becomes
        // {"99":{"str":"x"},"1":{"str":"id1"},...}.
        new TDeserializer(new TJSONProtocol.Factory()).deserialize(empty, "{\"99\":{\"str\":\"x\"}," + json.substring(1), "UTF-8");
        assertEquals(original, empty);
    }

    @Test
    public void archiveRecordsSkipUnknownFieldsOverJson() throws Exception {
        readPastUnknownField(new Record("id1", "John visited Paris."), new Record());
        readPastUnknownField(new edu.illinois.cs.cogcomp.thrift.archive.MultiRecord("m1", Arrays.asList("id1", "id2")),
                new edu.illinois.cs.cogcomp.thrift.archive.MultiRecord());
    }

    @Test
    public void recordsSurviveBinaryProtocol() throws Exception {
        // The setters return the struct, so the label, source and score are set in one chain.
        Relation john = new Relation(0, 4).setLabel("PER").setSource("ner").setScore(0.5);
        Labeling ner = new Labeling().setLabels(Arrays.asList(john, new Relation(15, 20))).setSource("ner");
        Map<String, Labeling> labelViews = Collections.singletonMap("ner", ner);

        roundTrip(john, new Relation());

        // Sets empty nested Forest, Clustering and View structs, so that present-but-empty fields
        // are also written and read.
        Record record = new Record("id1", "John visited Paris.").setNer(ner).setDep(new Forest())
                .setCoref(new Clustering()).setLabel_views(labelViews)
                .setViews(Collections.singletonMap("v", new View()));
        Record copy = roundTrip(record, new Record());
        // Reads back the label of the first relation, which shows that nested lists came through
        // intact.
        assertEquals("PER", copy.getNer().getLabels().get(0).getLabel());

        roundTrip(new edu.illinois.cs.cogcomp.thrift.archive.MultiRecord("m1", Arrays.asList("id1", "id2"))
                .setLabel_views(labelViews).setCoref(new Clustering()),
                new edu.illinois.cs.cogcomp.thrift.archive.MultiRecord());

        // The curator MultiRecord is built with its full constructor, filling every map with one
        // entry.
        roundTrip(new edu.illinois.cs.cogcomp.thrift.curator.MultiRecord("m2", Arrays.asList("id1"), labelViews,
                Collections.singletonMap("c", new Clustering()), Collections.singletonMap("p", new Forest()),
                Collections.singletonMap("v", new View())),
                new edu.illinois.cs.cogcomp.thrift.curator.MultiRecord());
    }
}
