/*
 * Holds one record made of two strings, identifier and rawText, plus seventeen optional values:
 * thirteen single Labeling, Forest or Clustering structs and four string-keyed maps of View,
 * Forest, Labeling and Clustering. A field counts as set exactly when its reference is non-null,
 * so the setters, unset methods, isSet checks, equals, compareTo, toString and write all derive
 * presence from null tests rather than from a separate flag. The nested _Fields enum maps Thrift
 * field ids and names to fields, and the generic getFieldValue, setFieldValue and isSet switch on
 * it. write emits set fields in id order 1 to 19 through a TProtocol, read accepts them in any
 * order, and both recurse into each nested struct's own read or write.
 */
package edu.illinois.cs.cogcomp.thrift.archive;

import edu.illinois.cs.cogcomp.thrift.base.Clustering;
import edu.illinois.cs.cogcomp.thrift.base.Forest;
import edu.illinois.cs.cogcomp.thrift.base.Labeling;
import edu.illinois.cs.cogcomp.thrift.base.View;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The Record type parameter of TBase makes compareTo, deepCopy and the _Fields lookups typed to
 * this class; Serializable and Cloneable sit alongside the Thrift protocol path as separate ways
 * to copy or persist an instance.
 */
public class Record implements TBase<Record, Record._Fields>, Serializable, Cloneable {

    /**
     * Struct header passed to writeStructBegin in write; only its name is set, and read never
     * consults it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("Record");
    /**
     * Each descriptor pairs the wire name with a type byte and a field id; the bytes 11, 12 and 13
     * are the values of TType.STRING, TType.STRUCT and TType.MAP, the same constants read compares
     * incoming field types against, so a descriptor's byte must match the branch read uses for
     * that id.
     */
    private static final TField IDENTIFIER_FIELD_DESC = new TField("identifier", (byte) 11, (short) 1);
    private static final TField RAW_TEXT_FIELD_DESC = new TField("rawText", (byte) 11, (short) 2);
    private static final TField TOKENS_FIELD_DESC = new TField("tokens", (byte) 12, (short) 3);
    private static final TField SENTENCES_FIELD_DESC = new TField("sentences", (byte) 12, (short) 4);
    private static final TField POS_FIELD_DESC = new TField("pos", (byte) 12, (short) 5);
    private static final TField NER_FIELD_DESC = new TField("ner", (byte) 12, (short) 6);
    private static final TField DEP_FIELD_DESC = new TField("dep", (byte) 12, (short) 7);
    private static final TField CHARNIAK_FIELD_DESC = new TField("charniak", (byte) 12, (short) 8);
    private static final TField SRL_FIELD_DESC = new TField("srl", (byte) 12, (short) 9);
    private static final TField COREF_FIELD_DESC = new TField("coref", (byte) 12, (short) 10);
    /**
     * Type byte 13 marks a map field; write then emits a TMap header with STRING keys and STRUCT
     * values before the entries, and read expects exactly that layout.
     */
    private static final TField VIEWS_FIELD_DESC = new TField("views", (byte) 13, (short) 11);
    private static final TField NOM_FIELD_DESC = new TField("nom", (byte) 12, (short) 12);
    private static final TField STANFORD_PARSE_FIELD_DESC = new TField("stanfordParse", (byte) 12, (short) 13);
    private static final TField STANFORD_DEP_FIELD_DESC = new TField("stanfordDep", (byte) 12, (short) 14);
    private static final TField CHUNK_FIELD_DESC = new TField("chunk", (byte) 12, (short) 15);
    private static final TField PARSE_VIEWS_FIELD_DESC = new TField("parse_views", (byte) 13, (short) 16);
    private static final TField LABEL_VIEWS_FIELD_DESC = new TField("label_views", (byte) 13, (short) 17);
    private static final TField CLUSTER_VIEWS_FIELD_DESC = new TField("cluster_views", (byte) 13, (short) 18);
    private static final TField QUANTITIES_FIELD_DESC = new TField("quantities", (byte) 12, (short) 19);


    /**
     * Public fields may be assigned directly, bypassing the setters; because presence is defined
     * as non-null, a direct assignment and a setter call leave the object in the same state.
     */
    public String identifier;
    public String rawText;
    /**
     * Assigning null here is the same as calling unsetTokens: isSetTokens then reports false and
     * write omits field id 3.
     */
    public Labeling tokens; // optional
    public Labeling sentences; // optional
    public Labeling pos; // optional
    public Labeling ner; // optional
    public Forest dep; // optional
    public Forest charniak; // optional
    public Forest srl; // optional
    public Clustering coref; // optional
    /**
     * A null map means unset, while an empty map is set; write emits an empty map header for the
     * latter, so the two states serialize differently.
     */
    public Map<String,View> views; // optional
    public Forest nom; // optional
    public Forest stanfordParse; // optional
    public Forest stanfordDep; // optional
    public Labeling chunk; // optional
    public Map<String,Forest> parse_views; // optional
    public Map<String,Labeling> label_views; // optional
    public Map<String,Clustering> cluster_views; // optional

