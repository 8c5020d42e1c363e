/*
 * Empty Thrift struct: it carries no values, and writing gives just the struct begin, a stop
 * marker and the struct end. Reading skips every field up to the stop marker. Instances are all
 * equal, share hash code 0 and compare as 0, while the field-access methods throw because the
 * struct has no fields to address.
 */
package edu.illinois.cs.cogcomp.thrift.base;

import java.util.Collections;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct with no fields: no code here reads its contents, so it is written empty and any
 * field found on the wire is skipped.
 */
public class Forest implements TBase<Forest, Forest._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("Forest");

    public static enum _Fields implements TFieldIdEnum {
        /**
         * No enum constants exist, so lookups by field id always fail.
         */
        ;

        public static _Fields findByThriftId(int fieldId) {
            // Gives null for any id; fieldForId passes this straight through.
            return null;
        }

        public short getThriftFieldId() {
            throw new IllegalStateException();
        }

        public String getFieldName() {
            throw new IllegalStateException();
        }
    }

    /**
     * Registering the empty map keeps Forest.class known to Thrift's metadata registry.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap = Collections.emptyMap();
    static {
        FieldMetaData.addStructMetaDataMap(Forest.class, metaDataMap);
    }

    public Forest() {
    }

    public Forest(Forest other) {
    }

    public Forest deepCopy() {
        return new Forest(this);
    }

    public void clear() {
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public boolean isSet(_Fields field) {
        // These methods take a _Fields argument, and the enum has none, so any call to them is
        // already wrong.
        throw new IllegalStateException();
    }

    public Object getFieldValue(_Fields field) {
        throw new IllegalStateException();
    }

    public void setFieldValue(_Fields field, Object value) {
        throw new IllegalStateException();
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Unknown fields are skipped according to their type, which keeps the stream position
        // correct for data after this struct.
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        // Writing only the stop marker yields an empty struct on the wire.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public boolean equals(Object that) {
        // Forest has no state, so every instance equals every other; hashCode 0 and compareTo 0
        // match that.
        return that instanceof Forest;
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(Forest other) {
        return 0;
    }

    public String toString() {
        return "Forest()";
    }
}
