/*
 * Holds one identifier, an ordered list of record strings and four string-keyed maps of Labeling,
 * Clustering, Forest and View structs, and converts them to and from a Thrift protocol stream.
 * read fills the public fields one field at a time from a TProtocol, and write emits them in
 * field-id order. Both call validate, which rejects the struct unless all six fields are non-null.
 * A field counts as set exactly when it is non-null, and the isSet, equals, hashCode and compareTo
 * methods all build on that rule. The _Fields enum and metaDataMap tie each numeric field id to
 * its name and declared type for the generic get, set and lookup calls.
 */
package edu.illinois.cs.cogcomp.thrift.curator;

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

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public
class MultiRecord implements TBase<MultiRecord, MultiRecord._Fields>, Serializable, Cloneable {
  /**
   * Struct descriptor passed to writeStructBegin, so the name "MultiRecord" frames each serialized
   * record.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MultiRecord");

  /**
   * Each descriptor pairs a wire name with a wire type and a numeric id from 1 to 6. write emits
   * these descriptors, and read recognises incoming fields by the same ids and types.
   */
  private static final TField IDENTIFIER_FIELD_DESC = new TField("identifier", TType.STRING, (short)1);
  private static final TField RECORDS_FIELD_DESC = new TField("records", TType.LIST, (short)2);
  private static final TField LABEL_VIEWS_FIELD_DESC = new TField("labelViews", TType.MAP, (short)3);
  private static final TField CLUSTER_VIEWS_FIELD_DESC = new TField("clusterViews", TType.MAP, (short)4);
  private static final TField PARSE_VIEWS_FIELD_DESC = new TField("parseViews", TType.MAP, (short)5);
  private static final TField VIEWS_FIELD_DESC = new TField("views", TType.MAP, (short)6);

  /**
   * The fields are public and may be assigned directly, bypassing the setters. A null value means
   * unset, and validate requires all six to be non-null both after reading and before writing.
   */
  public String identifier; // required
  public List<String> records; // required
  public Map<String,Labeling> labelViews; // required
  public Map<String,Clustering> clusterViews; // required
  public Map<String,Forest> parseViews; // required
  public Map<String,View> views; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    IDENTIFIER((short)1, "identifier"),
    RECORDS((short)2, "records"),
    LABEL_VIEWS((short)3, "labelViews"),
    CLUSTER_VIEWS((short)4, "clusterViews"),
    PARSE_VIEWS((short)5, "parseViews"),
    VIEWS((short)6, "views");

    /**
     * Built once at class load from every constant, so findByName is a single hash lookup. Its
     * keys are the wire names such as "labelViews", not the constant names such as LABEL_VIEWS.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 6, such as 0 or 7, fall to the default and yield null. read does its own
      // switch on field ids rather than calling this.
      switch(fieldId) {
        case 1: // IDENTIFIER
          return IDENTIFIER;
        case 2: // RECORDS
          return RECORDS;
        case 3: // LABEL_VIEWS
          return LABEL_VIEWS;
        case 4: // CLUSTER_VIEWS
          return CLUSTER_VIEWS;
        case 5: // PARSE_VIEWS
          return PARSE_VIEWS;
        case 6: // VIEWS
          return VIEWS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example, fieldId 7 throws IllegalArgumentException("Field 7 doesn't exist!"). The
      // int-based setFieldValue, getFieldValue and isSet all route through this method, so they
      // fail the same way.
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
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
   * Read-only map from each field to its name, requirement and type description. Every entry is
   * marked REQUIRED, which matches the six null checks in validate.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its entries in enum declaration order, which is also field-id order, so
    // iterating metaDataMap visits identifier first and views last.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.IDENTIFIER, new FieldMetaData("identifier", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.RECORDS, new FieldMetaData("records", TFieldRequirementType.REQUIRED, 
        new ListMetaData(TType.LIST, 
            new FieldValueMetaData(TType.STRING))));
    tmpMap.put(_Fields.LABEL_VIEWS, new FieldMetaData("labelViews", TFieldRequirementType.REQUIRED, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new StructMetaData(TType.STRUCT, Labeling.class))));
    tmpMap.put(_Fields.CLUSTER_VIEWS, new FieldMetaData("clusterViews", TFieldRequirementType.REQUIRED, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new StructMetaData(TType.STRUCT, Clustering.class))));
    tmpMap.put(_Fields.PARSE_VIEWS, new FieldMetaData("parseViews", TFieldRequirementType.REQUIRED, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new StructMetaData(TType.STRUCT, Forest.class))));
    tmpMap.put(_Fields.VIEWS, new FieldMetaData("views", TFieldRequirementType.REQUIRED, 
        new MapMetaData(TType.MAP, 
            new FieldValueMetaData(TType.STRING), 
            new StructMetaData(TType.STRUCT, View.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata with Thrift's class-keyed registry, so code holding only
    // MultiRecord.class can look up its field descriptions.
    FieldMetaData.addStructMetaDataMap(MultiRecord.class, metaDataMap);
  }

  /**
   * Leaves every field null, so a new instance fails validate until all six fields are assigned.
   */
  public MultiRecord() {
  }