    /**
     * Field id 19 is the highest; it closes the id sequence that write walks in order.
     */
    public Labeling quantities; // optional

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {

        /**
         * Constant order drives clear, compareTo and the static index build, since each iterates
         * values() in declaration order; compareTo in particular ranks records by the first
         * differing field in this order, so reordering constants changes sort results.
         */
        IDENTIFIER((short) 1, "identifier"), RAW_TEXT((short) 2, "rawText"), TOKENS ((short) 3, "tokens"), SENTENCES ((short) 4, "sentences"), POS((short) 5, "pos"), NER ((short) 6, "ner"), DEP((short) 7, "dep"), CHARNIAK ((short) 8, "charniak"), SRL ((short) 9, "srl"), COREF ((short) 10, "coref"), VIEWS ((short) 11, "views"), NOM((short) 12, "nom"), STANFORD_PARSE((short) 13, "stanfordParse"), STANFORD_DEP((short) 14, "stanfordDep"), CHUNK ((short) 15, "chunk"), PARSE_VIEWS ((short) 16, "parse_views"), LABEL_VIEWS ((short) 17, "label_views"), CLUSTER_VIEWS ((short) 18, "cluster_views"), QUANTITIES((short) 19, "quantities");

        /**
         * Indexes filled once in the static block below; byId is keyed by the id widened to int so
         * lookups from protocol field ids, which are shorts, and from int arguments hit the same
         * entries.
         */
        private static final Map<Integer,_Fields> byId = new HashMap<Integer,_Fields>();
        private static final Map<String,_Fields> byName = new HashMap<String,_Fields>();

        static {
            // Every constant is registered under both its id and its name; duplicate ids or names
            // among constants would make the later put silently replace the earlier one.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byId.put((int)field.getThriftFieldId(), field);
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not
         * found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Returns null for any id outside 1 to 19; read relies on that null to skip unknown
            // fields instead of failing.
            return byId.get(fieldId);
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example findByThriftIdOrThrow(20) finds nothing and throws
            // IllegalArgumentException with the message "Field 20 doesn't exist!", which is how
            // the int overloads of setFieldValue, getFieldValue and isSet reject bad ids.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Matching is exact on the wire names, so "parse_views" resolves while "parseViews" or
            // "PARSE_VIEWS" return null.
            return byName.get(name);
        }

        /**
         * Id and name are fixed at construction and returned unchanged by getThriftFieldId and
         * getFieldName, which the static index build reads.
         */
        private final short _thriftId;
        private final String _fieldName;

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

    /**
     * Per-field requirement and value-type descriptions, keyed by _Fields; populated once in the
     * static block and read-only afterwards.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keyed by _Fields keeps entries in enum declaration order; the double-brace
        // form is an anonymous subclass whose initializer performs the puts.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class) {{
            // identifier and rawText are marked DEFAULT rather than OPTIONAL, yet write still
            // omits them when null, so the mark affects only metadata consumers.
            put(_Fields.IDENTIFIER, new FieldMetaData("identifier", TFieldRequirementType.DEFAULT,
                    new FieldValueMetaData(TType.STRING)));
            put(_Fields.RAW_TEXT, new FieldMetaData("rawText", TFieldRequirementType.DEFAULT,
                    new FieldValueMetaData(TType.STRING)));
            // OPTIONAL fields carry StructMetaData naming the nested class, which lets generic
            // code find the right type for the value without the switch statements below.
            put(_Fields.TOKENS, new FieldMetaData("tokens", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Labeling.class)));
            put(_Fields.SENTENCES, new FieldMetaData("sentences", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Labeling.class)));
            put(_Fields.POS, new FieldMetaData("pos", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Labeling.class)));
            put(_Fields.NER, new FieldMetaData("ner", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Labeling.class)));
            put(_Fields.DEP, new FieldMetaData("dep", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Forest.class)));
            put(_Fields.CHARNIAK, new FieldMetaData("charniak", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Forest.class)));
            put(_Fields.SRL, new FieldMetaData("srl", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Forest.class)));
            put(_Fields.COREF, new FieldMetaData("coref", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Clustering.class)));
            // Map metadata records both the key type (STRING) and the value struct class, matching
            // the TMap header that write emits for views.
            put(_Fields.VIEWS, new FieldMetaData("views", TFieldRequirementType.OPTIONAL,
                    new MapMetaData(TType.MAP,
                            new FieldValueMetaData(TType.STRING),
                            new StructMetaData(TType.STRUCT, View.class))));
            put(_Fields.NOM, new FieldMetaData("nom", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Forest.class)));
            put(_Fields.STANFORD_PARSE, new FieldMetaData("stanfordParse", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Forest.class)));
            put(_Fields.STANFORD_DEP, new FieldMetaData("stanfordDep", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Forest.class)));
            put(_Fields.CHUNK, new FieldMetaData("chunk", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Labeling.class)));
            put(_Fields.PARSE_VIEWS, new FieldMetaData("parse_views", TFieldRequirementType.OPTIONAL,
                    new MapMetaData(TType.MAP,
                            new FieldValueMetaData(TType.STRING),
                            new StructMetaData(TType.STRUCT, Forest.class))));
            put(_Fields.LABEL_VIEWS, new FieldMetaData("label_views", TFieldRequirementType.OPTIONAL,
                    new MapMetaData(TType.MAP,
                            new FieldValueMetaData(TType.STRING),
                            new StructMetaData(TType.STRUCT, Labeling.class))));
            put(_Fields.CLUSTER_VIEWS, new FieldMetaData("cluster_views", TFieldRequirementType.OPTIONAL,
                    new MapMetaData(TType.MAP,
                            new FieldValueMetaData(TType.STRING),
                            new StructMetaData(TType.STRUCT, Clustering.class))));
            put(_Fields.QUANTITIES, new FieldMetaData("quantities", TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, Labeling.class)));
        }};
        // Wrapping in an unmodifiable view makes any later put on metaDataMap throw
        // UnsupportedOperationException, so the table stays as built here.
        metaDataMap = Collections.unmodifiableMap(tmpMap);

        // Registers this table under Record.class in FieldMetaData's static registry, so it can be
        // looked up by class once this class is initialized.
        FieldMetaData.addStructMetaDataMap(Record.class, metaDataMap);
    }

    /**
     * Leaves every field null, so a fresh Record has no field set and write would emit only the
     * stop marker.
     */
    public Record() {
    }

    /**
     * Sets only the two string fields; the seventeen optional fields stay null until assigned.
     * Passing null for either argument leaves that field unset as well.
     */
    public Record(
            String identifier,
            String rawText)
    {
        this();
        this.identifier = identifier;
        this.rawText = rawText;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public Record(Record other) {
        // Strings are immutable, so sharing the references is enough; other must be non-null,
        // since calling isSetIdentifier on null throws NullPointerException.
        if (other.isSetIdentifier()) {
            this.identifier = other.identifier;
        }
        if (other.isSetRawText()) {
            this.rawText = other.rawText;
        }
        // Each set struct is copied through its own copy constructor rather than shared, so later
        // changes to other.tokens do not show in this copy; unset fields simply stay null.
        if (other.isSetTokens()) {
            this.tokens = new Labeling(other.tokens);
        }
        if (other.isSetSentences()) {
            this.sentences = new Labeling(other.sentences);
        }
        if (other.isSetPos()) {
            this.pos = new Labeling(other.pos);
        }
        if (other.isSetNer()) {
            this.ner = new Labeling(other.ner);
        }
        if (other.isSetDep()) {
            this.dep = new Forest(other.dep);
        }
        if (other.isSetCharniak()) {
            this.charniak = new Forest(other.charniak);
        }
        if (other.isSetSrl()) {
            this.srl = new Forest(other.srl);
        }
        if (other.isSetCoref()) {
            this.coref = new Clustering(other.coref);
        }
        // Each map is rebuilt as a fresh HashMap holding copied values, so adding or removing
        // entries in either record leaves the other's map unchanged.
        if (other.isSetViews()) {
            Map<String,View> __this__views = new HashMap<String,View>();
            for (Map.Entry<String, View> other_element : other.views.entrySet()) {

                String other_element_key = other_element.getKey();
                View other_element_value = other_element.getValue();

                // Keys are Strings and therefore shared, not copied; only the values need fresh
                // objects.
                String __this__views_copy_key = other_element_key;

                // Each value goes through the View copy constructor, so the copy owns its own
                // value objects.
                View __this__views_copy_value = new View(other_element_value);

                __this__views.put(__this__views_copy_key, __this__views_copy_value);
            }
            // The field is assigned only after the loop completes, so this.views is never seen
            // half-filled within this constructor.
            this.views = __this__views;
        }
        if (other.isSetNom()) {
            this.nom = new Forest(other.nom);
        }
        if (other.isSetStanfordParse()) {
            this.stanfordParse = new Forest(other.stanfordParse);
        }
        if (other.isSetStanfordDep()) {
            this.stanfordDep = new Forest(other.stanfordDep);
        }
        if (other.isSetChunk()) {
            this.chunk = new Labeling(other.chunk);
        }
        if (other.isSetParse_views()) {
            Map<String,Forest> __this__parse_views = new HashMap<String,Forest>();
            for (Map.Entry<String, Forest> other_element : other.parse_views.entrySet()) {

                String other_element_key = other_element.getKey();
                Forest other_element_value = other_element.getValue();

                String __this__parse_views_copy_key = other_element_key;

                Forest __this__parse_views_copy_value = new Forest(other_element_value);

                __this__parse_views.put(__this__parse_views_copy_key, __this__parse_views_copy_value);
            }
            this.parse_views = __this__parse_views;
        }
        if (other.isSetLabel_views()) {
            Map<String,Labeling> __this__label_views = new HashMap<String,Labeling>();
            for (Map.Entry<String, Labeling> other_element : other.label_views.entrySet()) {

                String other_element_key = other_element.getKey();
                Labeling other_element_value = other_element.getValue();

                String __this__label_views_copy_key = other_element_key;

                Labeling __this__label_views_copy_value = new Labeling(other_element_value);

                __this__label_views.put(__this__label_views_copy_key, __this__label_views_copy_value);
            }
            this.label_views = __this__label_views;
        }
        if (other.isSetCluster_views()) {
            Map<String,Clustering> __this__cluster_views = new HashMap<String,Clustering>();
            for (Map.Entry<String, Clustering> other_element : other.cluster_views.entrySet()) {

                String other_element_key = other_element.getKey();
                Clustering other_element_value = other_element.getValue();

                String __this__cluster_views_copy_key = other_element_key;

                Clustering __this__cluster_views_copy_value = new Clustering(other_element_value);

                __this__cluster_views.put(__this__cluster_views_copy_key, __this__cluster_views_copy_value);
            }
            this.cluster_views = __this__cluster_views;
        }
        if (other.isSetQuantities()) {
            this.quantities = new Labeling(other.quantities);
        }
    }

    /**
     * Same result as the copy constructor; a record with three entries in views yields a copy with
     * a new three-entry map and three new View objects.
     */
    public Record deepCopy() {
        return new Record(this);
    }

    /**
     * Returns null for an unknown id, unlike the int overloads of getFieldValue and isSet, which
     * throw.
     */
    public _Fields fieldForId(int fieldId) { return _Fields.findByThriftId(fieldId); }

    /**
     * Setting each field to null through setFieldValue routes to the matching unset method, so
     * after clear isSet reports false for all nineteen fields, including identifier and rawText.
     */
    public void clear() {
        for (_Fields field : _Fields.values()) setFieldValue(field, null);
    }

    /**
     * Walks fields in enum declaration order and returns the first non-zero comparison, so earlier
     * fields dominate; two records agreeing on every field, set or unset, compare as 0.
     */
    public int compareTo(Record other) {
        for (_Fields field : _Fields.values()) {
            // Presence is compared first: Boolean false sorts before true, so if this has tokens
            // set and other does not, Boolean.TRUE.compareTo(false) gives 1 and this record sorts
            // after other regardless of later fields.
            int c = Boolean.valueOf(isSet(field)).compareTo(other.isSet(field));
            // Values are compared only when both sides are set, which keeps null values away from
            // TBaseHelper.compareTo; for nested structs and maps its result depends on how
            // TBaseHelper handles those types.
            if (c == 0 && isSet(field)) c = org.apache.thrift.TBaseHelper.compareTo(getFieldValue(field), other.getFieldValue(field));
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Returns a deep copy through the copy constructor rather than Object.clone, so the result
     * shares no nested structs or maps with this record.
     */
    @Override
    @Deprecated
    public Record clone() {
        return new Record(this);
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns this so several setters can be chained on one expression, for example new
     * Record().setIdentifier(id).setRawText(text).
     */
    public Record setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    /**
     * Equivalent to setIdentifier(null); afterwards write omits field id 1.
     */
    public void unsetIdentifier() {
        this.identifier = null;
    }

    /**
     * Returns true if field identifier is set (has been asigned a value) and false otherwise
     */
    public boolean isSetIdentifier() {
        // Presence is nothing more than a non-null test; an empty string still counts as set.
        return this.identifier != null;
    }

    /**
     * Passing true does nothing, because a field cannot be marked present without a value; only
     * false has an effect, clearing the string.
     */
    public void setIdentifierIsSet(boolean value) {
        if (!value) {
            this.identifier = null;
        }
    }

    public String getRawText() {
        return this.rawText;
    }

    /**
     * Accepts null, which leaves rawText unset exactly as unsetRawText would.
     */
    public Record setRawText(String rawText) {
        this.rawText = rawText;
        return this;
    }

    public void unsetRawText() {
        this.rawText = null;
    }

    /**
     * Returns true if field rawText is set (has been asigned a value) and false otherwise
     */
    public boolean isSetRawText() {
        return this.rawText != null;
    }

    public void setRawTextIsSet(boolean value) {
        if (!value) {
            this.rawText = null;
        }
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this record's
     * state and what write later emits.
     */
    public Labeling getTokens() {
        return this.tokens;
    }

    public Record setTokens(Labeling tokens) {
        this.tokens = tokens;
        return this;
    }

    public void unsetTokens() {
        this.tokens = null;
    }

    /**
     * Returns true if field tokens is set (has been asigned a value) and false otherwise
     */
    public boolean isSetTokens() {
        return this.tokens != null;
    }

    /**
     * As with every setXIsSet here, true is a no-op; only false clears the Labeling reference.
     */
    public void setTokensIsSet(boolean value) {
        if (!value) {
            this.tokens = null;
        }
    }

    public Labeling getSentences() {
        return this.sentences;
    }

    public Record setSentences(Labeling sentences) {
        this.sentences = sentences;
        return this;
    }

    public void unsetSentences() {
        this.sentences = null;
    }

    /**
     * Returns true if field sentences is set (has been asigned a value) and false otherwise
     */
    public boolean isSetSentences() {
        return this.sentences != null;
    }

    public void setSentencesIsSet(boolean value) {
        if (!value) {
            this.sentences = null;
        }
    }

    public Labeling getPos() {
        return this.pos;
    }

    public Record setPos(Labeling pos) {
        this.pos = pos;
        return this;
    }

    public void unsetPos() {
        this.pos = null;
    }

    /**
     * Returns true if field pos is set (has been asigned a value) and false otherwise
     */
    public boolean isSetPos() {
        return this.pos != null;
    }

    public void setPosIsSet(boolean value) {
        if (!value) {
            this.pos = null;
        }
    }

    public Labeling getNer() {
        return this.ner;
    }

    public Record setNer(Labeling ner) {
        this.ner = ner;
        return this;
    }

    public void unsetNer() {
        this.ner = null;
    }

    /**
     * Returns true if field ner is set (has been asigned a value) and false otherwise
     */
    public boolean isSetNer() {
        return this.ner != null;
    }

    public void setNerIsSet(boolean value) {
        if (!value) {
            this.ner = null;
        }
    }

    /**
     * Returns the stored Forest reference itself; callers that need an independent value should
     * copy it or use deepCopy on the record.
     */
    public Forest getDep() {
        return this.dep;
    }

    public Record setDep(Forest dep) {
        this.dep = dep;
        return this;
    }

    public void unsetDep() {
        this.dep = null;
    }

    /**
     * Returns true if field dep is set (has been asigned a value) and false otherwise
     */
    public boolean isSetDep() {
        return this.dep != null;
    }

    public void setDepIsSet(boolean value) {
        if (!value) {
            this.dep = null;
        }
    }

    public Forest getCharniak() {
        return this.charniak;
    }

    public Record setCharniak(Forest charniak) {
        this.charniak = charniak;
        return this;
    }

    public void unsetCharniak() {
        this.charniak = null;
    }

    /**
     * Returns true if field charniak is set (has been asigned a value) and false otherwise
     */
    public boolean isSetCharniak() {
        return this.charniak != null;
    }

    public void setCharniakIsSet(boolean value) {
        if (!value) {
            this.charniak = null;
        }
    }

    public Forest getSrl() {
        return this.srl;
    }

    public Record setSrl(Forest srl) {
        this.srl = srl;
        return this;
    }

    public void unsetSrl() {
        this.srl = null;
    }

    /**
     * Returns true if field srl is set (has been asigned a value) and false otherwise
     */
    public boolean isSetSrl() {
        return this.srl != null;
    }

    public void setSrlIsSet(boolean value) {
        if (!value) {
            this.srl = null;
        }
    }

    /**
     * Returns the stored Clustering reference, which may be null when the field is unset.
     */
    public Clustering getCoref() {
        return this.coref;
    }

    public Record setCoref(Clustering coref) {
        this.coref = coref;
        return this;
    }

    public void unsetCoref() {
        this.coref = null;
    }

    /**
     * Returns true if field coref is set (has been asigned a value) and false otherwise
     */
    public boolean isSetCoref() {
        return this.coref != null;
    }

    public void setCorefIsSet(boolean value) {
        if (!value) {
            this.coref = null;
        }
    }

    /**
     * Reports 0 both when views is null and when it is an empty map; use isSetViews to tell those
     * apart.
     */
    public int getViewsSize() {
        return (this.views == null) ? 0 : this.views.size();
    }

    /**
     * Lazily creates the map on first insert, so calling this on an unset record makes views set
     * with a single entry.
     */
    public void putToViews(String key, View val) {
        if (this.views == null) {
            this.views = new HashMap<String,View>();
        }
        // A second put with an existing key replaces that entry's value, so the map size grows
        // only for new keys.
        this.views.put(key, val);
    }

    /**
     * Returns the live map, so entries added or removed through it change this record directly.
     */
    public Map<String,View> getViews() {
        return this.views;
    }

    /**
     * Stores the caller's map reference without copying, so later changes the caller makes to that
     * map show in this record.
     */
    public Record setViews(Map<String,View> views) {
        this.views = views;
        return this;
    }

    public void unsetViews() {
        this.views = null;
    }

    /**
     * Returns true if field views is set (has been asigned a value) and false otherwise
     */
    public boolean isSetViews() {
        return this.views != null;
    }

    public void setViewsIsSet(boolean value) {
        if (!value) {
            this.views = null;
        }
    }

    public Forest getNom() {
        return this.nom;
    }

    public Record setNom(Forest nom) {
        this.nom = nom;
        return this;
    }

    public void unsetNom() {
        this.nom = null;
    }

    /**
     * Returns true if field nom is set (has been asigned a value) and false otherwise
     */
    public boolean isSetNom() {
        return this.nom != null;
    }

    public void setNomIsSet(boolean value) {
        if (!value) {
            this.nom = null;
        }
    }

    public Forest getStanfordParse() {
        return this.stanfordParse;
    }

    public Record setStanfordParse(Forest stanfordParse) {
        this.stanfordParse = stanfordParse;
        return this;
    }

    public void unsetStanfordParse() {
        this.stanfordParse = null;
    }

    /**
     * Returns true if field stanfordParse is set (has been asigned a value) and false otherwise
     */
    public boolean isSetStanfordParse() {
        return this.stanfordParse != null;
    }

    public void setStanfordParseIsSet(boolean value) {
        if (!value) {
            this.stanfordParse = null;
        }
    }

    public Forest getStanfordDep() {
        return this.stanfordDep;
    }

    public Record setStanfordDep(Forest stanfordDep) {
        this.stanfordDep = stanfordDep;
        return this;
    }

    public void unsetStanfordDep() {
        this.stanfordDep = null;
    }

    /**
     * Returns true if field stanfordDep is set (has been asigned a value) and false otherwise
     */
    public boolean isSetStanfordDep() {
        return this.stanfordDep != null;
    }

    public void setStanfordDepIsSet(boolean value) {
        if (!value) {
            this.stanfordDep = null;
        }
    }

    public Labeling getChunk() {
        return this.chunk;
    }

    public Record setChunk(Labeling chunk) {
        this.chunk = chunk;
        return this;
    }

    public void unsetChunk() {
        this.chunk = null;
    }

    /**
     * Returns true if field chunk is set (has been asigned a value) and false otherwise
     */
    public boolean isSetChunk() {
        return this.chunk != null;
    }

    public void setChunkIsSet(boolean value) {
        if (!value) {
            this.chunk = null;
        }
    }

    /**
     * Same convention as getViewsSize: 0 for both null and empty, so an unset map cannot be told
     * from an empty one by size alone.
     */
    public int getParse_viewsSize() {
        return (this.parse_views == null) ? 0 : this.parse_views.size();
    }

    /**
     * Creates an empty HashMap when parse_views is null, then inserts; an existing key has its
     * Forest replaced.
     */
    public void putToParse_views(String key, Forest val) {
        if (this.parse_views == null) {
            this.parse_views = new HashMap<String,Forest>();
        }
        this.parse_views.put(key, val);
    }

    public Map<String,Forest> getParse_views() {
        return this.parse_views;
    }

    public Record setParse_views(Map<String,Forest> parse_views) {
        this.parse_views = parse_views;
        return this;
    }

    public void unsetParse_views() {
        this.parse_views = null;
    }

    /**
     * Returns true if field parse_views is set (has been asigned a value) and false otherwise
     */
    public boolean isSetParse_views() {
        return this.parse_views != null;
    }

    public void setParse_viewsIsSet(boolean value) {
        if (!value) {
            this.parse_views = null;
        }
    }

    /**
     * Returns 0 when label_views is null, otherwise the map's current entry count.
     */
    public int getLabel_viewsSize() {
        return (this.label_views == null) ? 0 : this.label_views.size();
    }

    /**
     * First call on an unset record makes label_views set; later calls add or replace entries by
     * key.
     */
    public void putToLabel_views(String key, Labeling val) {
        if (this.label_views == null) {
            this.label_views = new HashMap<String,Labeling>();
        }
        this.label_views.put(key, val);
    }

    public Map<String,Labeling> getLabel_views() {
        return this.label_views;
    }

    public Record setLabel_views(Map<String,Labeling> label_views) {
        this.label_views = label_views;
        return this;
    }

    public void unsetLabel_views() {
        this.label_views = null;
    }

    /**
     * Returns true if field label_views is set (has been asigned a value) and false otherwise
     */
    public boolean isSetLabel_views() {
        return this.label_views != null;
    }

    public void setLabel_viewsIsSet(boolean value) {
        if (!value) {
            this.label_views = null;
        }
    }

    /**
     * Returns 0 when cluster_views is null, otherwise the map's current entry count.
     */
    public int getCluster_viewsSize() {
        return (this.cluster_views == null) ? 0 : this.cluster_views.size();
    }

    /**
     * Lazily creates the map, then puts the Clustering under its key, replacing any prior value
     * for that key.
     */
    public void putToCluster_views(String key, Clustering val) {
        if (this.cluster_views == null) {
            this.cluster_views = new HashMap<String,Clustering>();
        }
        this.cluster_views.put(key, val);
    }

    public Map<String,Clustering> getCluster_views() {
        return this.cluster_views;
    }

    public Record setCluster_views(Map<String,Clustering> cluster_views) {
        this.cluster_views = cluster_views;
        return this;
    }

    public void unsetCluster_views() {
        this.cluster_views = null;
    }

    /**
     * Returns true if field cluster_views is set (has been asigned a value) and false otherwise
     */
    public boolean isSetCluster_views() {
        return this.cluster_views != null;
    }

    public void setCluster_viewsIsSet(boolean value) {
        if (!value) {
            this.cluster_views = null;
        }
    }

    /**
     * Returns the stored Labeling for field id 19, or null when unset.
     */
    public Labeling getQuantities() {
        return this.quantities;
    }

    public Record setQuantities(Labeling quantities) {
        this.quantities = quantities;
        return this;
    }

    public void unsetQuantities() {
        this.quantities = null;
    }

    /**
     * Returns true if field quantities is set (has been asigned a value) and false otherwise
     */
    public boolean isSetQuantities() {
        return this.quantities != null;
    }

    public void setQuantitiesIsSet(boolean value) {
        if (!value) {
            this.quantities = null;
        }
    }

    /**
     * Generic setter keyed by _Fields; null unsets the field, any other value is cast to the
     * field's type, so a value of the wrong class fails with ClassCastException. A null field
     * argument makes the switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            // Each case follows the same shape: null routes to the unset method, anything else to
            // the typed setter, so both paths keep the null-means-unset rule.
            case IDENTIFIER:
                if (value == null) {
                    unsetIdentifier();
                } else {
                    setIdentifier((String)value);
                }
                break;

            case RAW_TEXT:
                if (value == null) {
                    unsetRawText();
                } else {
                    setRawText((String)value);
                }
                break;

            case TOKENS:
                if (value == null) {
                    unsetTokens();
                } else {
                    setTokens((Labeling)value);
                }
                break;

            case SENTENCES:
                if (value == null) {
                    unsetSentences();
                } else {
                    setSentences((Labeling)value);
                }
                break;

            case POS:
                if (value == null) {
                    unsetPos();
                } else {
                    setPos((Labeling)value);
                }
                break;

            case NER:
                if (value == null) {
                    unsetNer();
                } else {
                    setNer((Labeling)value);
                }
                break;

            case DEP:
                if (value == null) {
                    unsetDep();
                } else {
                    setDep((Forest)value);
                }
                break;

            case CHARNIAK:
                if (value == null) {
                    unsetCharniak();
                } else {
                    setCharniak((Forest)value);
                }
                break;

            case SRL:
                if (value == null) {
                    unsetSrl();
                } else {
                    setSrl((Forest)value);
                }
                break;

            case COREF:
                if (value == null) {
                    unsetCoref();
                } else {
                    setCoref((Clustering)value);
                }
                break;

            // The cast checks only that the value is a Map; because of generic erasure its key and
            // value types are not checked here, so wrong element types surface later, for example
            // as a ClassCastException in write.
            case VIEWS:
                if (value == null) {
                    unsetViews();
                } else {
                    setViews((Map<String,View>)value);
                }
                break;

            case NOM:
                if (value == null) {
                    unsetNom();
                } else {
                    setNom((Forest)value);
                }
                break;

            case STANFORD_PARSE:
                if (value == null) {
                    unsetStanfordParse();
                } else {
                    setStanfordParse((Forest)value);
                }
                break;

            case STANFORD_DEP:
                if (value == null) {
                    unsetStanfordDep();
                } else {
                    setStanfordDep((Forest)value);
                }
                break;

            case CHUNK:
                if (value == null) {
                    unsetChunk();
                } else {
                    setChunk((Labeling)value);
                }
                break;

            case PARSE_VIEWS:
                if (value == null) {
                    unsetParse_views();
                } else {
                    setParse_views((Map<String,Forest>)value);
                }
                break;

            case LABEL_VIEWS:
                if (value == null) {
                    unsetLabel_views();
                } else {
                    setLabel_views((Map<String,Labeling>)value);
                }
                break;

            case CLUSTER_VIEWS:
                if (value == null) {
                    unsetCluster_views();
                } else {
                    setCluster_views((Map<String,Clustering>)value);
                }
                break;

            case QUANTITIES:
                if (value == null) {
                    unsetQuantities();
                } else {
                    setQuantities((Labeling)value);
                }
                break;

        }
    }

    /**
     * Unknown ids throw IllegalArgumentException from findByThriftIdOrThrow before any field
     * changes.
     */
    public void setFieldValue(int fieldID, Object value) {
        setFieldValue(_Fields.findByThriftIdOrThrow(fieldID), value);
    }

    /**
     * Returns the field's current reference, which is null for an unset field; callers should use
     * isSet to distinguish unset from a genuine value.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case IDENTIFIER:
                return getIdentifier();

            case RAW_TEXT:
                return getRawText();

            case TOKENS:
                return getTokens();

            case SENTENCES:
                return getSentences();

            case POS:
                return getPos();

            case NER:
                return getNer();

            case DEP:
                return getDep();

            case CHARNIAK:
                return getCharniak();

            case SRL:
                return getSrl();

            case COREF:
                return getCoref();

            case VIEWS:
                return getViews();

            case NOM:
                return getNom();

            case STANFORD_PARSE:
                return getStanfordParse();

            case STANFORD_DEP:
                return getStanfordDep();

            case CHUNK:
                return getChunk();

            case PARSE_VIEWS:
                return getParse_views();

            case LABEL_VIEWS:
                return getLabel_views();

            case CLUSTER_VIEWS:
                return getCluster_views();

            case QUANTITIES:
                return getQuantities();

        }
        // Reached only if a _Fields constant has no case above.
        throw new IllegalStateException();
    }

    /**
     * For example getFieldValue(11) returns the views map, while getFieldValue(0) throws
     * IllegalArgumentException.
     */
    public Object getFieldValue(int fieldId) {
        return getFieldValue(_Fields.findByThriftIdOrThrow(fieldId));
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been asigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Delegates to the per-field isSet method; compareTo calls this for every field on both
        // records.
        switch (field) {
            case IDENTIFIER:
                return isSetIdentifier();
            case RAW_TEXT:
                return isSetRawText();
            case TOKENS:
                return isSetTokens();
            case SENTENCES:
                return isSetSentences();
            case POS:
                return isSetPos();
            case NER:
                return isSetNer();
            case DEP:
                return isSetDep();
            case CHARNIAK:
                return isSetCharniak();
            case SRL:
                return isSetSrl();
            case COREF:
                return isSetCoref();
            case VIEWS:
                return isSetViews();
            case NOM:
                return isSetNom();
            case STANFORD_PARSE:
                return isSetStanfordParse();
            case STANFORD_DEP:
                return isSetStanfordDep();
            case CHUNK:
                return isSetChunk();
            case PARSE_VIEWS:
                return isSetParse_views();
            case LABEL_VIEWS:
                return isSetLabel_views();
            case CLUSTER_VIEWS:
                return isSetCluster_views();
            case QUANTITIES:
                return isSetQuantities();
        }
        throw new IllegalStateException();
    }

    /**
     * Unknown ids throw IllegalArgumentException rather than returning false.
     */
    public boolean isSet(int fieldID) {
        return isSet(_Fields.findByThriftIdOrThrow(fieldID));
    }

    /**
     * Anything that is not a Record, including null, is unequal; a Record argument goes to the
     * typed overload below.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof Record)
            return this.equals((Record)that);
        return false;
    }

    /**
     * Two records are equal only when, for every field, both are unset or both are set with equal
     * values; the checks run in field id order and stop at the first mismatch.
     */
    public boolean equals(Record that) {
        if (that == null)
            return false;

        // The true && prefix has no effect; the value is just the presence of the field on each
        // side.
        boolean this_present_identifier = true && this.isSetIdentifier();
        boolean that_present_identifier = true && that.isSetIdentifier();
        // When exactly one side has the field, the records differ; for example one record with
        // identifier "a" and another with identifier null are unequal.
        if (this_present_identifier || that_present_identifier) {
            if (!(this_present_identifier && that_present_identifier))
                return false;
            // Reached only when both sides are set, so calling equals on this.identifier cannot
            // hit a null reference.
            if (!this.identifier.equals(that.identifier))
                return false;
        }

        boolean this_present_rawText = true && this.isSetRawText();
        boolean that_present_rawText = true && that.isSetRawText();
        if (this_present_rawText || that_present_rawText) {
            if (!(this_present_rawText && that_present_rawText))
                return false;
            if (!this.rawText.equals(that.rawText))
                return false;
        }

        boolean this_present_tokens = true && this.isSetTokens();
        boolean that_present_tokens = true && that.isSetTokens();
        if (this_present_tokens || that_present_tokens) {
            if (!(this_present_tokens && that_present_tokens))
                return false;
            if (!this.tokens.equals(that.tokens))
                return false;
        }

        boolean this_present_sentences = true && this.isSetSentences();
        boolean that_present_sentences = true && that.isSetSentences();
        if (this_present_sentences || that_present_sentences) {
            if (!(this_present_sentences && that_present_sentences))
                return false;
            if (!this.sentences.equals(that.sentences))
                return false;
        }

        boolean this_present_pos = true && this.isSetPos();
        boolean that_present_pos = true && that.isSetPos();
        if (this_present_pos || that_present_pos) {
            if (!(this_present_pos && that_present_pos))
                return false;
            if (!this.pos.equals(that.pos))
                return false;
        }

        boolean this_present_ner = true && this.isSetNer();
        boolean that_present_ner = true && that.isSetNer();
        if (this_present_ner || that_present_ner) {
            if (!(this_present_ner && that_present_ner))
                return false;
            if (!this.ner.equals(that.ner))
                return false;
        }

        boolean this_present_dep = true && this.isSetDep();
        boolean that_present_dep = true && that.isSetDep();
        if (this_present_dep || that_present_dep) {
            if (!(this_present_dep && that_present_dep))
                return false;
            if (!this.dep.equals(that.dep))
                return false;
        }

        boolean this_present_charniak = true && this.isSetCharniak();
        boolean that_present_charniak = true && that.isSetCharniak();
        if (this_present_charniak || that_present_charniak) {
            if (!(this_present_charniak && that_present_charniak))
                return false;
            if (!this.charniak.equals(that.charniak))
                return false;
        }

        boolean this_present_srl = true && this.isSetSrl();
        boolean that_present_srl = true && that.isSetSrl();
        if (this_present_srl || that_present_srl) {
            if (!(this_present_srl && that_present_srl))
                return false;
            if (!this.srl.equals(that.srl))
                return false;
        }

        boolean this_present_coref = true && this.isSetCoref();
        boolean that_present_coref = true && that.isSetCoref();
        if (this_present_coref || that_present_coref) {
            if (!(this_present_coref && that_present_coref))
                return false;
            if (!this.coref.equals(that.coref))
                return false;
        }

        boolean this_present_views = true && this.isSetViews();
        boolean that_present_views = true && that.isSetViews();
        if (this_present_views || that_present_views) {
            if (!(this_present_views && that_present_views))
                return false;
            // Map.equals compares entries by key and by each value's equals, so two views maps
            // with the same keys but differing View contents are unequal.
            if (!this.views.equals(that.views))
                return false;
        }

        boolean this_present_nom = true && this.isSetNom();
        boolean that_present_nom = true && that.isSetNom();
        if (this_present_nom || that_present_nom) {
            if (!(this_present_nom && that_present_nom))
                return false;
            if (!this.nom.equals(that.nom))
                return false;
        }

        boolean this_present_stanfordParse = true && this.isSetStanfordParse();
        boolean that_present_stanfordParse = true && that.isSetStanfordParse();
        if (this_present_stanfordParse || that_present_stanfordParse) {
            if (!(this_present_stanfordParse && that_present_stanfordParse))
                return false;
            if (!this.stanfordParse.equals(that.stanfordParse))
                return false;
        }

        boolean this_present_stanfordDep = true && this.isSetStanfordDep();
        boolean that_present_stanfordDep = true && that.isSetStanfordDep();
        if (this_present_stanfordDep || that_present_stanfordDep) {
            if (!(this_present_stanfordDep && that_present_stanfordDep))
                return false;
            if (!this.stanfordDep.equals(that.stanfordDep))
                return false;
        }

        boolean this_present_chunk = true && this.isSetChunk();
        boolean that_present_chunk = true && that.isSetChunk();
        if (this_present_chunk || that_present_chunk) {
            if (!(this_present_chunk && that_present_chunk))
                return false;
            if (!this.chunk.equals(that.chunk))
                return false;
        }

        boolean this_present_parse_views = true && this.isSetParse_views();
        boolean that_present_parse_views = true && that.isSetParse_views();
        if (this_present_parse_views || that_present_parse_views) {
            if (!(this_present_parse_views && that_present_parse_views))
                return false;
            if (!this.parse_views.equals(that.parse_views))
                return false;
        }

        boolean this_present_label_views = true && this.isSetLabel_views();
        boolean that_present_label_views = true && that.isSetLabel_views();
        if (this_present_label_views || that_present_label_views) {
            if (!(this_present_label_views && that_present_label_views))
                return false;
            if (!this.label_views.equals(that.label_views))
                return false;
        }

        boolean this_present_cluster_views = true && this.isSetCluster_views();
        boolean that_present_cluster_views = true && that.isSetCluster_views();
        if (this_present_cluster_views || that_present_cluster_views) {
            if (!(this_present_cluster_views && that_present_cluster_views))
                return false;
            if (!this.cluster_views.equals(that.cluster_views))
                return false;
        }

        boolean this_present_quantities = true && this.isSetQuantities();
        boolean that_present_quantities = true && that.isSetQuantities();
        if (this_present_quantities || that_present_quantities) {
            if (!(this_present_quantities && that_present_quantities))
                return false;
            if (!this.quantities.equals(that.quantities))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fills this record from the protocol without clearing it first, so fields absent from the
     * input keep whatever values they held before the call; call clear or use a fresh Record to
     * avoid mixing old and new data.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        // Calls must pair up in this order: readStructBegin, then readFieldBegin and readFieldEnd
        // per field, then readStructEnd, mirroring the sequence write emits.
        iprot.readStructBegin();
        while (true)
        {
            // A field of type STOP marks the end of the struct; everything before it is one field
            // header plus its payload.
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Ids this class does not know are skipped through TProtocolUtil.skip, which consumes
            // the payload so reading stays aligned with the next field.
            _Fields fieldId = _Fields.findByThriftId(field.id);
            if (fieldId == null) {
                TProtocolUtil.skip(iprot, field.type);
            } else {
                switch (fieldId) {
                    case IDENTIFIER:
                        // A known id arriving with the wrong wire type is skipped, not rejected,
                        // so the field keeps its previous value.
                        if (field.type == TType.STRING) {
                            this.identifier = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case RAW_TEXT:
                        if (field.type == TType.STRING) {
                            this.rawText = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case TOKENS:
                        if (field.type == TType.STRUCT) {
                            // A fresh Labeling is created before reading, so a repeated field id
                            // replaces the earlier value rather than merging into it.
                            this.tokens = new Labeling();
                            this.tokens.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case SENTENCES:
                        if (field.type == TType.STRUCT) {
                            this.sentences = new Labeling();
                            this.sentences.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case POS:
                        if (field.type == TType.STRUCT) {
                            this.pos = new Labeling();
                            this.pos.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case NER:
                        if (field.type == TType.STRUCT) {
                            this.ner = new Labeling();
                            this.ner.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case DEP:
                        if (field.type == TType.STRUCT) {
                            this.dep = new Forest();
                            this.dep.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case CHARNIAK:
                        if (field.type == TType.STRUCT) {
                            this.charniak = new Forest();
                            this.charniak.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case SRL:
                        if (field.type == TType.STRUCT) {
                            this.srl = new Forest();
                            this.srl.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case COREF:
                        if (field.type == TType.STRUCT) {
                            this.coref = new Clustering();
                            this.coref.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case VIEWS:
                        if (field.type == TType.MAP) {
                            {
                                // The TMap header supplies the entry count; exactly that many key
                                // and value pairs follow, each a string key then a nested View
                                // struct.
                                TMap _map0 = iprot.readMapBegin();
                                // Capacity is twice the entry count; for 5 entries it is 10. A
                                // count above 2^30 makes 2*size overflow to a negative int, which
                                // HashMap rejects with IllegalArgumentException.
                                this.views = new HashMap<String,View>(2*_map0.size);
                                for (int _i1 = 0; _i1 < _map0.size; ++_i1)
                                {
                                    String _key2;
                                    View _val3;
                                    _key2 = iprot.readString();
                                    _val3 = new View();
                                    _val3.read(iprot);
                                    // A duplicate key in the input overwrites the earlier entry,
                                    // so the resulting map can hold fewer entries than the
                                    // header's size.
                                    this.views.put(_key2, _val3);
                                }
                                // Closes the map; the field-level readFieldEnd for views still
                                // follows after the switch.
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case NOM:
                        if (field.type == TType.STRUCT) {
                            this.nom = new Forest();
                            this.nom.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case STANFORD_PARSE:
                        if (field.type == TType.STRUCT) {
                            this.stanfordParse = new Forest();
                            this.stanfordParse.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case STANFORD_DEP:
                        if (field.type == TType.STRUCT) {
                            this.stanfordDep = new Forest();
                            this.stanfordDep.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case CHUNK:
                        if (field.type == TType.STRUCT) {
                            this.chunk = new Labeling();
                            this.chunk.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case PARSE_VIEWS:
                        if (field.type == TType.MAP) {
                            {
                                TMap _map4 = iprot.readMapBegin();
                                this.parse_views = new HashMap<String,Forest>(2*_map4.size);
                                for (int _i5 = 0; _i5 < _map4.size; ++_i5)
                                {
                                    String _key6;
                                    Forest _val7;
                                    _key6 = iprot.readString();
                                    _val7 = new Forest();
                                    _val7.read(iprot);
                                    this.parse_views.put(_key6, _val7);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case LABEL_VIEWS:
                        if (field.type == TType.MAP) {
                            {
                                TMap _map8 = iprot.readMapBegin();
                                this.label_views = new HashMap<String,Labeling>(2*_map8.size);
                                for (int _i9 = 0; _i9 < _map8.size; ++_i9)
                                {
                                    String _key10;
                                    Labeling _val11;
                                    _key10 = iprot.readString();
                                    _val11 = new Labeling();
                                    _val11.read(iprot);
                                    this.label_views.put(_key10, _val11);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case CLUSTER_VIEWS:
                        if (field.type == TType.MAP) {
                            {
                                TMap _map12 = iprot.readMapBegin();
                                this.cluster_views = new HashMap<String,Clustering>(2*_map12.size);
                                for (int _i13 = 0; _i13 < _map12.size; ++_i13)
                                {
                                    String _key14;
                                    Clustering _val15;
                                    _key14 = iprot.readString();
                                    _val15 = new Clustering();
                                    _val15.read(iprot);
                                    this.cluster_views.put(_key14, _val15);
                                }
                                iprot.readMapEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case QUANTITIES:
                        if (field.type == TType.STRUCT) {
                            this.quantities = new Labeling();
                            this.quantities.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                }
            }
            // Runs for every field, including skipped ones, so each readFieldBegin has a matching
            // readFieldEnd.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has an empty body here, so it never rejects a record after reading.
        validate();
    }

    /**
     * Emits fields in ascending id order 1 to 19, omitting each null one, then a stop marker; read
     * accepts any field order, so the ordering matters only to consumers of the raw bytes.
     */
    public void write(TProtocol oprot) throws TException {
        // Runs before any bytes are written; with its empty body it never throws.
        validate();

        // Struct begin must precede every field, and writeFieldStop plus writeStructEnd must close
        // it, matching what read expects.
        oprot.writeStructBegin(STRUCT_DESC);
        // identifier and rawText follow the same omit-when-null rule as the optional fields, so a
        // record with both strings null writes only the stop marker.
        if (this.identifier != null) {
            oprot.writeFieldBegin(IDENTIFIER_FIELD_DESC);
            oprot.writeString(this.identifier);
            oprot.writeFieldEnd();
        }
        if (this.rawText != null) {
            oprot.writeFieldBegin(RAW_TEXT_FIELD_DESC);
            oprot.writeString(this.rawText);
            oprot.writeFieldEnd();
        }
        // A null struct is simply absent from the output; on reading, such a field stays at
        // whatever value the receiving record already held.
        if (this.tokens != null) {
            if (isSetTokens()) {
                oprot.writeFieldBegin(TOKENS_FIELD_DESC);
                this.tokens.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.sentences != null) {
            if (isSetSentences()) {
                oprot.writeFieldBegin(SENTENCES_FIELD_DESC);
                this.sentences.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.pos != null) {
            if (isSetPos()) {
                oprot.writeFieldBegin(POS_FIELD_DESC);
                this.pos.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.ner != null) {
            if (isSetNer()) {
                oprot.writeFieldBegin(NER_FIELD_DESC);
                this.ner.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.dep != null) {
            if (isSetDep()) {
                oprot.writeFieldBegin(DEP_FIELD_DESC);
                this.dep.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.charniak != null) {
            if (isSetCharniak()) {
                oprot.writeFieldBegin(CHARNIAK_FIELD_DESC);
                this.charniak.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.srl != null) {
            if (isSetSrl()) {
                oprot.writeFieldBegin(SRL_FIELD_DESC);
                this.srl.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.coref != null) {
            if (isSetCoref()) {
                oprot.writeFieldBegin(COREF_FIELD_DESC);
                this.coref.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.views != null) {
            if (isSetViews()) {
                oprot.writeFieldBegin(VIEWS_FIELD_DESC);
                {
                    // The header records key type STRING, value type STRUCT and the current size;
                    // the loop must write exactly that many entries or read would misalign.
                    oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.views.size()));
                    // HashMap iteration order is unspecified, so two equal maps can write their
                    // entries in different orders and produce different bytes.
                    for (Map.Entry<String, View> _iter16 : this.views.entrySet())                    {
                        oprot.writeString(_iter16.getKey());
                        // A null value in the map would throw NullPointerException here, after the
                        // map header and earlier entries have already been written.
                        _iter16.getValue().write(oprot);
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.nom != null) {
            if (isSetNom()) {
                oprot.writeFieldBegin(NOM_FIELD_DESC);
                this.nom.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.stanfordParse != null) {
            if (isSetStanfordParse()) {
                oprot.writeFieldBegin(STANFORD_PARSE_FIELD_DESC);
                this.stanfordParse.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.stanfordDep != null) {
            if (isSetStanfordDep()) {
                oprot.writeFieldBegin(STANFORD_DEP_FIELD_DESC);
                this.stanfordDep.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.chunk != null) {
            if (isSetChunk()) {
                oprot.writeFieldBegin(CHUNK_FIELD_DESC);
                this.chunk.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.parse_views != null) {
            if (isSetParse_views()) {
                oprot.writeFieldBegin(PARSE_VIEWS_FIELD_DESC);
                {
                    oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.parse_views.size()));
                    for (Map.Entry<String, Forest> _iter17 : this.parse_views.entrySet())                    {
                        oprot.writeString(_iter17.getKey());
                        _iter17.getValue().write(oprot);
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.label_views != null) {
            if (isSetLabel_views()) {
                oprot.writeFieldBegin(LABEL_VIEWS_FIELD_DESC);
                {
                    oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.label_views.size()));
                    for (Map.Entry<String, Labeling> _iter18 : this.label_views.entrySet())                    {
                        oprot.writeString(_iter18.getKey());
                        _iter18.getValue().write(oprot);
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.cluster_views != null) {
            if (isSetCluster_views()) {
                oprot.writeFieldBegin(CLUSTER_VIEWS_FIELD_DESC);
                {
                    oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.cluster_views.size()));
                    for (Map.Entry<String, Clustering> _iter19 : this.cluster_views.entrySet())                    {
                        oprot.writeString(_iter19.getKey());
                        _iter19.getValue().write(oprot);
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.quantities != null) {
            if (isSetQuantities()) {
                oprot.writeFieldBegin(QUANTITIES_FIELD_DESC);
                this.quantities.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        // The stop marker ends the field list; read's loop exits when it sees it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Produces text like Record(identifier:x, rawText:y, tokens:...), listing optional fields only
     * when set and separating entries with a comma and space.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Record(");
        boolean first = true;

        // identifier and rawText are always printed, showing the literal text null when unset,
        // while optional fields are left out entirely when null.
        sb.append("identifier:");
        if (this.identifier == null) {
            sb.append("null");
        } else {
            sb.append(this.identifier);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("rawText:");
        if (this.rawText == null) {
            sb.append("null");
        } else {
            sb.append(this.rawText);
        }
        first = false;
        // The first flag is already false by this point, so every optional field that is present
        // gets a leading comma and space.
        if (isSetTokens()) {
            if (!first) sb.append(", ");
            sb.append("tokens:");
            if (this.tokens == null) {
                sb.append("null");
            } else {
                sb.append(this.tokens);
            }
            first = false;
        }
        if (isSetSentences()) {
            if (!first) sb.append(", ");
            sb.append("sentences:");
            if (this.sentences == null) {
                sb.append("null");
            } else {
                sb.append(this.sentences);
            }
            first = false;
        }
        if (isSetPos()) {
            if (!first) sb.append(", ");
            sb.append("pos:");
            if (this.pos == null) {
                sb.append("null");
            } else {
                sb.append(this.pos);
            }
            first = false;
        }
        if (isSetNer()) {
            if (!first) sb.append(", ");
            sb.append("ner:");
            if (this.ner == null) {
                sb.append("null");
            } else {
                sb.append(this.ner);
            }
            first = false;
        }
        if (isSetDep()) {
            if (!first) sb.append(", ");
            sb.append("dep:");
            if (this.dep == null) {
                sb.append("null");
            } else {
                sb.append(this.dep);
            }
            first = false;
        }
        if (isSetCharniak()) {
            if (!first) sb.append(", ");
            sb.append("charniak:");
            if (this.charniak == null) {
                sb.append("null");
            } else {
                sb.append(this.charniak);
            }
            first = false;
        }
        if (isSetSrl()) {
            if (!first) sb.append(", ");
            sb.append("srl:");
            if (this.srl == null) {
                sb.append("null");
            } else {
                sb.append(this.srl);
            }
            first = false;
        }
        if (isSetCoref()) {
            if (!first) sb.append(", ");
            sb.append("coref:");
            if (this.coref == null) {
                sb.append("null");
            } else {
                sb.append(this.coref);
            }
            first = false;
        }
        if (isSetViews()) {
            if (!first) sb.append(", ");
            sb.append("views:");
            if (this.views == null) {
                sb.append("null");
            } else {
                // Appends the map through its own toString, so entry order follows HashMap
                // iteration and can vary between equal records.
                sb.append(this.views);
            }
            first = false;
        }
        if (isSetNom()) {
            if (!first) sb.append(", ");
            sb.append("nom:");
            if (this.nom == null) {
                sb.append("null");
            } else {
                sb.append(this.nom);
            }
            first = false;
        }
        if (isSetStanfordParse()) {
            if (!first) sb.append(", ");
            sb.append("stanfordParse:");
            if (this.stanfordParse == null) {
                sb.append("null");
            } else {
                sb.append(this.stanfordParse);
            }
            first = false;
        }
        if (isSetStanfordDep()) {
            if (!first) sb.append(", ");
            sb.append("stanfordDep:");
            if (this.stanfordDep == null) {
                sb.append("null");
            } else {
                sb.append(this.stanfordDep);
            }
            first = false;
        }
        if (isSetChunk()) {
            if (!first) sb.append(", ");
            sb.append("chunk:");
            if (this.chunk == null) {
                sb.append("null");
            } else {
                sb.append(this.chunk);
            }
            first = false;
        }
        if (isSetParse_views()) {
            if (!first) sb.append(", ");
            sb.append("parse_views:");
            if (this.parse_views == null) {
                sb.append("null");
            } else {
                sb.append(this.parse_views);
            }
            first = false;
        }
        if (isSetLabel_views()) {
            if (!first) sb.append(", ");
            sb.append("label_views:");
            if (this.label_views == null) {
                sb.append("null");
            } else {
                sb.append(this.label_views);
            }
            first = false;
        }
        if (isSetCluster_views()) {
            if (!first) sb.append(", ");
            sb.append("cluster_views:");
            if (this.cluster_views == null) {
                sb.append("null");
            } else {
                sb.append(this.cluster_views);
            }
            first = false;
        }
        if (isSetQuantities()) {
            if (!first) sb.append(", ");
            sb.append("quantities:");
            if (this.quantities == null) {
                sb.append("null");
            } else {
                sb.append(this.quantities);
            }
            first = false;
        }
        // The closing parenthesis is appended even when no optional field is set, giving
        // Record(identifier:null, rawText:null) for an empty record.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty body, so read and write never fail on validation, including when identifier and
     * rawText are both null.
     */
    public void validate() throws TException {
    }

}
