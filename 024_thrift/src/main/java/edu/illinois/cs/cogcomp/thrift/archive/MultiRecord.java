/*
 * Holds one record bundle (an identifier, a list of strings, four string-keyed maps of View,
 * Forest, Labeling and Clustering structs, and one Clustering) and moves it to and from a Thrift
 * protocol. A field counts as set only when its reference is non-null, and read, write, equals,
 * compareTo and the copy constructor all branch on that test. The _Fields enum ties each member to
 * its wire id from 1 to 7 and its name, and the id-based accessors and read() resolve ids through
 * it. read() fills only the fields that arrive, while write() emits the non-null fields in id
 * order and then a stop marker. Getters and setters share collections by reference, while the copy
 * constructor builds new ones.
 */
package edu.illinois.cs.cogcomp.thrift.archive;

import edu.illinois.cs.cogcomp.thrift.base.Clustering;
import edu.illinois.cs.cogcomp.thrift.base.Forest;
import edu.illinois.cs.cogcomp.thrift.base.Labeling;
import edu.illinois.cs.cogcomp.thrift.base.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

@SuppressWarnings("all")
public class MultiRecord implements TBase<MultiRecord, MultiRecord._Fields>,
	Serializable, Cloneable {
    /**
     * Descriptors that write() emits ahead of each field; each pairs the field's name with a type
     * code and the same id that _Fields uses, so a reader can match ids 1 through 7 back to a
     * member.
     */
    private static final TStruct STRUCT_DESC = new TStruct("MultiRecord");
    private static final TField IDENTIFIER_FIELD_DESC = new TField(
	    "identifier", (byte) 11, (short) 1);
    private static final TField RECORDS_FIELD_DESC = new TField("records",
	    (byte) 15, (short) 2);
    private static final TField VIEWS_FIELD_DESC = new TField("views",
	    (byte) 13, (short) 3);
    private static final TField PARSE_VIEWS_FIELD_DESC = new TField(
	    "parse_views", (byte) 13, (short) 4);
    private static final TField LABEL_VIEWS_FIELD_DESC = new TField(
	    "label_views", (byte) 13, (short) 5);
    private static final TField CLUSTER_VIEWS_FIELD_DESC = new TField(
	    "cluster_views", (byte) 13, (short) 6);
    private static final TField COREF_FIELD_DESC = new TField("coref",
	    (byte) 12, (short) 7);

    /**
     * Each public field counts as set only when it is non-null, and there are no separate presence
     * flags, so assigning null directly has the same effect as calling the matching unset method.
     */
    public String identifier;
    public List<String> records;
    public Map<String, View> views;
    public Map<String, Forest> parse_views;
    public Map<String, Labeling> label_views;
    public Map<String, Clustering> cluster_views;
    public Clustering coref;

    /**
     * Maps each struct member to its wire id and name; read() and the int-based accessors pick a
     * member through this enum.
     */
    public enum _Fields implements TFieldIdEnum {
	IDENTIFIER((short) 1, "identifier"), RECORDS((short) 2, "records"), VIEWS(
		(short) 3, "views"), PARSE_VIEWS((short) 4, "parse_views"), LABEL_VIEWS(
		(short) 5, "label_views"), CLUSTER_VIEWS((short) 6,
		"cluster_views"), COREF((short) 7, "coref");

	/**
	 * The static block below fills these tables once; byId is keyed by the id widened to int, so
	 * findByThriftId(2) returns RECORDS and an id with no constant, such as 8, returns null.
	 */
	private static final Map<Integer, _Fields> byId = new HashMap<Integer, _Fields>();
	private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

	static {
	    for (_Fields field : EnumSet.allOf(_Fields.class)) {
		byId.put((int) field.getThriftFieldId(), field);
		byName.put(field.getFieldName(), field);
	    }
	}

	public static _Fields findByThriftId(int fieldId) {
	    return byId.get(fieldId);
	}

	/**
	 * The int-based setFieldValue, getFieldValue and isSet call this, so they throw
	 * IllegalArgumentException on an unknown id instead of passing null into a switch.
	 */
	public static _Fields findByThriftIdOrThrow(int fieldId) {
	    _Fields fields = findByThriftId(fieldId);
	    if (fields == null)
		throw new IllegalArgumentException("Field " + fieldId
			+ " doesn't exist!");
	    return fields;
	}

	public static _Fields findByName(String name) {
	    return byName.get(name);
	}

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
     * Per-field metadata in an unmodifiable EnumMap with one entry per _Fields constant; the value
     * descriptors record each member's shape: a string, a list of strings, a string-keyed map of a
     * struct class, or a single struct class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap = Collections
	    .unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class) {
		{
		    put(_Fields.IDENTIFIER, new FieldMetaData("identifier",
			    (byte) 3, new FieldValueMetaData((byte) 11)));
		    put(_Fields.RECORDS, new FieldMetaData("records", (byte) 3,
			    new ListMetaData((byte) 15, new FieldValueMetaData(
				    (byte) 11))));
		    put(_Fields.VIEWS, new FieldMetaData("views", (byte) 2,
			    new MapMetaData((byte) 13, new FieldValueMetaData(
				    (byte) 11), new StructMetaData((byte) 12,
				    View.class))));
		    put(_Fields.PARSE_VIEWS, new FieldMetaData("parse_views",
			    (byte) 2, new MapMetaData((byte) 13,
				    new FieldValueMetaData((byte) 11),
				    new StructMetaData((byte) 12,
					    Forest.class))));
		    put(_Fields.LABEL_VIEWS, new FieldMetaData("label_views",
			    (byte) 2, new MapMetaData((byte) 13,
				    new FieldValueMetaData((byte) 11),
				    new StructMetaData((byte) 12,
					    Labeling.class))));
		    put(_Fields.CLUSTER_VIEWS, new FieldMetaData(
			    "cluster_views", (byte) 2, new MapMetaData(
				    (byte) 13, new FieldValueMetaData(
					    (byte) 11), new StructMetaData(
					    (byte) 12, Clustering.class))));
		    put(_Fields.COREF, new FieldMetaData("coref", (byte) 2,
			    new StructMetaData((byte) 12, Clustering.class)));
		}
	    });

    static {
	// Registers the metadata map under this class in Thrift's FieldMetaData registry, once, when
	// the class is initialised.
	FieldMetaData.addStructMetaDataMap(MultiRecord.class, metaDataMap);
    }

    /**
     * Leaves every field null, so a new record starts with nothing set.
     */
    public MultiRecord() {
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to the caller's list show
     * through in records; the other five fields stay null, that is, unset.
     */
    public MultiRecord(String identifier, List<String> records) {
	this();
	this.identifier = identifier;
	this.records = records;
    }

    /**
     * Copies only the fields that are set in other; unset ones stay null here. Strings are shared
     * because they are immutable, while the list and maps are rebuilt, so adding or removing
     * entries in one record leaves the other's collections unchanged.
     */
    public MultiRecord(MultiRecord other) {
	if (other.isSetIdentifier()) {
	    this.identifier = other.identifier;
	}
	if (other.isSetRecords()) {
	    List<String> __this__records = new ArrayList<String>();
	    for (String other_element : other.records) {
		__this__records.add(other_element);
	    }
	    this.records = __this__records;
	}
	if (other.isSetViews()) {
	    Map<String, View> __this__views = new HashMap<String, View>();
	    for (Map.Entry<String, View> other_element : other.views
		    .entrySet()) {

		String other_element_key = other_element.getKey();
		View other_element_value = other_element.getValue();

		String __this__views_copy_key = other_element_key;

		// Each map value goes through its own type's copy constructor instead of being shared, and
		// the key is reused as is; parse_views, label_views and cluster_views below follow the
		// same pattern.
		View __this__views_copy_value = new View(other_element_value);

		__this__views.put(__this__views_copy_key,
			__this__views_copy_value);
	    }
	    this.views = __this__views;
	}
	if (other.isSetParse_views()) {
	    Map<String, Forest> __this__parse_views = new HashMap<String, Forest>();
	    for (Map.Entry<String, Forest> other_element : other.parse_views
		    .entrySet()) {

		String other_element_key = other_element.getKey();
		Forest other_element_value = other_element.getValue();

		String __this__parse_views_copy_key = other_element_key;

		Forest __this__parse_views_copy_value = new Forest(
			other_element_value);

		__this__parse_views.put(__this__parse_views_copy_key,
			__this__parse_views_copy_value);
	    }
	    this.parse_views = __this__parse_views;
	}
	if (other.isSetLabel_views()) {
	    Map<String, Labeling> __this__label_views = new HashMap<String, Labeling>();
	    for (Map.Entry<String, Labeling> other_element : other.label_views
		    .entrySet()) {

		String other_element_key = other_element.getKey();
		Labeling other_element_value = other_element.getValue();

		String __this__label_views_copy_key = other_element_key;

		Labeling __this__label_views_copy_value = new Labeling(
			other_element_value);

		__this__label_views.put(__this__label_views_copy_key,
			__this__label_views_copy_value);
	    }
	    this.label_views = __this__label_views;
	}
	if (other.isSetCluster_views()) {
	    Map<String, Clustering> __this__cluster_views = new HashMap<String, Clustering>();
	    for (Map.Entry<String, Clustering> other_element : other.cluster_views
		    .entrySet()) {

		String other_element_key = other_element.getKey();
		Clustering other_element_value = other_element.getValue();

		String __this__cluster_views_copy_key = other_element_key;

		Clustering __this__cluster_views_copy_value = new Clustering(
			other_element_value);

		__this__cluster_views.put(__this__cluster_views_copy_key,
			__this__cluster_views_copy_value);
	    }
	    this.cluster_views = __this__cluster_views;
	}
	if (other.isSetCoref()) {
	    // coref also goes through the Clustering copy constructor, so this record never holds the
	    // other record's coref object.
	    this.coref = new Clustering(other.coref);
	}
    }

    /**
     * deepCopy and the deprecated clone both defer to the copy constructor, so they follow its
     * rules on which fields are copied.
     */
    public MultiRecord deepCopy() {
	return new MultiRecord(this);
    }

    /**
     * Returns null for an id that no field uses, unlike the int-based accessors, which throw.
     */
    public _Fields fieldForId(int fieldId) { return _Fields.findByThriftId(fieldId); }

    public void clear() {
        // Passing null to setFieldValue takes the unset branch for each constant, so after clear()
        // every isSet check reports false.
        for (_Fields field : _Fields.values()) setFieldValue(field, null);
    }

    /**
     * Compares field by field in _Fields declaration order and returns at the first difference. A
     * field that is unset here but set in other sorts first because Boolean false orders before
     * true: if only other has an identifier, the result is negative and records and later fields
     * are never examined. When both are set, the values go to TBaseHelper.compareTo; when neither
     * is set, the next field is tried.
     */
    public int compareTo(MultiRecord other) {
        for (_Fields field : _Fields.values()) {
            int c = Boolean.valueOf(isSet(field)).compareTo(other.isSet(field));
            if (c == 0 && isSet(field)) c = org.apache.thrift.TBaseHelper.compareTo(getFieldValue(field), other.getFieldValue(field));
            if (c != 0) return c;
        }
        return 0;
    }

    @Deprecated
    public MultiRecord clone() {
	return new MultiRecord(this);
    }

    public String getIdentifier() {
	return this.identifier;
    }

    public MultiRecord setIdentifier(String identifier) {
	this.identifier = identifier;
	return this;
    }

    public void unsetIdentifier() {
	this.identifier = null;
    }

    /** Returns true if field identifier is set (has been assigned a value) and false otherwise */
    public boolean isSetIdentifier() {
	return this.identifier != null;
    }

    /**
     * Passing true does nothing, because a field is set only by holding a value; passing false
     * clears identifier. Each of the other setXIsSet methods follows the same rule.
     */
    public void setIdentifierIsSet(boolean value) {
	if (!value) {
	    this.identifier = null;
	}
    }

    /**
     * Reports 0 both for an unset list and for an empty one, so use isSetRecords to tell them
     * apart.
     */
    public int getRecordsSize() {
	return (this.records == null) ? 0 : this.records.size();
    }

    /**
     * Returns null, not an empty iterator, when records is unset, so callers must check before
     * looping.
     */
    public Iterator<String> getRecordsIterator() {
	return (this.records == null) ? null : this.records.iterator();
    }

    /**
     * Creates the list on first use, which also makes records count as set; duplicates are kept,
     * in insertion order.
     */
    public void addToRecords(String elem) {
	if (this.records == null) {
	    this.records = new ArrayList<String>();
	}
	this.records.add(elem);
    }

    /**
     * Returns the live list, so edits made through it change this record and what write() emits.
     */
    public List<String> getRecords() {
	return this.records;
    }

    /**
     * Stores the caller's list itself, not a copy, and returns this so calls can be chained, e.g.
     * new MultiRecord().setIdentifier(id).setRecords(list); the other setters follow this pattern.
     */
    public MultiRecord setRecords(List<String> records) {
	this.records = records;
	return this;
    }

    public void unsetRecords() {
	this.records = null;
    }

    /** Returns true if field records is set (has been assigned a value) and false otherwise */
    public boolean isSetRecords() {
	return this.records != null;
    }

    public void setRecordsIsSet(boolean value) {
	if (!value) {
	    this.records = null;
	}
    }

    public int getViewsSize() {
	return (this.views == null) ? 0 : this.views.size();
    }

    /**
     * Creates the map on first use; putting an existing key replaces its earlier View, and the
     * same holds for the other putTo methods.
     */
    public void putToViews(String key, View val) {
	if (this.views == null) {
	    this.views = new HashMap<String, View>();
	}
	this.views.put(key, val);
    }

    public Map<String, View> getViews() {
	return this.views;
    }

    public MultiRecord setViews(Map<String, View> views) {
	this.views = views;
	return this;
    }

    public void unsetViews() {
	this.views = null;
    }

    /** Returns true if field views is set (has been assigned a value) and false otherwise */
    public boolean isSetViews() {
	return this.views != null;
    }

    public void setViewsIsSet(boolean value) {
	if (!value) {
	    this.views = null;
	}
    }

    public int getParse_viewsSize() {
	return (this.parse_views == null) ? 0 : this.parse_views.size();
    }

    public void putToParse_views(String key, Forest val) {
	if (this.parse_views == null) {
	    this.parse_views = new HashMap<String, Forest>();
	}
	this.parse_views.put(key, val);
    }

    public Map<String, Forest> getParse_views() {
	return this.parse_views;
    }

    public MultiRecord setParse_views(Map<String, Forest> parse_views) {
	this.parse_views = parse_views;
	return this;
    }

    public void unsetParse_views() {
	this.parse_views = null;
    }

    /** Returns true if field parse_views is set (has been assigned a value) and false otherwise */
    public boolean isSetParse_views() {
	return this.parse_views != null;
    }

    public void setParse_viewsIsSet(boolean value) {
	if (!value) {
	    this.parse_views = null;
	}
    }

    public int getLabel_viewsSize() {
	return (this.label_views == null) ? 0 : this.label_views.size();
    }

    public void putToLabel_views(String key, Labeling val) {
	if (this.label_views == null) {
	    this.label_views = new HashMap<String, Labeling>();
	}
	this.label_views.put(key, val);
    }

    public Map<String, Labeling> getLabel_views() {
	return this.label_views;
    }

    public MultiRecord setLabel_views(Map<String, Labeling> label_views) {
	this.label_views = label_views;
	return this;
    }

    public void unsetLabel_views() {
	this.label_views = null;
    }

    /** Returns true if field label_views is set (has been assigned a value) and false otherwise */
    public boolean isSetLabel_views() {
	return this.label_views != null;
    }

    public void setLabel_viewsIsSet(boolean value) {
	if (!value) {
	    this.label_views = null;
	}
    }

    public int getCluster_viewsSize() {
	return (this.cluster_views == null) ? 0 : this.cluster_views.size();
    }

    public void putToCluster_views(String key, Clustering val) {
	if (this.cluster_views == null) {
	    this.cluster_views = new HashMap<String, Clustering>();
	}
	this.cluster_views.put(key, val);
    }

    public Map<String, Clustering> getCluster_views() {
	return this.cluster_views;
    }

    public MultiRecord setCluster_views(
	    Map<String, Clustering> cluster_views) {
	this.cluster_views = cluster_views;
	return this;
    }

    public void unsetCluster_views() {
	this.cluster_views = null;
    }

    /** Returns true if field cluster_views is set (has been assigned a value) and false otherwise */
    public boolean isSetCluster_views() {
	return this.cluster_views != null;
    }

    public void setCluster_viewsIsSet(boolean value) {
	if (!value) {
	    this.cluster_views = null;
	}
    }

    public Clustering getCoref() {
	return this.coref;
    }

    public MultiRecord setCoref(Clustering coref) {
	this.coref = coref;
	return this;
    }

    public void unsetCoref() {
	this.coref = null;
    }

    /** Returns true if field coref is set (has been assigned a value) and false otherwise */
    public boolean isSetCoref() {
	return this.coref != null;
    }

    public void setCorefIsSet(boolean value) {
	if (!value) {
	    this.coref = null;
	}
    }

    /**
     * Generic entry point that clear() uses; null unsets the field, and any other value is cast to
     * the field's type. A wrong type fails with ClassCastException for identifier and coref, but
     * for the list and map cases only the raw type is checked at runtime, so wrong element types
     * surface later, when the contents are read or written.
     */
    public void setFieldValue(_Fields field, Object value) {
	switch (field) {
	case IDENTIFIER:
	    if (value == null) {
		unsetIdentifier();
	    } else {
		setIdentifier((String) value);
	    }
	    break;

	case RECORDS:
	    if (value == null) {
		unsetRecords();
	    } else {
		setRecords((List<String>) value);
	    }
	    break;

	case VIEWS:
	    if (value == null) {
		unsetViews();
	    } else {
		setViews((Map<String, View>) value);
	    }
	    break;

	case PARSE_VIEWS:
	    if (value == null) {
		unsetParse_views();
	    } else {
		setParse_views((Map<String, Forest>) value);
	    }
	    break;

	case LABEL_VIEWS:
	    if (value == null) {
		unsetLabel_views();
	    } else {
		setLabel_views((Map<String, Labeling>) value);
	    }
	    break;

	case CLUSTER_VIEWS:
	    if (value == null) {
		unsetCluster_views();
	    } else {
		setCluster_views((Map<String, Clustering>) value);
	    }
	    break;

	case COREF:
	    if (value == null) {
		unsetCoref();
	    } else {
		setCoref((Clustering) value);
	    }
	    break;

	}
    }

    public void setFieldValue(int fieldID, Object value) {
	// Resolves the id first, so an unknown id throws IllegalArgumentException before any field
	// changes.
	setFieldValue(_Fields.findByThriftIdOrThrow(fieldID), value);
    }

    /**
     * Returns the stored reference, not a copy; an unset field yields null, which is why compareTo
     * checks isSet before comparing values.
     */
    public Object getFieldValue(_Fields field) {
	switch (field) {
	case IDENTIFIER:
	    return getIdentifier();

	case RECORDS:
	    return getRecords();

	case VIEWS:
	    return getViews();

	case PARSE_VIEWS:
	    return getParse_views();

	case LABEL_VIEWS:
	    return getLabel_views();

	case CLUSTER_VIEWS:
	    return getCluster_views();

	case COREF:
	    return getCoref();

	}
	// Each current constant returns inside the switch, so only a constant added to _Fields without
	// its own case would reach this throw.
	throw new IllegalStateException();
    }

    public Object getFieldValue(int fieldId) {
	return getFieldValue(_Fields.findByThriftIdOrThrow(fieldId));
    }

    /** Returns true if the given field is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
	switch (field) {
	case IDENTIFIER:
	    return isSetIdentifier();
	case RECORDS:
	    return isSetRecords();
	case VIEWS:
	    return isSetViews();
	case PARSE_VIEWS:
	    return isSetParse_views();
	case LABEL_VIEWS:
	    return isSetLabel_views();
	case CLUSTER_VIEWS:
	    return isSetCluster_views();
	case COREF:
	    return isSetCoref();
	}
	throw new IllegalStateException();
    }

    public boolean isSet(int fieldID) {
	return isSet(_Fields.findByThriftIdOrThrow(fieldID));
    }

    /**
     * Routes to the typed overload below; anything that is not a MultiRecord, including null, is
     * unequal.
     */
    public boolean equals(Object that) {
	if (that == null)
	    return false;
	if (that instanceof MultiRecord)
	    return this.equals((MultiRecord) that);
	return false;
    }

    /**
     * Two records match on a field when both leave it unset or both hold equal values, and one set
     * with one unset makes them unequal. Lists and maps are compared with their own equals, which
     * compares the View, Forest, Labeling and Clustering values with theirs.
     */
    public boolean equals(MultiRecord that) {
	if (that == null)
	    return false;

	boolean this_present_identifier = true && this.isSetIdentifier();
	boolean that_present_identifier = true && that.isSetIdentifier();
	if (this_present_identifier || that_present_identifier) {
	    if (!(this_present_identifier && that_present_identifier))
		return false;
	    if (!this.identifier.equals(that.identifier))
		return false;
	}

	boolean this_present_records = true && this.isSetRecords();
	boolean that_present_records = true && that.isSetRecords();
	if (this_present_records || that_present_records) {
	    if (!(this_present_records && that_present_records))
		return false;
	    if (!this.records.equals(that.records))
		return false;
	}

	boolean this_present_views = true && this.isSetViews();
	boolean that_present_views = true && that.isSetViews();
	if (this_present_views || that_present_views) {
	    if (!(this_present_views && that_present_views))
		return false;
	    if (!this.views.equals(that.views))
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

	boolean this_present_coref = true && this.isSetCoref();
	boolean that_present_coref = true && that.isSetCoref();
	if (this_present_coref || that_present_coref) {
	    if (!(this_present_coref && that_present_coref))
		return false;
	    if (!this.coref.equals(that.coref))
		return false;
	}

	return true;
    }

    public int hashCode() {
	return 0;
    }

    /**
     * Reads field headers until the STOP marker and dispatches on the field id. Unknown ids, and
     * known ids whose wire type does not match, are skipped with TProtocolUtil.skip, leaving that
     * member untouched. Fields absent from the input are not cleared, so reading into a reused
     * instance keeps values from earlier use; start from a fresh MultiRecord or call clear()
     * first.
     */
    public void read(TProtocol iprot) throws TException {
	TField field;
	iprot.readStructBegin();
	while (true) {
	    field = iprot.readFieldBegin();
	    if (field.type == TType.STOP) {
		break;
	    }
	    _Fields fieldId = _Fields.findByThriftId(field.id);
	    if (fieldId == null) {
		TProtocolUtil.skip(iprot, field.type);
	    } else {
		switch (fieldId) {
		case IDENTIFIER:
		    if (field.type == TType.STRING) {
			this.identifier = iprot.readString();
		    } else {
			TProtocolUtil.skip(iprot, field.type);
		    }
		    break;
		case RECORDS:
		    if (field.type == TType.LIST) {
			{
			    // Sizes the list from the count in the list header; a negative count from
			    // malformed input makes the ArrayList constructor throw IllegalArgumentException.
			    TList _list20 = iprot.readListBegin();
			    this.records = new ArrayList<String>(
				    _list20.size);
			    for (int _i21 = 0; _i21 < _list20.size; ++_i21) {
				String _elem22;
				_elem22 = iprot.readString();
				this.records.add(_elem22);
			    }
			    iprot.readListEnd();
			}
		    } else {
			TProtocolUtil.skip(iprot, field.type);
		    }
		    break;
		case VIEWS:
		    if (field.type == TType.MAP) {
			{
			    TMap _map23 = iprot.readMapBegin();
			    // A capacity of twice the entry count keeps the map under HashMap's default 0.75
			    // load factor while it fills: for 6 entries, capacity 12 rounds up to 16, whose
			    // threshold of 12 is never reached, so no rehash occurs. Each value is a fresh
			    // View filled by its own read(), and a repeated key replaces the earlier value.
			    this.views = new HashMap<String, View>(2
				    * _map23.size);
			    for (int _i24 = 0; _i24 < _map23.size; ++_i24) {
				String _key25;
				View _val26;
				_key25 = iprot.readString();
				_val26 = new View();
				_val26.read(iprot);
				this.views.put(_key25, _val26);
			    }
			    iprot.readMapEnd();
			}
		    } else {
			TProtocolUtil.skip(iprot, field.type);
		    }
		    break;
		case PARSE_VIEWS:
		    if (field.type == TType.MAP) {
			{
			    TMap _map27 = iprot.readMapBegin();
			    this.parse_views = new HashMap<String, Forest>(2
				    * _map27.size);
			    for (int _i28 = 0; _i28 < _map27.size; ++_i28) {
				String _key29;
				Forest _val30;
				_key29 = iprot.readString();
				_val30 = new Forest();
				_val30.read(iprot);
				this.parse_views.put(_key29, _val30);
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
			    TMap _map31 = iprot.readMapBegin();
			    this.label_views = new HashMap<String, Labeling>(
				    2 * _map31.size);
			    for (int _i32 = 0; _i32 < _map31.size; ++_i32) {
				String _key33;
				Labeling _val34;
				_key33 = iprot.readString();
				_val34 = new Labeling();
				_val34.read(iprot);
				this.label_views.put(_key33, _val34);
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
			    TMap _map35 = iprot.readMapBegin();
			    this.cluster_views = new HashMap<String, Clustering>(
				    2 * _map35.size);
			    for (int _i36 = 0; _i36 < _map35.size; ++_i36) {
				String _key37;
				Clustering _val38;
				_key37 = iprot.readString();
				_val38 = new Clustering();
				_val38.read(iprot);
				this.cluster_views.put(_key37, _val38);
			    }
			    iprot.readMapEnd();
			}
		    } else {
			TProtocolUtil.skip(iprot, field.type);
		    }
		    break;
		case COREF:
		    if (field.type == TType.STRUCT) {
			// A fresh Clustering is read in place, replacing any coref held before.
			this.coref = new Clustering();
			this.coref.read(iprot);
		    } else {
			TProtocolUtil.skip(iprot, field.type);
		    }
		    break;
		}
	    }
	    iprot.readFieldEnd();
	}
	iprot.readStructEnd();

	// Runs only after the whole struct, including the STOP marker and struct end, has been
	// consumed.
	validate();
    }

    /**
     * Writes fields in id order from 1 to 7, each only when non-null, and then the STOP marker and
     * struct end that read() looks for; validate() runs before anything is written.
     */
    public void write(TProtocol oprot) throws TException {
	validate();

	oprot.writeStructBegin(STRUCT_DESC);
	if (this.identifier != null) {
	    oprot.writeFieldBegin(IDENTIFIER_FIELD_DESC);
	    oprot.writeString(this.identifier);
	    oprot.writeFieldEnd();
	}
	if (this.records != null) {
	    oprot.writeFieldBegin(RECORDS_FIELD_DESC);
	    {
		// The list header carries the element type and count up front, so the list must not change
		// size while it is written.
		oprot.writeListBegin(new TList(TType.STRING, this.records
			.size()));
		for (String _iter39 : this.records) {
		    oprot.writeString(_iter39);
		}
		oprot.writeListEnd();
	    }
	    oprot.writeFieldEnd();
	}
	if (this.views != null && isSetViews()) {
	    oprot.writeFieldBegin(VIEWS_FIELD_DESC);
	    {
		// The map header gives string keys, struct values and the entry count; entries follow in
		// HashMap iteration order, so two equal records may produce their entries in different
		// byte order.
		oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT,
			this.views.size()));
		for (Map.Entry<String, View> _iter40 : this.views.entrySet()) {
		    oprot.writeString(_iter40.getKey());
		    _iter40.getValue().write(oprot);
		}
		oprot.writeMapEnd();
	    }
	    oprot.writeFieldEnd();
	}
	if (this.parse_views != null && isSetParse_views()) {
	    oprot.writeFieldBegin(PARSE_VIEWS_FIELD_DESC);
	    {
		oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT,
			this.parse_views.size()));
		for (Map.Entry<String, Forest> _iter41 : this.parse_views
			.entrySet()) {
		    oprot.writeString(_iter41.getKey());
		    _iter41.getValue().write(oprot);
		}
		oprot.writeMapEnd();
	    }
	    oprot.writeFieldEnd();
	}
	if (this.label_views != null && isSetLabel_views()) {
	    oprot.writeFieldBegin(LABEL_VIEWS_FIELD_DESC);
	    {
		oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT,
			this.label_views.size()));
		for (Map.Entry<String, Labeling> _iter42 : this.label_views
			.entrySet()) {
		    oprot.writeString(_iter42.getKey());
		    _iter42.getValue().write(oprot);
		}
		oprot.writeMapEnd();
	    }
	    oprot.writeFieldEnd();
	}
	if (this.cluster_views != null && isSetCluster_views()) {
	    oprot.writeFieldBegin(CLUSTER_VIEWS_FIELD_DESC);
	    {
		oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT,
			this.cluster_views.size()));
		for (Map.Entry<String, Clustering> _iter43 : this.cluster_views
			.entrySet()) {
		    oprot.writeString(_iter43.getKey());
		    _iter43.getValue().write(oprot);
		}
		oprot.writeMapEnd();
	    }
	    oprot.writeFieldEnd();
	}
	if (this.coref != null && isSetCoref()) {
	    oprot.writeFieldBegin(COREF_FIELD_DESC);
	    this.coref.write(oprot);
	    oprot.writeFieldEnd();
	}
	oprot.writeFieldStop();
	oprot.writeStructEnd();
    }

    @Override
    public String toString() {
	// Always prints identifier and records, showing null when they are unset, while the five
	// remaining fields appear only when set; each field after the first is preceded by a comma.
	StringBuilder sb = new StringBuilder("MultiRecord(");
	boolean first = true;

	sb.append("identifier:");
	if (this.identifier == null) {
	    sb.append("null");
	} else {
	    sb.append(this.identifier);
	}
	first = false;
	if (!first)
	    sb.append(", ");
	sb.append("records:");
	if (this.records == null) {
	    sb.append("null");
	} else {
	    sb.append(this.records);
	}
	first = false;
	if (isSetViews()) {
	    if (!first)
		sb.append(", ");
	    sb.append("views:");
	    if (this.views == null) {
		sb.append("null");
	    } else {
		sb.append(this.views);
	    }
	    first = false;
	}
	if (isSetParse_views()) {
	    if (!first)
		sb.append(", ");
	    sb.append("parse_views:");
	    if (this.parse_views == null) {
		sb.append("null");
	    } else {
		sb.append(this.parse_views);
	    }
	    first = false;
	}
	if (isSetLabel_views()) {
	    if (!first)
		sb.append(", ");
	    sb.append("label_views:");
	    if (this.label_views == null) {
		sb.append("null");
	    } else {
		sb.append(this.label_views);
	    }
	    first = false;
	}
	if (isSetCluster_views()) {
	    if (!first)
		sb.append(", ");
	    sb.append("cluster_views:");
	    if (this.cluster_views == null) {
		sb.append("null");
	    } else {
		sb.append(this.cluster_views);
	    }
	    first = false;
	}
	if (isSetCoref()) {
	    if (!first)
		sb.append(", ");
	    sb.append("coref:");
	    if (this.coref == null) {
		sb.append("null");
	    } else {
		sb.append(this.coref);
	    }
	    first = false;
	}
	sb.append(")");
	return sb.toString();
    }

    public void validate() throws TException {
    }

}
