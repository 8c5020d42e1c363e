/*
 * Holds one relation record with two required integer positions (start, ending) and an optional
 * label, source and score, and moves it to and from a Thrift protocol stream. The two strings
 * count as present when they are non-null, while start, ending and score each track presence in
 * one bit of a shared BitSet that the setters, unset methods, read and the copy constructor keep
 * in step. read fills the object field by field until a stop marker and then insists that both
 * required positions arrived; write always emits the required pair and emits the optional fields
 * only when present. The _Fields enum and the static metaDataMap let generic Thrift code look
 * fields up by id or name and learn each one's wire type and requirement.
 */
package edu.illinois.cs.cogcomp.thrift.base;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Relation implements TBase<Relation, Relation._Fields>, Serializable, Cloneable {
    /**
     * Struct and field descriptors used by write; the type bytes are Thrift type codes (8 = I32,
     * 11 = STRING, 4 = DOUBLE) and the shorts are the wire field ids that read's switch matches
     * on.
     */
    private static final TStruct STRUCT_DESC = new TStruct("Relation");

    private static final TField START_FIELD_DESC = new TField("start", (byte)8, (short)1);
    private static final TField ENDING_FIELD_DESC = new TField("ending", (byte)8, (short)2);
    private static final TField LABEL_FIELD_DESC = new TField("label", (byte)11, (short)3);
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte)11, (short)4);
    private static final TField SCORE_FIELD_DESC = new TField("score", (byte)4, (short)5);

    /**
     * Public fields can be assigned directly, which changes the value but not the presence bit;
     * the setters keep both in step.
     */
    public int start;
    public int ending;
    public String label;

    public String source;

    public double score;


    public Relation() {
    }

    /**
     * Sets both required positions and marks them present, so an object built here passes read's
     * required-field checks once written and read back.
     */
    public Relation(int start, int ending) {
        this();
        this.start = start;
        this.setStartIsSet(true);
        this.ending = ending;
        this.setEndingIsSet(true);
    }

    /**
     * Copies the presence bits first so the copy reports the same set or unset state; Strings are
     * immutable, so sharing the label and source references gives an independent copy.
     */
    public Relation(Relation other) {
        // The bit vector is already initialised here because field initializers run before any
        // constructor body, whatever their textual position.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.start = other.start;
        this.ending = other.ending;
        if(other.isSetLabel()) {
            this.label = other.label;
        }

        if(other.isSetSource()) {
            this.source = other.source;
        }

        this.score = other.score;
    }

    /**
     * Same result as the copy constructor; clone below is kept as a deprecated alias.
     */
    public Relation deepCopy() {
        return new Relation(this);
    }

    /**
     * Returns null for an unknown id instead of throwing; callers needing a guaranteed field use
     * findByThriftIdOrThrow.
     */
    public Relation._Fields fieldForId(int fieldId) { return Relation._Fields.findByThriftId(fieldId); }

    @Deprecated
    public Relation clone() {
        return new Relation(this);
    }

    /**
     * Resets every field to its default and marks all five as absent; nulling label and source is
     * what marks those two unset.
     */
    public void clear() {
        this.setStartIsSet(false);
        this.start = 0;
        this.setEndingIsSet(false);
        this.ending = 0;
        this.label = null;
        this.source = null;
        this.setScoreIsSet(false);
        this.score = 0.0D;
    }

    public int getStart() {
        return this.start;
    }

    public Relation setStart(int start) {
        this.start = start;
        this.setStartIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored int remains, but compareTo and toString-style
     * checks now treat the field as absent.
     */
    public void unsetStart() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetStart() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Bit 0 of the shared vector belongs to start, bit 1 to ending and bit 2 to score, matching
     * the private index constants.
     */
    public void setStartIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getEnding() {
        return this.ending;
    }

    public Relation setEnding(int ending) {
        this.ending = ending;
        this.setEndingIsSet(true);
        return this;
    }

    public void unsetEnding() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetEnding() {
        return this.__isset_bit_vector.get(1);
    }

    public void setEndingIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public String getLabel() {
        return this.label;
    }

    public Relation setLabel(String label) {
        this.label = label;
        return this;
    }

    public void unsetLabel() {
        this.label = null;
    }

    public boolean isSetLabel() {
        return this.label != null;
    }

    /**
     * There is no separate flag for a string, so passing true changes nothing; only false has an
     * effect, by dropping the value.
     */
    public void setLabelIsSet(boolean value) {
        if(!value) {
            this.label = null;
        }

    }

    public String getSource() {
        return this.source;
    }

    public Relation setSource(String source) {
        this.source = source;
        return this;
    }

    public void unsetSource() {
        this.source = null;
    }

    public boolean isSetSource() {
        return this.source != null;
    }

    public void setSourceIsSet(boolean value) {
        if(!value) {
            this.source = null;
        }

    }

    public double getScore() {
        return this.score;
    }

    public Relation setScore(double score) {
        this.score = score;
        this.setScoreIsSet(true);
        return this;
    }

    public void unsetScore() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetScore() {
        return this.__isset_bit_vector.get(2);
    }

    public void setScoreIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * A null value unsets the field; a non-null value must be the boxed type of that field
     * (Integer, String or Double) or the cast throws ClassCastException.
     */
    public void setFieldValue(Relation._Fields field, Object value) {
        switch(field) {
            case START:
                if(value == null) {
                    this.unsetStart();
                } else {
                    this.setStart(((Integer)value).intValue());
                }
                break;
            case ENDING:
                if(value == null) {
                    this.unsetEnding();
                } else {
                    this.setEnding(((Integer)value).intValue());
                }
                break;
            case LABEL:
                if(value == null) {
                    this.unsetLabel();
                } else {
                    this.setLabel((String)value);
                }
                break;
            case SOURCE:
                if(value == null) {
                    this.unsetSource();
                } else {
                    this.setSource((String)value);
                }
                break;
            case SCORE:
                if(value == null) {
                    this.unsetScore();
                } else {
                    this.setScore(((Double)value).doubleValue());
                }
        }

    }

    /**
     * Translates a wire id to its enum constant first, so an unknown id throws
     * IllegalArgumentException before any field is touched.
     */
    public void setFieldValue(int fieldID, Object value) {
        this.setFieldValue(Relation._Fields.findByThriftIdOrThrow(fieldID), value);
    }

    /**
     * Primitive fields come back boxed; for an unset label or source the result is null, but unset
     * primitives still return their stored number.
     */
    public Object getFieldValue(Relation._Fields field) {
        switch(field) {
            case START:
                return new Integer(this.getStart());
            case ENDING:
                return new Integer(this.getEnding());
            case LABEL:
                return this.getLabel();
            case SOURCE:
                return this.getSource();
            case SCORE:
                return new Double(this.getScore());
            // Reachable only if a constant is added to _Fields without a case here; a null field
            // throws NullPointerException at the switch itself.
            default:
                throw new IllegalStateException();
        }
    }

    public Object getFieldValue(int fieldId) {
        return this.getFieldValue(Relation._Fields.findByThriftIdOrThrow(fieldId));
    }

    /**
     * Dispatches to the per-field presence test, so the answer comes from the bit vector for
     * start, ending and score and from a null check for label and source.
     */
    public boolean isSet(Relation._Fields field) {
        switch(field) {
            case START:
                return this.isSetStart();
            case ENDING:
                return this.isSetEnding();
            case LABEL:
                return this.isSetLabel();
            case SOURCE:
                return this.isSetSource();
            case SCORE:
                return this.isSetScore();
            default:
            throw new IllegalStateException();
        }
    }

    public boolean isSet(int fieldID) {
        return this.isSet(Relation._Fields.findByThriftIdOrThrow(fieldID));
    }

    public boolean equals(Object that) {
        if(that == null) {
            return false;
        } else {
            // Any non-Relation argument is unequal; a Relation goes to the typed overload.
            return that instanceof Relation?this.equals((Relation)that):false;
        }
    }

    /**
     * Start and ending are treated as always present, so they are compared by value even when
     * their bits are clear; each optional field matches only if both sides lack it or both hold
     * equal values.
     */
    public boolean equals(Relation that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_start = true;
            boolean that_present_start = true;
            if(this_present_start || that_present_start) {
                if(!this_present_start || !that_present_start) {
                    return false;
                }

                if(this.start != that.start) {
                    return false;
                }
            }

            boolean this_present_ending = true;
            boolean that_present_ending = true;
            if(this_present_ending || that_present_ending) {
                if(!this_present_ending || !that_present_ending) {
                    return false;
                }

                if(this.ending != that.ending) {
                    return false;
                }
            }

            boolean this_present_label = this.isSetLabel();
            boolean that_present_label = that.isSetLabel();
            // If exactly one side has a label the objects differ; if both do, the strings are
            // compared by content.
            if(this_present_label || that_present_label) {
                if(!this_present_label || !that_present_label) {
                    return false;
                }

                if(!this.label.equals(that.label)) {
                    return false;
                }
            }

            boolean this_present_source = this.isSetSource();
            boolean that_present_source = that.isSetSource();
            if(this_present_source || that_present_source) {
                if(!this_present_source || !that_present_source) {
                    return false;
                }

                if(!this.source.equals(that.source)) {
                    return false;
                }
            }

            boolean this_present_score = this.isSetScore();
            boolean that_present_score = that.isSetScore();
            if(this_present_score || that_present_score) {
                if(!this_present_score || !that_present_score) {
                    return false;
                }

                if(this.score != that.score) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Mixes in each field's presence flag before its value, in the same order and with the same
     * present rules as equals, so equal objects produce equal hash codes.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_start = true;
        builder.append(present_start);
        if(present_start) {
            builder.append(this.start);
        }

        boolean present_ending = true;
        builder.append(present_ending);
        if(present_ending) {
            builder.append(this.ending);
        }

        boolean present_label = this.isSetLabel();
        builder.append(present_label);
        if(present_label) {
            builder.append(this.label);
        }

        boolean present_source = this.isSetSource();
        builder.append(present_source);
        if(present_source) {
            builder.append(this.source);
        }

        boolean present_score = this.isSetScore();
        builder.append(present_score);
        if(present_score) {
            builder.append(this.score);
        }

        return builder.toHashCode();
    }

    /**
     * Orders first by class name when classes differ, then field by field in id order; for each
     * field the presence flags are compared first, and Boolean ordering puts an unset field before
     * a set one.
     */
    public int compareTo(Relation other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            Relation typedOther = other;
            // Example: this has start unset and other has it set, so
            // Boolean.FALSE.compareTo(Boolean.TRUE) gives -1 and this sorts first without looking
            // at the values.
            lastComparison = Boolean.valueOf(this.isSetStart()).compareTo(Boolean.valueOf(typedOther.isSetStart()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                // Values are compared only when both sides are set, since the presence comparison
                // above already returned if they differ.
                if(this.isSetStart()) {
                    lastComparison = TBaseHelper.compareTo(this.start, typedOther.start);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetEnding()).compareTo(Boolean.valueOf(typedOther.isSetEnding()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetEnding()) {
                        lastComparison = TBaseHelper.compareTo(this.ending, typedOther.ending);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetLabel()).compareTo(Boolean.valueOf(typedOther.isSetLabel()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetLabel()) {
                            lastComparison = TBaseHelper.compareTo(this.label, typedOther.label);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetSource()).compareTo(Boolean.valueOf(typedOther.isSetSource()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.isSetSource()) {
                                lastComparison = TBaseHelper.compareTo(this.source, typedOther.source);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetScore()).compareTo(Boolean.valueOf(typedOther.isSetScore()));
                            if(lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if(this.isSetScore()) {
                                    lastComparison = TBaseHelper.compareTo(this.score, typedOther.score);
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                return 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fields not present in the stream keep whatever values and bits the object already had, so
     * reuse an object only after clear if stale data matters.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();

        while(true) {
            field = iprot.readFieldBegin();
            // Type 0 is the stop marker ending the struct; only then can the required fields be
            // checked, because they may arrive in any order.
            if(field.type == 0) {
                iprot.readStructEnd();
                // The message embeds toString, which prints the partly read state to show what did
                // arrive.
                if(!this.isSetStart()) {
                    throw new TProtocolException("Required field \'start\' was not found in serialized data! Struct: " + this.toString());
                }

                if(!this.isSetEnding()) {
                    throw new TProtocolException("Required field \'ending\' was not found in serialized data! Struct: " + this.toString());
                }

                this.validate();
                return;
            }

            // Each id is read only when its wire type matches; a known id with another type and
            // any unknown id are skipped, so the stream stays aligned and no exception is raised.
            switch(field.id) {
                case 1:
                    if(field.type == 8) {
                        this.start = iprot.readI32();
                        this.setStartIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 8) {
                        this.ending = iprot.readI32();
                        this.setEndingIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    // Label and source need no bit update, because a non-null string already
                    // counts as present.
                    if(field.type == 11) {
                        this.label = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 11) {
                        this.source = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if(field.type == 4) {
                        this.score = iprot.readDouble();
                        this.setScoreIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
    }

    /**
     * validate runs before anything is written, so a failure leaves the output untouched.
     */
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Start and ending are written unconditionally, with their stored values, whether or not
        // their bits are set.
        oprot.writeFieldBegin(START_FIELD_DESC);
        oprot.writeI32(this.start);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ENDING_FIELD_DESC);
        oprot.writeI32(this.ending);
        oprot.writeFieldEnd();
        if(this.label != null && this.isSetLabel()) {
            oprot.writeFieldBegin(LABEL_FIELD_DESC);
            oprot.writeString(this.label);
            oprot.writeFieldEnd();
        }

        if(this.source != null && this.isSetSource()) {
            oprot.writeFieldBegin(SOURCE_FIELD_DESC);
            oprot.writeString(this.source);
            oprot.writeFieldEnd();
        }

        // Score is written only when its bit is set, so a score assigned straight to the public
        // field without the setter is left out.
        if(this.isSetScore()) {
            oprot.writeFieldBegin(SCORE_FIELD_DESC);
            oprot.writeDouble(this.score);
            oprot.writeFieldEnd();
        }

        // The stop marker written here is the type-0 field that read waits for before checking
        // required fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Example output: Relation(start:1, ending:4, score:0.5) when label and source are null and
     * score is set. Start and ending always appear; the others appear only when present.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Relation(");
        // The first flag decides whether a separator is needed; after the two fixed entries it is
        // always false, so every optional entry gets a leading comma.
        boolean first = true;
        sb.append("start:");
        sb.append(this.start);
        first = false;
        if(!first) {
            sb.append(", ");
        }

        sb.append("ending:");
        sb.append(this.ending);
        first = false;
        if(this.isSetLabel()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("label:");
            if(this.label == null) {
                sb.append("null");
            } else {
                sb.append(this.label);
            }

            first = false;
        }

        if(this.isSetSource()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("source:");
            if(this.source == null) {
                sb.append("null");
            } else {
                sb.append(this.source);
            }

            first = false;
        }

        if(this.isSetScore()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("score:");
            sb.append(this.score);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Bit positions within __isset_bit_vector; the accessor methods use these same indices as
     * literals.
     */
    private static final int __START_ISSET_ID = 0;
    private static final int __ENDING_ISSET_ID = 1;
    private static final int __SCORE_ISSET_ID = 2;
    /**
     * Sized for the three primitive fields; strings need no bit.
     */
    private BitSet __isset_bit_vector = new BitSet(3);

    /**
     * Links each wire id to its field name so generic code can move between ids, names and enum
     * constants.
     */
    public static enum _Fields implements TFieldIdEnum {
        START((short)1, "start"),
        ENDING((short)2, "ending"),
        LABEL((short)3, "label"),
        SOURCE((short)4, "source"),
        SCORE((short)5, "score");

        /**
         * Filled once by the static block below from every constant's field name; findByName
         * returns null for a name not in it.
         */
        private static final Map<String, Relation._Fields> byName = new HashMap<String, Relation._Fields>();
        private final short _thriftId;
        private final String _fieldName;

        public static Relation._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return START;
                case 2:
                    return ENDING;
                case 3:
                    return LABEL;
                case 4:
                    return SOURCE;
                case 5:
                    return SCORE;
                default:
                    return null;
            }
        }

        /**
         * Used by the int-id overloads so an unknown id fails fast with its number in the message.
         */
        public static Relation._Fields findByThriftIdOrThrow(int fieldId) {
            Relation._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        public static Relation._Fields findByName(String name) {
            return (Relation._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            for(Relation._Fields field : EnumSet.allOf(Relation._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Read-only per-field metadata: requirement type 1 marks start and ending required and 2 marks
     * the rest optional, with each field's wire type alongside.
     */
    public static final Map<Relation._Fields, FieldMetaData> metaDataMap;

    static {
        Map<Relation._Fields, FieldMetaData> tmpMap = new EnumMap<Relation._Fields, FieldMetaData>(Relation._Fields.class);
        tmpMap.put(Relation._Fields.START, new FieldMetaData("start", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(Relation._Fields.ENDING, new FieldMetaData("ending", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(Relation._Fields.LABEL, new FieldMetaData("label", (byte)2, new FieldValueMetaData((byte)11)));
        // The source field's value metadata also carries the name Source alongside its string
        // type.
        tmpMap.put(Relation._Fields.SOURCE, new FieldMetaData("source", (byte)2, new FieldValueMetaData((byte)11, "Source")));
        tmpMap.put(Relation._Fields.SCORE, new FieldMetaData("score", (byte)2, new FieldValueMetaData((byte)4)));
        // Wrapped as unmodifiable before being registered, so neither this class nor other code
        // can change it afterwards.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under Relation.class so Thrift's metadata lookups can find this
        // struct's field descriptions.
        FieldMetaData.addStructMetaDataMap(Relation.class, metaDataMap);
    }
}
