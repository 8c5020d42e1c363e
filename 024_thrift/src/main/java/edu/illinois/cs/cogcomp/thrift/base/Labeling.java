/*
 * Thrift struct holding a list of Relation labels (field id 1) and a source string (field id 2),
 * where null means unset. Write emits only the non-null fields and then a stop marker. Read fills
 * a field only when both its id and its wire type match and skips everything else. equals,
 * hashCode and compareTo all go through the same two fields, and the copy constructor clones each
 * Relation so the copy is independent.
 */
package edu.illinois.cs.cogcomp.thrift.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct for one layer of labelled character spans (each a Relation with start, ending and
 * label) and the source that made it. Being set means being non-null for both fields.
 */
public class Labeling implements TBase<Labeling, Labeling._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("Labeling");
    /**
     * The ids 1 and 2 here must match _Fields and the ids tested in read, or written fields would
     * be skipped on reading.
     */
    private static final TField LABELS_FIELD_DESC = new TField("labels", TType.LIST, (short) 1);
    private static final TField SOURCE_FIELD_DESC = new TField("source", TType.STRING, (short) 2);

    /**
     * Public and nullable: null means "not set" everywhere in this class, including in write and
     * compareTo.
     */
    public List<Relation> labels;
    public String source;

    public static enum _Fields implements TFieldIdEnum {
        LABELS((short) 1, "labels"),
        SOURCE((short) 2, "source");

        private final short _thriftId;
        private final String _fieldName;

        /**
         * Any id other than 1 or 2 gives null, so fieldForId returns null for unknown ids.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return LABELS;
                case 2:
                    return SOURCE;
                default:
                    return null;
            }
        }

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // labels has DEFAULT requirement and source is OPTIONAL; the list metadata names Relation
        // as the element struct.
        tmpMap.put(_Fields.LABELS, new FieldMetaData("labels", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, Relation.class))));
        tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        // The map is made unmodifiable before it is registered, so callers cannot change the
        // shared metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Labeling.class, metaDataMap);
    }

    public Labeling() {
    }

    /**
     * Deep copy: each Relation is copied, so the two labelings share no mutable state.
     */
    public Labeling(Labeling other) {
        // A null list stays null in the copy instead of becoming empty, which keeps isSet and
        // equals consistent with the original.
        if (other.labels != null) {
            labels = new ArrayList<Relation>();
            for (Relation r : other.labels) {
                labels.add(new Relation(r));
            }
        }
        // The source String is shared rather than copied, which is harmless because String is
        // immutable.
        source = other.source;
    }

    public Labeling deepCopy() {
        return new Labeling(this);
    }

    public void clear() {
        labels = null;
        source = null;
    }

    public List<Relation> getLabels() {
        return labels;
    }

    public Labeling setLabels(List<Relation> labels) {
        this.labels = labels;
        return this;
    }

    /**
     * The list is created on first add, so adding to an unset labeling makes labels set with one
     * element.
     */
    public void addToLabels(Relation elem) {
        if (labels == null) {
            labels = new ArrayList<Relation>();
        }
        labels.add(elem);
    }

    public String getSource() {
        return source;
    }

    public Labeling setSource(String source) {
        this.source = source;
        return this;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public boolean isSet(_Fields field) {
        // A field counts as set exactly when its value is non-null.
        return getFieldValue(field) != null;
    }

    public Object getFieldValue(_Fields field) {
        // Any field other than LABELS is treated as SOURCE; the same two-way split is used in
        // setFieldValue.
        return field == _Fields.LABELS ? labels : source;
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        if (field == _Fields.LABELS) {
            // The cast is unchecked: a non-List value throws ClassCastException here, but a list
            // of the wrong element type fails only later, when an element is used.
            labels = (List<Relation>) value;
        } else {
            source = (String) value;
        }
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            // Both the id and the type must match; a field 1 sent with another wire type falls
            // through to the skip branch below.
            if (field.id == 1 && field.type == TType.LIST) {
                TList list = iprot.readListBegin();
                // The list is presized from the header count, and each element is read by Relation
                // itself in order.
                labels = new ArrayList<Relation>(list.size);
                for (int i = 0; i < list.size; i++) {
                    Relation elem = new Relation();
                    elem.read(iprot);
                    labels.add(elem);
                }
                iprot.readListEnd();
            } else if (field.id == 2 && field.type == TType.STRING) {
                source = iprot.readString();
            } else {
                // Unknown or mistyped fields are skipped by type so that reading continues in step
                // with the stream.
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // Null fields are left out entirely rather than written empty, so a round trip keeps them
        // null.
        if (labels != null) {
            oprot.writeFieldBegin(LABELS_FIELD_DESC);
            // The list header declares STRUCT elements and the exact size, and the reader relies
            // on that count.
            oprot.writeListBegin(new TList(TType.STRUCT, labels.size()));
            for (Relation elem : labels) {
                elem.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (source != null) {
            oprot.writeFieldBegin(SOURCE_FIELD_DESC);
            oprot.writeString(source);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public boolean equals(Object that) {
        if (!(that instanceof Labeling)) {
            return false;
        }
        Labeling other = (Labeling) that;
        // Null-aware comparison: two unset fields are equal, while an unset field never equals a
        // set one.
        return (labels == null ? other.labels == null : labels.equals(other.labels))
                && (source == null ? other.source == null : source.equals(other.source));
    }

    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal labelings hash
        // alike.
        return new HashCodeBuilder().append(labels).append(source).toHashCode();
    }

    public int compareTo(Labeling other) {
        // Fields are compared in enum order, labels before source. An unset field sorts before a
        // set one, since Boolean false compares below true. When both are set, the values are
        // compared with TBaseHelper; for example, null labels against a non-null list gives a
        // negative result at once.
        for (_Fields field : _Fields.values()) {
            int lastComparison = Boolean.valueOf(isSet(field)).compareTo(other.isSet(field));
            if (lastComparison == 0 && isSet(field)) {
                lastComparison = TBaseHelper.compareTo(getFieldValue(field), other.getFieldValue(field));
            }
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public String toString() {
        return "Labeling(labels:" + labels + ", source:" + source + ")";
    }
}