  public MultiRecord(
    String identifier,
    List<String> records,
    Map<String,Labeling> labelViews,
    Map<String,Clustering> clusterViews,
    Map<String,Forest> parseViews,
    Map<String,View> views)
  {
    // The caller's list and maps are stored by reference, not copied. Later changes the caller
    // makes to them show through in this record, and the reverse also holds.
    this();
    this.identifier = identifier;
    this.records = records;
    this.labelViews = labelViews;
    this.clusterViews = clusterViews;
    this.parseViews = parseViews;
    this.views = views;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MultiRecord(MultiRecord other) {
    // Only fields that are set in other are copied, so unset fields stay null here too. The
    // identifier String can be shared because Strings are immutable.
    if (other.isSetIdentifier()) {
      this.identifier = other.identifier;
    }
    if (other.isSetRecords()) {
      // A fresh list means adding to or removing from either record's list leaves the other's list
      // unchanged. The element Strings themselves are shared.
      List<String> __this__records = new ArrayList<String>();
      for (String other_element : other.records) {
        __this__records.add(other_element);
      }
      this.records = __this__records;
    }
    if (other.isSetLabelViews()) {
      Map<String,Labeling> __this__labelViews = new HashMap<String,Labeling>();
      for (Map.Entry<String, Labeling> other_element : other.labelViews.entrySet()) {

        String other_element_key = other_element.getKey();
        Labeling other_element_value = other_element.getValue();

        String __this__labelViews_copy_key = other_element_key;

        // Each value is rebuilt through Labeling's copy constructor, so the two maps do not hold
        // the same value objects. The other three maps below follow the same pattern with their
        // own struct types.
        Labeling __this__labelViews_copy_value = new Labeling(other_element_value);

        __this__labelViews.put(__this__labelViews_copy_key, __this__labelViews_copy_value);
      }
      this.labelViews = __this__labelViews;
    }
    if (other.isSetClusterViews()) {
      Map<String,Clustering> __this__clusterViews = new HashMap<String,Clustering>();
      for (Map.Entry<String, Clustering> other_element : other.clusterViews.entrySet()) {

        String other_element_key = other_element.getKey();
        Clustering other_element_value = other_element.getValue();

        String __this__clusterViews_copy_key = other_element_key;

        Clustering __this__clusterViews_copy_value = new Clustering(other_element_value);

        __this__clusterViews.put(__this__clusterViews_copy_key, __this__clusterViews_copy_value);
      }
      this.clusterViews = __this__clusterViews;
    }
    if (other.isSetParseViews()) {
      Map<String,Forest> __this__parseViews = new HashMap<String,Forest>();
      for (Map.Entry<String, Forest> other_element : other.parseViews.entrySet()) {

        String other_element_key = other_element.getKey();
        Forest other_element_value = other_element.getValue();

        String __this__parseViews_copy_key = other_element_key;

        Forest __this__parseViews_copy_value = new Forest(other_element_value);

        __this__parseViews.put(__this__parseViews_copy_key, __this__parseViews_copy_value);
      }
      this.parseViews = __this__parseViews;
    }
    if (other.isSetViews()) {
      Map<String,View> __this__views = new HashMap<String,View>();
      for (Map.Entry<String, View> other_element : other.views.entrySet()) {

        String other_element_key = other_element.getKey();
        View other_element_value = other_element.getValue();

        String __this__views_copy_key = other_element_key;

        View __this__views_copy_value = new View(other_element_value);

        __this__views.put(__this__views_copy_key, __this__views_copy_value);
      }
      this.views = __this__views;
    }
  }

  /**
   * Same result as the copy constructor: new collections, with map values rebuilt through their
   * copy constructors.
   */
  public MultiRecord deepCopy() {
    return new MultiRecord(this);
  }

  /**
   * Returns null for ids this struct does not define, rather than throwing.
   */
  public _Fields fieldForId(int fieldId) { return _Fields.findByThriftId(fieldId); }

  @Deprecated
  public MultiRecord clone() {
    // Behaves exactly like deepCopy.
    return new MultiRecord(this);
  }

  /**
   * Resets every field to unset, so the record fails validate until all six are assigned again.
   */
  public void clear() {
    this.identifier = null;
    this.records = null;
    this.labelViews = null;
    this.clusterViews = null;
    this.parseViews = null;
    this.views = null;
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
   * Because "set" means non-null, passing true has no effect. Only false changes anything, by
   * clearing the field.
   */
  public void setIdentifierIsSet(boolean value) {
    if (!value) {
      this.identifier = null;
    }
  }

  public int getRecordsSize() {
    // Returns 0 both when the list is unset and when it is empty, so only isSetRecords tells those
    // two cases apart.
    return (this.records == null) ? 0 : this.records.size();
  }

  public Iterator<String> getRecordsIterator() {
    // Unlike getRecordsSize, this returns null rather than an empty iterator when the list is
    // unset, so callers must check before iterating.
    return (this.records == null) ? null : this.records.iterator();
  }

  public void addToRecords(String elem) {
    // Creates the list on the first add, so calling addToRecords on a fresh record also makes the
    // field count as set.
    if (this.records == null) {
      this.records = new ArrayList<String>();
    }
    this.records.add(elem);
  }

  public List<String> getRecords() {
    return this.records;
  }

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

  public int getLabelViewsSize() {
    return (this.labelViews == null) ? 0 : this.labelViews.size();
  }

  public void putToLabelViews(String key, Labeling val) {
    // The map is created lazily on the first put. Putting a key that is already present replaces
    // its previous value.
    if (this.labelViews == null) {
      this.labelViews = new HashMap<String,Labeling>();
    }
    this.labelViews.put(key, val);
  }

  public Map<String,Labeling> getLabelViews() {
    return this.labelViews;
  }

  public MultiRecord setLabelViews(Map<String,Labeling> labelViews) {
    // Stores the given map by reference. Passing null is the same as unsetLabelViews.
    this.labelViews = labelViews;
    return this;
  }

  public void unsetLabelViews() {
    this.labelViews = null;
  }

  /** Returns true if field labelViews is set (has been assigned a value) and false otherwise */
  public boolean isSetLabelViews() {
    return this.labelViews != null;
  }

  public void setLabelViewsIsSet(boolean value) {
    if (!value) {
      this.labelViews = null;
    }
  }

  public int getClusterViewsSize() {
    return (this.clusterViews == null) ? 0 : this.clusterViews.size();
  }

  public void putToClusterViews(String key, Clustering val) {
    if (this.clusterViews == null) {
      this.clusterViews = new HashMap<String,Clustering>();
    }
    this.clusterViews.put(key, val);
  }

  public Map<String,Clustering> getClusterViews() {
    return this.clusterViews;
  }

  public MultiRecord setClusterViews(Map<String,Clustering> clusterViews) {
    this.clusterViews = clusterViews;
    return this;
  }

  public void unsetClusterViews() {
    this.clusterViews = null;
  }

  /** Returns true if field clusterViews is set (has been assigned a value) and false otherwise */
  public boolean isSetClusterViews() {
    return this.clusterViews != null;
  }

  public void setClusterViewsIsSet(boolean value) {
    if (!value) {
      this.clusterViews = null;
    }
  }

  public int getParseViewsSize() {
    return (this.parseViews == null) ? 0 : this.parseViews.size();
  }

  public void putToParseViews(String key, Forest val) {
    if (this.parseViews == null) {
      this.parseViews = new HashMap<String,Forest>();
    }
    this.parseViews.put(key, val);
  }

  public Map<String,Forest> getParseViews() {
    return this.parseViews;
  }

  public MultiRecord setParseViews(Map<String,Forest> parseViews) {
    this.parseViews = parseViews;
    return this;
  }

  public void unsetParseViews() {
    this.parseViews = null;
  }

  /** Returns true if field parseViews is set (has been assigned a value) and false otherwise */
  public boolean isSetParseViews() {
    return this.parseViews != null;
  }

  public void setParseViewsIsSet(boolean value) {
    if (!value) {
      this.parseViews = null;
    }
  }

  public int getViewsSize() {
    return (this.views == null) ? 0 : this.views.size();
  }

  public void putToViews(String key, View val) {
    if (this.views == null) {
      this.views = new HashMap<String,View>();
    }
    this.views.put(key, val);
  }

  public Map<String,View> getViews() {
    return this.views;
  }

  public MultiRecord setViews(Map<String,View> views) {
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

  /**
   * A null value unsets the field. Otherwise the value is cast to the field's type; the collection
   * casts are unchecked, so elements of the wrong type are only detected when they are later used,
   * for example during write.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case IDENTIFIER:
      if (value == null) {
        unsetIdentifier();
      } else {
        setIdentifier((String)value);
      }
      break;

    case RECORDS:
      if (value == null) {
        unsetRecords();
      } else {
        setRecords((List<String>)value);
      }
      break;

    case LABEL_VIEWS:
      if (value == null) {
        unsetLabelViews();
      } else {
        setLabelViews((Map<String,Labeling>)value);
      }
      break;

    case CLUSTER_VIEWS:
      if (value == null) {
        unsetClusterViews();
      } else {
        setClusterViews((Map<String,Clustering>)value);
      }
      break;

    case PARSE_VIEWS:
      if (value == null) {
        unsetParseViews();
      } else {
        setParseViews((Map<String,Forest>)value);
      }
      break;

    case VIEWS:
      if (value == null) {
        unsetViews();
      } else {
        setViews((Map<String,View>)value);
      }
      break;

    }
  }

  public void setFieldValue(int fieldID, Object value) {
    // Resolves the id through findByThriftIdOrThrow, so an unknown id throws
    // IllegalArgumentException before any field is touched.
    setFieldValue(_Fields.findByThriftIdOrThrow(fieldID), value);
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case IDENTIFIER:
      return getIdentifier();

    case RECORDS:
      return getRecords();

    case LABEL_VIEWS:
      return getLabelViews();

    case CLUSTER_VIEWS:
      return getClusterViews();

    case PARSE_VIEWS:
      return getParseViews();

    case VIEWS:
      return getViews();

    }
    // All six constants have a case that returns, so this throw is reached only if a constant
    // exists without a matching case.
    throw new IllegalStateException();
  }

  public Object getFieldValue(int fieldId) {
    return getFieldValue(_Fields.findByThriftIdOrThrow(fieldId));
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    switch (field) {
    case IDENTIFIER:
      return isSetIdentifier();
    case RECORDS:
      return isSetRecords();
    case LABEL_VIEWS:
      return isSetLabelViews();
    case CLUSTER_VIEWS:
      return isSetClusterViews();
    case PARSE_VIEWS:
      return isSetParseViews();
    case VIEWS:
      return isSetViews();
    }
    throw new IllegalStateException();
  }

  public boolean isSet(int fieldID) {
    return isSet(_Fields.findByThriftIdOrThrow(fieldID));
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not a MultiRecord compares unequal. A MultiRecord is handed to the typed
    // overload below.
    if (that == null)
      return false;
    if (that instanceof MultiRecord)
      return this.equals((MultiRecord)that);
    return false;
  }

  /**
   * Compares each field in id order. Two unset fields count as equal, one set and one unset are
   * unequal, and two set fields are compared with equals. For example, identifier "a" against an
   * unset identifier returns false at once. The record list comparison is order-sensitive; the map
   * comparisons are not.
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

    boolean this_present_labelViews = true && this.isSetLabelViews();
    boolean that_present_labelViews = true && that.isSetLabelViews();
    if (this_present_labelViews || that_present_labelViews) {
      if (!(this_present_labelViews && that_present_labelViews))
        return false;
      if (!this.labelViews.equals(that.labelViews))
        return false;
    }

    boolean this_present_clusterViews = true && this.isSetClusterViews();
    boolean that_present_clusterViews = true && that.isSetClusterViews();
    if (this_present_clusterViews || that_present_clusterViews) {
      if (!(this_present_clusterViews && that_present_clusterViews))
        return false;
      if (!this.clusterViews.equals(that.clusterViews))
        return false;
    }

    boolean this_present_parseViews = true && this.isSetParseViews();
    boolean that_present_parseViews = true && that.isSetParseViews();
    if (this_present_parseViews || that_present_parseViews) {
      if (!(this_present_parseViews && that_present_parseViews))
        return false;
      if (!this.parseViews.equals(that.parseViews))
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

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: for each field it appends a presence flag and then the value
    // only if present. Records that equals treats as the same therefore feed the builder the same
    // sequence, as long as the map values' own hashCode agrees with their equals.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_identifier = true && (isSetIdentifier());
    builder.append(present_identifier);
    if (present_identifier)
      builder.append(identifier);

    boolean present_records = true && (isSetRecords());
    builder.append(present_records);
    if (present_records)
      builder.append(records);

    boolean present_labelViews = true && (isSetLabelViews());
    builder.append(present_labelViews);
    if (present_labelViews)
      builder.append(labelViews);

    boolean present_clusterViews = true && (isSetClusterViews());
    builder.append(present_clusterViews);
    if (present_clusterViews)
      builder.append(clusterViews);

    boolean present_parseViews = true && (isSetParseViews());
    builder.append(present_parseViews);
    if (present_parseViews)
      builder.append(parseViews);

    boolean present_views = true && (isSetViews());
    builder.append(present_views);
    if (present_views)
      builder.append(views);

    return builder.toHashCode();
  }

  /**
   * Orders records by field id, and the first field that differs decides the result. Within a
   * field, presence is compared before value: Boolean false sorts before true, so an unset field
   * sorts before a set one. For example, with equal identifiers, if this record's records field is
   * unset and the other's is set, the result is -1.
   */
  public int compareTo(MultiRecord other) {
    // When the runtime classes differ, such as with a subclass, the order falls back to comparing
    // the fully qualified class names as strings.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    MultiRecord typedOther = (MultiRecord)other;

    lastComparison = Boolean.valueOf(isSetIdentifier()).compareTo(typedOther.isSetIdentifier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdentifier()) {
      // Values are compared only when both sides are set, because the presence check above has
      // already returned whenever exactly one side is set.
      lastComparison = TBaseHelper.compareTo(this.identifier, typedOther.identifier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRecords()).compareTo(typedOther.isSetRecords());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRecords()) {
      lastComparison = TBaseHelper.compareTo(this.records, typedOther.records);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLabelViews()).compareTo(typedOther.isSetLabelViews());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLabelViews()) {
      lastComparison = TBaseHelper.compareTo(this.labelViews, typedOther.labelViews);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClusterViews()).compareTo(typedOther.isSetClusterViews());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClusterViews()) {
      lastComparison = TBaseHelper.compareTo(this.clusterViews, typedOther.clusterViews);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetParseViews()).compareTo(typedOther.isSetParseViews());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParseViews()) {
      lastComparison = TBaseHelper.compareTo(this.parseViews, typedOther.parseViews);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetViews()).compareTo(typedOther.isSetViews());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetViews()) {
      lastComparison = TBaseHelper.compareTo(this.views, typedOther.views);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Fills fields from the stream until the stop marker. A field that appears twice keeps its last
   * value, and fields never seen keep whatever they held before the call.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      // Each iteration consumes one field header. A STOP type marks the end of the struct and ends
      // the loop.
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id) {
        case 1: // IDENTIFIER
          // A known id that arrives with an unexpected wire type is skipped rather than rejected.
          // The field stays unchanged, so if it was null, validate fails at the end.
          if (field.type == TType.STRING) {
            this.identifier = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // RECORDS
          if (field.type == TType.LIST) {
            {
              TList _list20 = iprot.readListBegin();
              // Presizes the list to the count announced in the list header, then reads exactly
              // that many strings.
              this.records = new ArrayList<String>(_list20.size);
              for (int _i21 = 0; _i21 < _list20.size; ++_i21)
              {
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
        case 3: // LABEL_VIEWS
          if (field.type == TType.MAP) {
            {
              TMap _map23 = iprot.readMapBegin();
              // Capacity is twice the announced entry count, so the entries fit under HashMap's
              // default 0.75 load factor without resizing. For example, 10 entries request
              // capacity 20, which HashMap rounds up to 32, giving a threshold of 24.
              this.labelViews = new HashMap<String,Labeling>(2*_map23.size);
              for (int _i24 = 0; _i24 < _map23.size; ++_i24)
              {
                String _key25;
                Labeling _val26;
                // The key is read before the value, and the value struct then reads itself from
                // the same stream. This order must match write. A repeated key keeps the last
                // value read.
                _key25 = iprot.readString();
                _val26 = new Labeling();
                _val26.read(iprot);
                this.labelViews.put(_key25, _val26);
              }
              iprot.readMapEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // CLUSTER_VIEWS
          if (field.type == TType.MAP) {
            {
              TMap _map27 = iprot.readMapBegin();
              this.clusterViews = new HashMap<String,Clustering>(2*_map27.size);
              for (int _i28 = 0; _i28 < _map27.size; ++_i28)
              {
                String _key29;
                Clustering _val30;
                _key29 = iprot.readString();
                _val30 = new Clustering();
                _val30.read(iprot);
                this.clusterViews.put(_key29, _val30);
              }
              iprot.readMapEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // PARSE_VIEWS
          if (field.type == TType.MAP) {
            {
              TMap _map31 = iprot.readMapBegin();
              this.parseViews = new HashMap<String,Forest>(2*_map31.size);
              for (int _i32 = 0; _i32 < _map31.size; ++_i32)
              {
                String _key33;
                Forest _val34;
                _key33 = iprot.readString();
                _val34 = new Forest();
                _val34.read(iprot);
                this.parseViews.put(_key33, _val34);
              }
              iprot.readMapEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // VIEWS
          if (field.type == TType.MAP) {
            {
              TMap _map35 = iprot.readMapBegin();
              this.views = new HashMap<String,View>(2*_map35.size);
              for (int _i36 = 0; _i36 < _map35.size; ++_i36)
              {
                String _key37;
                View _val38;
                _key37 = iprot.readString();
                _val38 = new View();
                _val38.read(iprot);
                this.views.put(_key37, _val38);
              }
              iprot.readMapEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Fields with ids this struct does not define are skipped whole, so extra fields in the
          // stream do not stop the read.
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Runs after readStructEnd, so the whole struct has been consumed even when a missing required
    // field makes this throw.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // Validation happens before anything is written, so a record with any null field throws
    // without emitting a struct header.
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
        // The list header carries the element type and count ahead of the elements. The reader
        // relies on that count to know how many strings follow.
        oprot.writeListBegin(new TList(TType.STRING, this.records.size()));
        for (String _iter39 : this.records)
        {
          oprot.writeString(_iter39);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }
    if (this.labelViews != null) {
      oprot.writeFieldBegin(LABEL_VIEWS_FIELD_DESC);
      {
        // The map header declares string keys, struct values and the entry count. Each entry is
        // then written as its key followed by the value struct's own write.
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.labelViews.size()));
        for (Map.Entry<String, Labeling> _iter40 : this.labelViews.entrySet())
        {
          oprot.writeString(_iter40.getKey());
          _iter40.getValue().write(oprot);
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    if (this.clusterViews != null) {
      oprot.writeFieldBegin(CLUSTER_VIEWS_FIELD_DESC);
      {
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.clusterViews.size()));
        for (Map.Entry<String, Clustering> _iter41 : this.clusterViews.entrySet())
        {
          oprot.writeString(_iter41.getKey());
          _iter41.getValue().write(oprot);
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    if (this.parseViews != null) {
      oprot.writeFieldBegin(PARSE_VIEWS_FIELD_DESC);
      {
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.parseViews.size()));
        for (Map.Entry<String, Forest> _iter42 : this.parseViews.entrySet())
        {
          oprot.writeString(_iter42.getKey());
          _iter42.getValue().write(oprot);
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    if (this.views != null) {
      oprot.writeFieldBegin(VIEWS_FIELD_DESC);
      {
        oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.views.size()));
        for (Map.Entry<String, View> _iter43 : this.views.entrySet())
        {
          oprot.writeString(_iter43.getKey());
          _iter43.getValue().write(oprot);
        }
        oprot.writeMapEnd();
      }
      oprot.writeFieldEnd();
    }
    // The stop marker is what ends the reader's field loop, so it must follow the last field.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Prints all six fields in id order, showing null for unset ones. Collections use their own
    // toString. validate embeds this text in its exception messages.
    StringBuilder sb = new StringBuilder("MultiRecord(");
    boolean first = true;

    sb.append("identifier:");
    if (this.identifier == null) {
      sb.append("null");
    } else {
      sb.append(this.identifier);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("records:");
    if (this.records == null) {
      sb.append("null");
    } else {
      sb.append(this.records);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("labelViews:");
    if (this.labelViews == null) {
      sb.append("null");
    } else {
      sb.append(this.labelViews);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("clusterViews:");
    if (this.clusterViews == null) {
      sb.append("null");
    } else {
      sb.append(this.clusterViews);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("parseViews:");
    if (this.parseViews == null) {
      sb.append("null");
    } else {
      sb.append(this.parseViews);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("views:");
    if (this.views == null) {
      sb.append("null");
    } else {
      sb.append(this.views);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks the fields in id order and throws on the first null one, so the message names only that
   * field. For example, a record with only the identifier assigned reports that 'records' was not
   * present.
   */
  public void validate() throws TException {
    // check for required fields
    if (identifier == null) {
      throw new TProtocolException("Required field 'identifier' was not present! Struct: " + toString());
    }
    if (records == null) {
      throw new TProtocolException("Required field 'records' was not present! Struct: " + toString());
    }
    if (labelViews == null) {
      throw new TProtocolException("Required field 'labelViews' was not present! Struct: " + toString());
    }
    if (clusterViews == null) {
      throw new TProtocolException("Required field 'clusterViews' was not present! Struct: " + toString());
    }
    if (parseViews == null) {
      throw new TProtocolException("Required field 'parseViews' was not present! Struct: " + toString());
    }
    if (views == null) {
      throw new TProtocolException("Required field 'views' was not present! Struct: " + toString());
    }
  }

}
