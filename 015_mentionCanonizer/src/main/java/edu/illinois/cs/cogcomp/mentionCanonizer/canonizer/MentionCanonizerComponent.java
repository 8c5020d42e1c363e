package edu.illinois.cs.cogcomp.mentionCanonizer.canonizer;

import com.sri.faust.model.FaustEntityMention;

import edu.illinois.cs.cogcomp.core.datastructures.Pair;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.CoreferenceView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.entityComparison.core.EntityComparison;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BIODecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.BestLinkDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.ExtendHeadsDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.decoders.MentionDecoder;
import edu.illinois.cs.cogcomp.lbj.coref.io.loaders.DocFromTextLoader;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Chunk;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.solutions.ChainSolution;
import edu.illinois.cs.cogcomp.lbj.coref.learned.Emnlp8;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MDExtendHeads;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MTypePredictor;
import edu.illinois.cs.cogcomp.lbj.coref.learned.MentionDetectorMyBIOHead;
import edu.illinois.cs.cogcomp.mentionCanonizer.common.McConstants;
import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;
import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.util.EdisonInterface;
import edu.illinois.cs.cogcomp.readingCore.util.MentionUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reading.core.Component;
import reading.core.Distribution;
import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.MAPAssignment;
import reading.core.MRException;
import reading.modules.Multinomial;
import reading.modules.MultinomialWithFixedTypeSet;
import reading.modules.Span;
import reading.modules.SpanVariable;
import reading.modules.StringLabelDistribution;
import reading.modules.StringLabelState;

/**
 * Class implementing the MentionCanonizer component, which scans an input text
 * document for entity / event / etc. mentions, determines which entities/events
 * they refer to, and assigns each set of mentions a unique global ID for
 * reference across documents. Optionally, it can "force" the use of a
 * pre-identified set of mention spans as input (e.g., if they've been generated
 * by another processor), or can "force" the ENTITY of an event mention to be
 * grounded to a particular set of identifiers (e.g., from an ontology lookup
 * service).
 */

public class MentionCanonizerComponent extends Component<InferenceVariable,Document> {

  public static final String GLOBAL_ID_KEY_TYPE = "UI_GLOBAL_MENTION_ID";
  public static final String ONTOLOGY_TYPE = "ONTOLOGY_TYPE";
  public static final String ONTOLOGY_NAME = "ONTOLOGY_NAME";
  public static final String GENERATED_VIEW_NAME = "MC_CANONICAL_MENTIONS";
  public static final String DOC_ID_KEY_TYPE = "MC_DOC_ID";
  public static final String MC_MENT_TYPE = "MC_MENT_TYPE";
  public static final String NE_TYPE = "NE_TYPE";
  public static final String COREF_TYPE_KEY = "COREF_MENT_TYPE";
  
  // config key: if true, request an exception when we can't get a variable for a McMention; if false, just
  //   log a warning and continue.
  private static final String FAIL_ON_MISSING_MENTION_VAR = "throwExceptionOnMissingMentionVar";
  
  private static final String m_MENTION_ID_PREFIX = "UI";
  
  private static final String m_PERSIST_TARGET_KEY = "persistFile";
  private static final String m_USE_PERSIST_KEY = "usePersistCoref";
  
  private static final double DEFAULT_COREF_SCORE = 0.80d;

  /**
   * Result of preparing one document for coref. chains is filled only after decoding; the two maps
   * are filled while the coref doc is populated and keep mentions from the chains linked to the
   * MentionTyper variables and to their original spans.
   */
  class CorefInfo {
    /**
     * The list of mention chains found by coreference
     */
    List<MentionChain> chains;
    
    /**
     * Map from an McMention object to its corresponding SpanVariable.
     */
    Map<McMention,SpanVariable> mentionVariableMap;
    
    /**
     * Map from coref-document mentions to their spans.
     */
    Map<Mention, Span> corefMentionSpanMap;
  }
  
  /**
   * Result of findCanonicalMention. neType is non-null only when the chosen mention has one of the
   * accepted NE types; when the longest plain mention is used as a fallback, neType stays null.
   */
  class MentionInfo {
    
    /** The named entity type of the mention, if any */
    String neType;
    /** The mention chosen as canonical */
    Mention mention;
    
    public MentionInfo(Mention mention_, String type_) {
      mention = mention_;
      neType = type_;
    }
  }

  private static final String MYNAME = MentionCanonizerComponent.class.getCanonicalName();
  private MentionDecoder m_mentionDecoder;
  private MTypePredictor m_mentionTyper;
  private Emnlp8 m_corefClassifier;
  private EntityComparison m_entityComparator;
  
  private int m_currentMaxId;
  private double m_corefThreshold;
  
  private String m_persistenceTarget;
  
  private boolean m_readPersistenceAtStartup;
  // TODO: make this configurable.
  private boolean m_doWordSplit;
  private boolean m_intersectMentions;
  private boolean m_useCorefMentions;
  private boolean m_useSpecifiedMentions;
  private boolean m_avoidIdenticalMentionSpans;
  private boolean m_usePersistence;
  private boolean m_useCrossDocumentCoref;
  private boolean m_addCorefToContext;
  
  // NOTE: this should really be called something like "m_entityIdToMentionChains".
  private Map<String,MentionChain> m_canonicalIdToMentionChains;
  private double m_entityMatchThreshold;
  
  private boolean m_DEBUG = false;
  
  // default: throw an exception if we can't find a MentionVariable for a given McMention.
  private boolean m_THROW_EXCEPTION_ON_MISSING_MENTION_VAR = true;
  
  private static Logger logger = LoggerFactory.getLogger(MentionCanonizerComponent.class);

  
  /**
   * @throws MRException
   * @throws ClassNotFoundException 
   * @throws IOException 
   */
  public MentionCanonizerComponent(String configFile_) 
  throws MRException, IOException, ClassNotFoundException {
    MRResourceManager rm = new MRResourceManager(configFile_);
    initialize(rm);
  }

  /**
   * @throws MRException
   * @throws ClassNotFoundException 
   * @throws IOException 
   */
  public MentionCanonizerComponent(MRResourceManager rm_)
  throws MRException, IOException, ClassNotFoundException {
    initialize(rm_);
  }
  
  private void initialize(MRResourceManager rm_)
  throws MRException, IOException, ClassNotFoundException {
    m_canonicalIdToMentionChains = new HashMap<String,MentionChain>();
    // Ids start after 1, since getNewGlobalId increments before use, so the first id issued ends
    // in "-2". setCurrentMaxMentionId can later reset the counter.
    m_currentMaxId = 1;
    // TODO: make this configurable.
    m_doWordSplit = true;
    
    // All of these settings are read with no default, so a config must define each key the
    // resource manager requires.
    m_THROW_EXCEPTION_ON_MISSING_MENTION_VAR = rm_.getBoolean(FAIL_ON_MISSING_MENTION_VAR);
    
    m_intersectMentions = rm_.getBoolean("intersectMentions");
    m_useCorefMentions = rm_.getBoolean("useCorefMentions");
    m_useSpecifiedMentions = rm_.getBoolean("useSpecifiedMentions");
    m_avoidIdenticalMentionSpans = rm_.getBoolean("avoidIdenticalMentionSpans");
    
    m_corefThreshold = rm_.getDouble("corefThreshold");
    m_entityMatchThreshold = rm_.getDouble("entityMatchThreshold");
    
    m_mentionDecoder = new ExtendHeadsDecoder(new MDExtendHeads(),
                                              new BIODecoder(new MentionDetectorMyBIOHead()));
      
    m_mentionTyper = new MTypePredictor();
    m_corefClassifier = new Emnlp8();
    // The threshold is set on the shared classifier, which is used by every BestLinkDecoder
    // created in this instance.
    m_corefClassifier.setThreshold(m_corefThreshold);
    
    m_entityComparator = new EntityComparison();
    
    m_useCrossDocumentCoref = rm_.getBoolean("useCrossDocumentCoref");
    
    // NOTE: this determines whether to modify existing m_context variable to store coref information.
    m_addCorefToContext = rm_.getBoolean("addCorefToContext");
    
    // load any previous state from a persistence file location if it exists and if we are using one:
    if (!m_readPersistenceAtStartup) {
      logger.debug("## readPersistenceAtStartup is FALSE.");
      m_usePersistence = rm_.getBoolean(m_USE_PERSIST_KEY);
    }

        
    if (m_usePersistence) {
      logger.debug("## usePersistence is set to 'true'...");
      m_persistenceTarget = rm_.getString(m_PERSIST_TARGET_KEY);
      // NOTE: m_readPersistenceAtStartup is never set to true, so this branch is currently inactive.
      if (m_readPersistenceAtStartup) {
        logger.debug("## MentionCanonizer.initialize(): loading persistence data...");
        ObjectInputStream objStrm = null;
        
        try {
          objStrm = new ObjectInputStream(new FileInputStream(m_persistenceTarget));
          MentionChain mc = null;
          // read in the number of saved mention chains from the stream:
          int numMc = (Integer) objStrm.readObject();
          // read each mention chain and store it in memory:
          for (int i = 0; i < numMc; i++) {
            mc = (MentionChain) objStrm.readObject();
            logger.debug("unpersisting MC with id " + mc.canonicalId + "...");
            m_canonicalIdToMentionChains.put(mc.canonicalId, mc);
          }
          objStrm.close();
        }
        catch (FileNotFoundException e) {
          String msg = "ERROR: MentionCanonizer.initialize(): option 'readPersistenceAtStartup' is active "
              + "but there is no persisted state file at '" + m_persistenceTarget + "'.";
          logger.error(msg);
          throw new FileNotFoundException(msg);
        }
        catch (IOException e) {
          // objStrm is still null if the stream constructor itself threw, in which case this close
          // call throws NullPointerException.
          objStrm.close();
          String msg = "ERROR: MentionCanonizer.initialize(): problem opening persisted state file at '"
              + m_persistenceTarget + "': " + e.getMessage();
          logger.error(msg);
          throw new IOException(msg);
        }
      }
    }
    else {
      logger.debug("## usePersistence is set to 'FALSE'...");
    }
  }

  /**
   * Method that extracts details from a list of grounded entity mentions that
   * have been provided as (annotated) input. Method will assign a reference ID
   * to any mention not grounded to an ontology entity, if none has been
   * supplied.
   * 
   * @param groundEntityForms_
   *          A list of SRI {@link FaustEntityMention} entities. Each entity
   *          form must have at least a value specified for the string field.
   *          Types and reference IDs may optionally be specified.
   * @return A Map from reference IDs to mention chains describing the
   *         entities.
   * @throws MRException
   *           If the input list is null or an input entity descriptor has no value string.
   */
  private Map<String, MentionChain> extractSriEntities(List<FaustEntityMention> groundEntityForms_) throws MRException {
    String refId = null;
    
    // A null list is rejected, but an empty list gives an empty map, and setGroundedEntities then
    // leaves no grounded chains.
    if (groundEntityForms_ == null) {
      throw new MRException("ERROR: MentionCanonizer.extractSriEntities(): " + "called with null ground entities set.");
    }
    logger.debug("## MC.extractSriEntities(): processing " + groundEntityForms_.size() + " entities...");
    Map<String, MentionChain> idToGroundEntity = new HashMap<String, MentionChain>();

    // now identify any explicitly annotated, grounded entities:
    for (FaustEntityMention e : groundEntityForms_) {
      String canonicalEntityForm = e.getValue();
      
      logger.debug("## MC.extractSriEntities(): e.getValue() returns: '" + canonicalEntityForm + "'.");
      boolean isOk = true;
      // Null and empty values are both rejected, because the value becomes the chain's canonical
      // string and is used for name matching.
      if (canonicalEntityForm == null) {
        isOk = false;
      }
      else if ("".equalsIgnoreCase(canonicalEntityForm)) {
        isOk = false;
      }
      if (!isOk) {
        throw new MRException("ERROR: MentionCanonizer.extractSriEntities(): no "
            + "reference value specified for input ground entity.");
      }
      refId = e.getReferenceId();
      // check sri entity id:
      if (refId == null) {
        // Entities without a reference id get a fresh global id with "grounded" as the document
        // part. This advances the same counter used for document mentions.
        refId = getNewGlobalId("grounded");
      }

      MentionChain groundEntityMentionChain = new MentionChain();
      groundEntityMentionChain.canonicalId = refId;
      groundEntityMentionChain.canonicalMentionStr = canonicalEntityForm;
      groundEntityMentionChain.ontologyIdTypes = e.getTypes();
      groundEntityMentionChain.ontologyIdName = e.getValue();

      // pair the input mention as canonical with its reference URI:
      idToGroundEntity.put(refId, groundEntityMentionChain);
      logger.debug("## MC: sri entity: storing ref id, ref val '" 
          + refId + "', '" + canonicalEntityForm + "'");
      logger.debug("## storing types: " + e.getTypes().toString() + " and name: " + e.getValue());
      logger.debug("## MentionChain is now: " + groundEntityMentionChain.showMentionChain());
    }
    return idToGroundEntity;
  }
  

  /**
   * Method that takes the MentionTyper inference solution and returns a mapping of mentions
   * to type information, needed as input to the coref algorithm. Right
   * now, this info is a Pair of (type, posterior prediction strength).
   * @param mentionTypeVarInfo_ MentionTyper inference solution mapping.
   * @return Map from SpanVariable to (type, score) Pairs for all mentions in the solution.
   */
  public static Map<SpanVariable, Pair<String, Double>>
  getMentionInfo(Map<InferenceVariable, InferenceVariableState> mentionTypeVarInfo_) {
    // (careful: SpanVariables will typically have the same span string but different offsets).
    Map<SpanVariable, Pair<String, Double>> allMentionInfo =
        new HashMap<SpanVariable, Pair<String, Double>>();

    for (Map.Entry<InferenceVariable, InferenceVariableState> e : mentionTypeVarInfo_.entrySet()) {
      // Every key and value is cast; the MentionTyper assignment must hold only SpanVariables with
      // StringLabelState values, or a ClassCastException is raised.
      SpanVariable v = (SpanVariable) e.getKey();
      StringLabelState s = (StringLabelState) e.getValue();
      allMentionInfo.put(v, new Pair<String, Double>(s.getLabel(), s.getScore()));
    }
    return allMentionInfo;
  }

  /**
   * This method takes a list of {@link Mention} objects and returns the
   * filtered list which contains only those mentions with valid offsets and spans.
   * In particular, the first token of a span must not exceed (i.e., be rightward of)
   * the span's last token, since this will typically cause an Exception in later
   * attempts to, for example, generate a span string for the mention.
   * Returns the filtered list, which (typically) has the "bad" mention filtered out.
   * @param mentions_
   * @return
   */
  private static List<Mention> validateMentions(List<Mention> mentions_) {
    String myName = "MentionCanonizer.validateMentions()";

    List<Mention> filteredMentions = new ArrayList<Mention>();

    // mentTokEnd is declared outside the loop but is reassigned before each use, so no value
    // carries over between mentions.
    int mentTokEnd = -1;
    for (Mention m : mentions_) {
      boolean isOk = true;

      // first check extent and head offsets:
      String mentText = m.getText();
      int mentTokStart = m.getExtentFirstWordNum();
      mentTokEnd = m.getExtentLastWordNum();
      int mentHeadStart = m.getHeadFirstWordNum();
      int mentHeadEnd = m.getHeadLastWordNum();
      // A mention is rejected if its extent or head offsets are reversed, and it is checked again
      // on its chunk objects; both checks are needed because either may be inconsistent on its
      // own.
      if (!validateOffsets(mentTokStart, mentTokEnd)
              || !validateOffsets(mentHeadStart, mentHeadEnd)) {
        String mentStr = createBoundaryRep(mentText, mentTokStart, mentTokEnd,
                mentHeadStart, mentHeadEnd);
        logger.warn("WARNING: " + myName + ": invalid mention boundaries:\n" + mentStr);
        isOk = false;
      }
      // now we check chunk offsets:
      Chunk headChunk = m.getHead();
      Chunk mentChunk = m.getExtent();
      int headTokStart = headChunk.getStartWN();
      int headTokEnd = headChunk.getEndWN();
      int chunkTokStart = mentChunk.getStartWN();
      int chunkTokEnd = mentChunk.getEndWN();
      String chunkText = mentChunk.getText();
      if (!validateOffsets(headTokStart, headTokEnd)
              || !validateOffsets(chunkTokStart, chunkTokEnd)) {
        String chunkStr = createBoundaryRep(chunkText, chunkTokStart, chunkTokEnd, headTokStart,
                headTokEnd);
        logger.warn("WARNING: " + myName + ": invalid mention CHUNK boundaries:\n" + chunkStr);
        isOk = false;
      }
      if (isOk) {
        filteredMentions.add(m);
      }
    }
    return filteredMentions;
  }

  /**
   * Private helper method checks sanity of mention chunk token offset span.
   * Allows a mention headed by a single token where start == end.
   * @param start_
   * @param end_
   * @return
   */
  private static boolean validateOffsets(int start_, int end_) {
    // Equal start and end is allowed, because it means a one-token span.
    if (end_ >= start_) {
      return true;
    }
    return false;
  }

  /**
   * Utility for printing out mention boundary info for the nonvalidating mention.
   * @param start_ span token start offset.
   * @param end_ span token end offset.
   * @param headStart_ span head token start offset.
   * @param headEnd_ span head token end offset.
   * @return Boundary problem description.
   */
  private static String createBoundaryRep(String text_, int start_, int end_,
          int headStart_, int headEnd_) {
    StringBuilder bldr = new StringBuilder();
    bldr.append("Text: ");
    bldr.append(text_);
    bldr.append("\nmain start offset: ");
    bldr.append(start_);
    bldr.append("\nmain end offset: ");
    bldr.append(end_);
    bldr.append("\nhead start offset: ");
    bldr.append(headStart_);
    bldr.append("\nhead end offset: ");
    bldr.append(headEnd_);
    return bldr.toString();
  }

  /**
   * Utility for generating a mention constituent from a McMention.
   * TODO: may be better to write a constructor for McMention class to do this.
   * @param ta_
   * @param viewName_
   * @param mention_
   * @return
   */
  private static Constituent createMentionConstituent(TextAnnotation ta_, String viewName_,
          McMention mention_, String entityType_, Set<String> ontologyTypes_,
          String canonicalId_) {
    logger.debug("## " + MYNAME + ".createMentionConstituent(): creating constituent from McMention: " +
        mention_.toString() + "; canonical id is '" + canonicalId_  + "'.");

    Constituent mentionConstituent = MentionUtil.createConstituentFromSpan(mention_.extentCharOffsetSpan,
            viewName_, mention_.form, mention_.score, ta_);
    mentionConstituent.addAttribute(COREF_TYPE_KEY, mention_.corefMentionType);
    
    if (entityType_ != null) {
      mentionConstituent.addAttribute(NE_TYPE, entityType_);
    }
    
    // assign global identifier:
    setGlobalIdentifier(mentionConstituent, canonicalId_);
    // set the ontology type:
    setOntologyType(mentionConstituent, ontologyTypes_);
    
    return mentionConstituent;
  }


  /**
   * Sets the ontology types for a constituent. This method uses the global variable ONTOLOGY_TYPE.
   * Currently the pipeline uses "Types" not "Provenances", so I am using these names.
   * 
   * @param c_ The constituent to which the provenances are being added.
   * @param ontologyTypes_ The provenances to be used.
   */
  public static void setOntologyType(Constituent c_, Set<String> ontologyTypes_) {
    // NOTE: this method adds MULTIPLE ontology types, as a comma-separated list.
    if (ontologyTypes_ != null) {
      Iterator<String> it = ontologyTypes_.iterator();
      while (it.hasNext()) {
        addProperty(c_, ONTOLOGY_TYPE, it.next());
      }
    }    
  }


  /**
   * Utility to find which of a list of mentions were constituents to the new
   * text annotation constructed from the original, and not an artifact of the
   * classification. Just compares spans.
   */
  private static Set<SpanVariable> findOriginalMentions(List<Constituent> mentionConstituents_,
          Map<SpanVariable, Pair<String, Double>> mentionTypeScores_) {
    Set<SpanVariable> originalMentions = new HashSet<SpanVariable>();
    for (SpanVariable mentVar : mentionTypeScores_.keySet()) {
      for (Constituent newMent : mentionConstituents_) {
        // Matching uses character offsets only, so any variable whose span equals a constituent's
        // is counted, whatever the labels. A variable is added once even if several constituents
        // match it.
        if (mentVar.getMention().getSpanCharacterStart() == newMent.getStartSpan()
            && mentVar.getMention().getSpanCharacterEnd() == newMent.getEndSpan()) {
          originalMentions.add(mentVar);
        }
      }
    }
    return originalMentions;
  }
    
  private MentionChain findBestMatchingMentionChain(McMention canonicalMention_,
      Map<String,MentionChain> idToMentionChains_) {
    MentionChain bestMc = null;
    // The best score starts at the threshold, so a chain is accepted only if it scores strictly
    // above entityMatchThreshold.
    double bestScore = m_entityMatchThreshold;
    String bestStr = "";
    String mentionStr = getMentionNameForEntityComparison(canonicalMention_);
    double currentScore = 0.0d;

    // A mention with no NE type yields a null name and is never matched, so it always starts a new
    // chain in addChain.
    if (mentionStr != null) {
      MentionChain mc = null;
      String mcName = "";
      for (String mcId : idToMentionChains_.keySet()) {
        mc = idToMentionChains_.get(mcId);
        mcName = getNameForEntityComparisonFromMc(mc);
        // The comparison is run in both directions, and the higher score counts, because the
        // comparator's score need not be symmetric. Ties go to the first chain that reached that
        // score, and the map's iteration order decides which that is.
        m_entityComparator.compare(mentionStr, mcName);
        currentScore = m_entityComparator.getScore();
        if (currentScore > bestScore) {
          bestScore = currentScore;
          bestMc = mc;
          bestStr = mc.canonicalMentionStr;
        }
        m_entityComparator.compare(mcName, mentionStr);
        currentScore = m_entityComparator.getScore();
        logger.debug("## EC: compared " + mentionStr + "' with " + mcName + "' and got score: "
            + currentScore);
        if (currentScore > bestScore) {
          logger.debug("## updated bestMc with mc for name '" + mentionStr + "'...");
          bestScore = currentScore;
          bestMc = mc;
          bestStr = mc.canonicalMentionStr;
        }

      }
    }
    if (bestMc != null) {
      logger
              .debug("## EC: processed name '" + mentionStr + "' and found match with mc name '"
                      + bestStr + "', with score " + bestScore + ": "
                      + bestMc.showMentionChain());
    }
    return bestMc;
  }

  /**
   * Method takes a set of mentions, all of which refer to the same entity
   * (have been coreferenced), and attempts to identify the "best"
   * (longest/max span) entity to serve as a unique identifier for these
   * mentions. Named entity mentions are preferred; otherwise the longest
   * mention is used.
   */
  protected MentionInfo findCanonicalMention(Set<Mention> chain_)
  throws MRException {
    Mention canonicalMention = null;
    Mention longestMention = null;
    int maxLength = 0;
    int maxNeLength = 0;
    MentionInfo canonicalMentionInfo = null;
    String neType = null;

    // find the longest/max length (in terms of characters) mention span:
    for (Mention ment : chain_) {
      // Length is measured on toString(), not on the token count.
      int mentLength = ment.toString().length();
      String locNeType = ment.getEntityType();
      if (checkNeTypeIsValid(locNeType)) {
        // The strict comparisons mean that, among equal-length candidates, the first one the
        // iteration reaches is kept; set order decides ties.
        if (maxNeLength < mentLength ) {
          canonicalMention = ment;
          maxNeLength = mentLength;
          neType = locNeType;
       }
      }
      // also keep track of the longest mention, even if it is not a named entity:
      if (mentLength > maxLength) {
        longestMention = ment;
        maxLength = mentLength;
      }
    }

    // if no named entity mention was found, use the longest one:
    if (canonicalMention == null) {
      // This only happens when the chain is empty or every mention prints as an empty string.
      if (longestMention == null) {
        String errMsg = "ERROR: CustomCorefPreprocessor::addCorefView(): "
                + "no canonical mention found.";
        throw new MRException(errMsg);
      }
      canonicalMention = longestMention;
    }

    canonicalMentionInfo = new MentionInfo(canonicalMention, neType);

    return canonicalMentionInfo;
  }


  /**
   * Helper method attempts to figure out if a given coref mention is actually a regular
   * NE mention. We only want valid NE mentions to be treated as canonical names.
   * It unfortunately uses magic strings, which is bad, but tolerable, for now.
   * @return True, if the NE type is one of PER, LOC, ORG or MISC (case-insensitive).
   */
  private static boolean checkNeTypeIsValid(String locNeType_) {
    boolean isValid = false;
    if ("PER".equalsIgnoreCase(locNeType_) || "LOC".equalsIgnoreCase(locNeType_)
            || "ORG".equalsIgnoreCase(locNeType_) || "MISC".equalsIgnoreCase(locNeType_)) {
      isValid = true;
    }

    return isValid;
  }

  private static McConstants.COREF_MENT_TYPE findMentionType(Constituent mention_, String neType_) {
    McConstants.COREF_MENT_TYPE defaultType = McConstants.COREF_MENT_TYPE.NOM;
    McConstants.COREF_MENT_TYPE corefType = defaultType;
    String label = mention_.getLabel();
    // Constituent labels not in the remap fall back to NOM.
    corefType = McConstants.icToCorefMentionsRemap.get(label);
    if (corefType == null) {
      corefType = defaultType;
    }

    // single-token mentions tagged with a pronoun POS are treated as pronominal:
    if (mention_.size() == 1) {
      List<Constituent> posCs = mention_.getTextAnnotation().getView("POS").getConstituentsCovering(mention_);
      if (posCs.size() > 0) {
        String pos = posCs.get(0).getLabel();
        if (McConstants.pronounPos.contains(pos)) {
          corefType = McConstants.COREF_MENT_TYPE.PRO;
        }
      }
    }

    return corefType;
  }
  
  
  /**
   * Method that adds a (unique, corpus & document-local) global identifier to
   * any mention in the supplied list that doesn't already have one assigned.
   */
  private void assignGlobalIdentifiersToUnmarked(
          List<Constituent> reMentions_, String docId_
          ) {
    for (Constituent c : reMentions_) {
      if (c.getAttribute(GLOBAL_ID_KEY_TYPE) == null) {
        setGlobalIdentifier(c, getNewGlobalId(docId_));
      }
    }
  }

  /**
   * Utility to create an mcMention object from a mention object.
   * @param mention_
   * @return
   * @throws MRException 
   */
  private static McMention createMcMention(Mention mention_,
                                           Map<Mention, Span> corefMentionSpanMap_,
                                           String docId_,
                                           double defaultCorefScore)
  throws MRException {
    // find historical span:
    if (! corefMentionSpanMap_.containsKey(mention_)) {
      throw new MRException("ERROR: MentionCanonizerComponent.createMcMention(): " + 
          "can't find a span for mention '" + mention_.toFullString() + "'.");
    }
    // The defaultCorefScore parameter is ignored, and DEFAULT_COREF_SCORE is always used.
    return new McMention(mention_, corefMentionSpanMap_.get(mention_), docId_, DEFAULT_COREF_SCORE);
  }

  /**
   * Utility method for getting the char offset span for a coref (doc) mention,
   * looked up through the mention's SpanVariable.
   * @param mention_
   * @param mentionVarMap_
   * @return the character offset Span of the mention's variable, or NULL if the
   * mention has no variable in the map.
   */
  public static Span getExtentCharSpan(Mention mention_, Map<Mention, SpanVariable> mentionVarMap_) {
    Span extentCharSpan = null;

    if (mentionVarMap_.containsKey(mention_)) {
      extentCharSpan = mentionVarMap_.get(mention_).getMention();
    }

    return extentCharSpan;
  }

  private void addCanonicalMentionToMc(
          MentionChain mc_, McMention canonicalMention_, String docId_) {
    mc_.canonicalMention = canonicalMention_;
    // TODO: this should be elsewhere:
    if (canonicalMention_.neType != null) {
      mc_.isNamedEntity = true;
      mc_.entityType = canonicalMention_.neType;
    }
  }

  private void addGlobalProperties(String docId_, Constituent constituent_,
          MentionChain mc_) {
    setGlobalIdentifier(constituent_, mc_.canonicalId);
    setDocumentIdentifier(constituent_, docId_);
    addProperty(constituent_, ONTOLOGY_NAME, mc_.ontologyIdName);
    String ontologyType = null;
    if (mc_.ontologyIdTypes != null) {
      Iterator<String> it = mc_.ontologyIdTypes.iterator();
      while (it.hasNext()) {
        ontologyType = it.next();
        addProperty(constituent_, ONTOLOGY_TYPE, ontologyType);
      }
    }
    if (m_DEBUG) {
      logger.debug("## added global properties: constituent is now: " +
              EdisonInterface.printConstituent(constituent_));
    }
  }
  
  /**
   * Utility for adding a property <key, value> to a Constituent; if a value
   * already exists, the new value is prepended to it, comma-separated.
   */
  public static void addProperty(Constituent c_, String attType_, String attVal_) {
    // Null and empty values are ignored. New values go in front of old ones. Example: adding "b"
    // to "a" gives "b,a". Repeated calls with the same value add duplicates.
    if (attVal_ != null && (!attVal_.equalsIgnoreCase(""))) {
      String prevVal = c_.getAttribute(attType_);
      if (prevVal != null && !"".equalsIgnoreCase(prevVal)) {
        attVal_ = attVal_ + "," + prevVal;
      }
      c_.addAttribute(attType_, attVal_);
    }
  }

  public static void setDocumentIdentifier(Constituent c_, String docId_) {
    c_.addAttribute(DOC_ID_KEY_TYPE, docId_);    
  }

  public static void setGlobalIdentifier(Constituent c_, String canonicalId_) {
    logger.debug("## " + MYNAME + ".setGlobalIdentifier(): assigning global id '" + 
        canonicalId_  + "' for constituent: " + EdisonInterface.printConstituent(c_));
    c_.addAttribute(GLOBAL_ID_KEY_TYPE, canonicalId_);
  }

  private String getMentionNameForEntityComparison(McMention canonicalMention_) {
    String entStr = null;
    String neType = canonicalMention_.neType;
    if (neType != null) {
      String name = canonicalMention_.form;
      // The type is prefixed so that names are compared together with their NE type. Example:
      // "PER#Smith".
      entStr = neType + "#" + name;
    }
    return entStr;
  }

  private String getNameForEntityComparisonFromMc(MentionChain mc_) {
    String str = mc_.canonicalMentionStr;
    if (mc_.isNamedEntity) {
      // The same "TYPE#name" form is used for the chain, so named chains compare like NE mentions;
      // chains without a type are compared on the bare name.
      str = mc_.entityType + "#" + str;
    }
    return str;
  }

  
  /**
   * Method generates a new potentially unique system mention id by
   * incrementing the current maximum id.
   * @param docId_ portion of ID string specifying document-local nature
   *        of identifier.
   * @return String representing a new unique mention id.
   */
  public String getNewGlobalId(String docId_) {
    // sanity-check that we have a reasonable (i.e., probably meaningful) setting...
    if (m_currentMaxId < 0) {
      logger.error("ERROR: CustomCorefPreprocessor::getNewMentionId(): "
              + "m_currentMaxId not set.");
      throw new IllegalStateException("ERROR: CustomCorefPreprocessor::getNewMentionId(): "
              + "m_currentMaxId not set.");
    }
    // Example: counter 7 with document "d1" gives "d1-UI-8". Ids are unique only within this
    // instance, and the counter is not saved with the persisted chains.
    m_currentMaxId = m_currentMaxId + 1;
    String id = new Integer(m_currentMaxId).toString();
    return new StringBuilder().append(
            docId_).append("-").append(m_MENTION_ID_PREFIX).append("-").append(id).toString();
  }

  /**
   * Method takes a TextAnnotation, performs coref
   * on the document, and returns a list of mention chains for the output.
   * @param ta_ TextAnnotation containing the input document.
   * @return List of sets of coreferring mentions.
   */
  private List<Set<Mention>> determineCorefMentionChains(TextAnnotation ta_) {
    List<Set<Mention>> chains;
    // This local flag turns word splitting off, unlike m_doWordSplit, which the inference instance
    // uses.
    boolean doWordSplit = false;
    String text = ta_.getText();

    DocFromTextLoader docLoader = new DocFromTextLoader(m_mentionDecoder, m_mentionTyper, doWordSplit);
    Doc doc = docLoader.loadDoc(text);
    List<Mention> mentions = new ArrayList<Mention>();
    mentions.addAll(doc.getPredMentions());

    BestLinkDecoder decoder = new BestLinkDecoder(m_corefClassifier);
    ChainSolution<Mention> sol = decoder.decode(doc);
    doc.setPredEntities(sol);

    chains = sol.getChains();

    return chains;
  }

  /**
   * Method that takes a {@link Doc} object storing a document from LBJ
   * and sets the current maximum mention id to the largest mention id found
   * in that document.
   *   
   * @param corefDoc_
   */
  public void setCurrentMaxMentionId(Doc corefDoc_) {
    List<Mention> docMentions = corefDoc_.getMentions();
    int currentMaxIdNum = -1;
    int mId = -1;
    for (Mention m : docMentions) {
      // Every mention ID must parse as an int, or NumberFormatException is thrown; an empty
      // document sets the counter to -1.
      mId = Integer.parseInt(m.getID());
      if (mId > currentMaxIdNum) {
        currentMaxIdNum = mId;
      }
    }
    m_currentMaxId = currentMaxIdNum;
  }


  /**
   * Returns the saved mention chains, keyed by canonical id.
   */
  public Map<String, MentionChain> getEntityInfo() {
    return m_canonicalIdToMentionChains;
  }
  
  /**
   * Utility to reset the entity information when a new request is made.
   */
  public void resetEntityInfo() {
    m_canonicalIdToMentionChains.clear();
  }

  
  /**
   * Utility to get the name of the coref view generated by this component and added
   * to the {@link TextAnnotation}.
   * 
   * @return The name of the coref view.
   */
  public static String getMcViewName() {
    return GENERATED_VIEW_NAME;
  }
  
 

  private void persistMentions() throws Exception {

    if (m_usePersistence) {
      try {
        ObjectOutputStream objOut = new ObjectOutputStream(new FileOutputStream(m_persistenceTarget));
        if (m_DEBUG) { logger.debug("serializing mention chains to file '" + m_persistenceTarget
                + "'..."); }
        // write the number of mention chains first, then each chain:
        objOut.writeObject(new Integer(m_canonicalIdToMentionChains.size()));
        for (String key : m_canonicalIdToMentionChains.keySet()) {
          if (m_DEBUG) {
            logger.debug("serializing mc with id '" + key + "'...");
          }
          objOut.writeObject(m_canonicalIdToMentionChains.get(key));
        }
        objOut.close();
      }
      catch (IOException e) {
        String msg = "ERROR: MentionCanonizer.persistMentions(): problem opening persisted state file at '"
            + m_persistenceTarget + "': " + e.getMessage();
        logger.error(msg);
        throw new Exception(msg);
      }
    }
  }
  
  /**
   * Utility to get the document identifier, used for cross document coref
   * operations.
   * 
   * @param c_
   * @return
   */
  public static String getDocumentIdentifier(Constituent c_) {
    return c_.getAttribute(DOC_ID_KEY_TYPE);
  }

  /**
   * Utility to extract the global identifier.
   */
  public static String getGlobalIdentifier(Constituent c_) {
    return c_.getAttribute(GLOBAL_ID_KEY_TYPE);
  }

  /**
   * Method that extracts a detected mention's provenances (ontology types)
   * information.
   */
  public static String getOntologyType(Constituent c_) {
    return c_.getAttribute(ONTOLOGY_TYPE);
  }

  /**
   * Utility to return the associated ontology name, if any, for a detected
   * mention, if available.
   */
  public static String getOntologyName(Constituent c_) {
    return c_.getAttribute(ONTOLOGY_NAME);
  }


  public static String getGlobalIdentifierAttName() {
    return GLOBAL_ID_KEY_TYPE;
  }

  public static String getOntologyTypeAttName() {
    return ONTOLOGY_TYPE;
  }

  public static String getOntologyNameAttName() {
    return ONTOLOGY_NAME;
  }
  

  /**
   * Propagate global identifiers from one view to the other. It adds the
   * values, but if there are already values, then it add's it too their list;
   * thus, one can use this method to unify the values for several views into a
   * new view.
   * 
   * @param ta_
   *          - {@link TextAnnotation} to which this will be applied.
   * @param targetView_
   *          - The name of the view that needs
   *          identifiers.
   * @throws MRException
   */
  public static void propagateCanonicalInfo(TextAnnotation ta_, String targetView_)
          throws MRException {
    View predMentionView = ta_.getView(getMcViewName());
    View relationView = ta_.getView(targetView_);
    
    // check if there's a COREF view; if not, create one.
    if (!ta_.hasView("COREF")) {
      View corefView = new View("COREF", "MentionCanonizer", ta_, 1.0);
      ta_.addView("COREF", corefView);
      for (Constituent c : predMentionView.getConstituents()) {
        // the coref constituent is labeled with the mention's global identifier:
        Constituent coref = new Constituent(c.getAttribute(getGlobalIdentifierAttName()),
                corefView.getViewName(), ta_, c.getStartSpan(), c.getEndSpan());
        corefView.addConstituent(coref);
      }
    }

    EdisonInterface.propagateAttribute(getGlobalIdentifierAttName(), predMentionView, relationView);
    EdisonInterface.propagateAttribute(getOntologyTypeAttName(), predMentionView, relationView);
    EdisonInterface.propagateAttribute(getOntologyNameAttName(), predMentionView, relationView);
  }
  
  
  public void setUsePersistence(boolean label_) {
    m_usePersistence = label_;
  }
  
  public void setPersistenceLocation(String file_) {
    m_persistenceTarget = file_;
  }
  
  public void setGroundedEntities(List<FaustEntityMention> groundedEntities_) throws MRException {
    // clear out any existing mention chains:
    m_canonicalIdToMentionChains.clear();
    // add in new entities:
    Map<String,MentionChain> groundedEntities = extractSriEntities(groundedEntities_);
    for (String key : groundedEntities.keySet()) {
      if (! m_canonicalIdToMentionChains.containsKey(key)) {
        m_canonicalIdToMentionChains.put(key, groundedEntities.get(key));
        if (m_DEBUG) {
          logger.debug("## MentionCanonizer.setGroundedEntities(): added key '" + key + "', entity " 
              + groundedEntities.get(key).showMentionChain());
        }
      }
    }
  }
  
  public static View getCorefView(TextAnnotation ta_) {
    return ta_.getView(MentionCanonizerComponent.GENERATED_VIEW_NAME);
  }

  /**
   * Method that takes a document and labels any mentions found with IDs
   * reflecting the coref mention chain from which the mention is derived.
   * @param context_
   */
  @Override
  public InferenceInstance getInferenceInstance(Document context_)
      throws MRException {    
    return new MentionCanonizerInferenceInstance(context_);
  }
  
  /**
   * Inference over one document. All work runs in the constructor: the MentionTyper's variables
   * are fetched, coref is run over them, one variable and distribution is built per mention, and
   * the chain map is persisted. The getters only return those results.
   */
  public class MentionCanonizerInferenceInstance implements InferenceInstance {
    
    private final Document m_context;
    private Set<SpanVariable> m_variables;
    private MAPAssignment m_mapAssignment;
    private Map<InferenceVariable, Multinomial<String>> m_assignment;
    

    /**
     * Unless cross-document coref is on, the chain map is cleared here, so ids matched in
     * findBestMatchingMentionChain come only from this document or from setGroundedEntities called
     * after the last clear. With cross-document coref on, chains from earlier documents stay and
     * can absorb this document's mentions.
     */
    public MentionCanonizerInferenceInstance(Document context_)
        throws MRException {

      // clear cache
      if (!m_useCrossDocumentCoref) {
        m_canonicalIdToMentionChains.clear();
      }
      m_context = context_;
      m_variables = new HashSet<SpanVariable>();
      m_mapAssignment = new MAPAssignment();
      m_assignment = new HashMap<InferenceVariable, Multinomial<String>>();
      Component<InferenceVariable, Document> mentionTyper = null;
      // The MentionTyper is taken from the registered integrator; without one this component
      // cannot build its input variables, so construction fails rather than yielding an empty
      // instance.
      if (myIntegrator != null) {
        mentionTyper = myIntegrator.getComponent(
            ComponentNames.MentionTyper.name(), context_);
      }
      else {
        throw new MRException("ERROR: MentionTyperInferenceInstance():"
            + " no integrator registered -- can't retrieve required components. ");
      }

      InferenceInstance typeInfInstance = mentionTyper.getInferenceInstance(context_);
      Set<? extends InferenceVariable> mentionTypeVars = typeInfInstance.getVariables();
      Map<InferenceVariable, InferenceVariableState> mentionTypeVarInfo =
          typeInfInstance.getMAPAssignment().getAssignment();
      // get an RLM-ready mapping of all mentions and their type / score
      // information:
      Map<SpanVariable, Pair<String, Double>> mentionTypeScores =
          getMentionInfo(mentionTypeVarInfo);

      CorefInfo corefInfo = determineMentionChains(mentionTypeVars, mentionTypeScores);

      // now convert the coref results to MentionCanonizer variables and
      // assignments:
      createAssignment(mentionTypeScores.keySet(), corefInfo);
      // finally, record any changes to the global entity state and update the
      // saved state file location:
      try {
        // Persistence runs after every document, rewriting the whole chain map, so the file always
        // mirrors the in-memory map at the end of the last request. Any failure is rethrown as
        // MRException with only the message kept.
        persistMentions();
      }
      catch (Exception e) {
        e.printStackTrace();
        throw new MRException(e.getMessage());
      }

    }
    
    /**
     * Method that converts MentionTyper (SpanVariable) coref results into
     * appropriate MentionCanonizer types and assignments.
     * @param mentionTypeVariables_
     * @param corefInfo_
     * @throws MRException 
     */
    private void createAssignment(Set<SpanVariable> mentionTypeVariables_,
            CorefInfo corefInfo_) throws MRException {
      // TODO: actually get these from the return results above...(?):
      Double defaultCorefLinkedScore  = new Double(1.0);
      Double defaultCorefUnlinkedScore = new Double(1.0);
      
      // create a set in which we track unlinked mention variables; we
      // initialize with all variables from the MentionTyper result, but
      // eliminate those that are actually are linked by coref below:
      Set<SpanVariable> unlinkedMentions = new HashSet<SpanVariable>();
      unlinkedMentions.addAll(mentionTypeVariables_);
      
      // create and populate a map from each SpanVariable to its one best label and
      // score, according to coref results:
      Map<SpanVariable, Pair<String, Double>> oneBestLabelScores = new HashMap<SpanVariable, Pair<String, Double>>();
      // keep a full list of the labels (i.e., entity ids) from the coref
      // results:
      Set<String> entityIds = new TreeSet<String>();
      
      // get coref chains:
      List<MentionChain> chains = corefInfo_.chains;
      // get map from MentionChain mentions to SpanVariables:
      Map<McMention, SpanVariable> mentionVariableMap = corefInfo_.mentionVariableMap;

      String label = null;
      double score = 0.0d;

      // Every mention of every chain gets its chain's canonical id as label. If a variable appears
      // in more than one chain, the later chain's label wins because put overwrites.
      for (MentionChain chain : chains) {
        label = chain.canonicalId;
        // add to full list of labels (entity ids):
        entityIds.add(label);
        // create mentions and store them in the assignment:
        for (McMention ment : chain.mentions) {
          // a chain matched across documents also holds earlier documents' mentions, which have
          // no variable in this one:
          if (!m_context.getId().equals(ment.docId)) {
            continue;
          }
          SpanVariable mv = null;
          
          // NOTE: a chain mention may have no MentionVariable (e.g., if it wasn't
          //   seen in type decoding); whether this throws is configurable.
          
          try {
            // A chain mention whose variable cannot be found is either fatal or only logged,
            // depending on the throwExceptionOnMissingMentionVar setting; when logged, that
            // mention simply gets no coref variable from this loop.
            mv = getVariable(ment, mentionVariableMap);
            oneBestLabelScores.put(mv, new Pair<String,Double>(label, defaultCorefLinkedScore));
            unlinkedMentions.remove(mv);
            logger.debug("## " + MYNAME + ".createAssignment(): adding coref label '" 
                 + label + "' for chain mention: " + ment.toString());
          }
          catch (MRException e) {
            if (m_THROW_EXCEPTION_ON_MISSING_MENTION_VAR) {
              throw e;
            }
            else {
              logger.warn(e.getMessage());
            }
          }
        }
      }

      // now handle "unlinked" coref variables by creating new singleton entities 
      //   for them:
      for (SpanVariable v : unlinkedMentions) {
        String id = getNewGlobalId(m_context.getId());
        entityIds.add(id);
        oneBestLabelScores.put(v, new Pair<String, Double>(id, defaultCorefUnlinkedScore));
        logger.debug("## " + MYNAME + ".createAssignment(): adding coref label '" 
             + id + "' for unlinked coref var: " + v.toString());
      }
      
      // finally create and populate a single MultinomialWithFixedTypeSet object for 
      //   each MentionVariable:
      double lowScore = 1.0 / entityIds.size();
      for (SpanVariable v : oneBestLabelScores.keySet()) {
        // A new MentionCorefVariable is built from the span, so the returned variables are
        // distinct objects from the MentionTyper's SpanVariables even though they share spans.
        MentionCorefVariable cv = new MentionCorefVariable(v.getMention());
        // create new Multinomial set and populate with uniform probability distribution
        //   over all entity ids:
        MultinomialWithFixedTypeSet set = new MultinomialWithFixedTypeSet(entityIds);
        for (String id : entityIds) {
          set.setLabelScore(id, lowScore);
        }

        // set the one-best label with highest score:
        Pair<String,Double> oneBest = oneBestLabelScores.get(v);
        label = oneBest.getFirst();
        score = oneBest.getSecond();
        set.setLabelScore(label, score);
        logger.debug("## " + MYNAME + ".createAssignment(): setting score for label '" 
            + label + "' for variable: " + v.toString());
        // add mention variable and assignment:
        m_variables.add(cv);
        m_assignment.put(cv, set);
        m_mapAssignment.setVariableState(cv, new StringLabelState(label, score));
      }
    }
    
    
    /**
     * Utility to get the MentionVariable corresponding to a given McMention.
     * @param ment_ The McMention that we are processing.
     * @param mentionVariableMap_ The map from McMentions to their corresponding MentionVariables.
     * @return The corresponding MentionVariable.
     * @throws MRException if no MentionVariable corresponds to the McMention.
     */
    private SpanVariable getVariable(McMention ment_,
            Map<McMention, SpanVariable> mentionVariableMap_) throws MRException {
      // The containsKey check and the null check are separate so that a key mapped to null is
      // reported differently from a missing key.
      if (!mentionVariableMap_.containsKey(ment_)) {
        throw new MRException("ERROR: MentionCanonizerComponent.getVariable(): " + 
            "could not find MentionVariable corresponding to mention '" 
            + ment_.toString() + "'.");
      }
      SpanVariable v = mentionVariableMap_.get(ment_);
      if (v == null) {
        throw new MRException("ERROR: MentionCanonizerComponent.getVariable(): " + 
            "MentionVariable corresponding to mention '"
            + ment_.toString() + "' was NULL.");
      }
      return v;
    }
    
    /**
     * Method that takes list of mentions provided by the MentionTyper component and
     * builds an LBJ-format {@link Doc} object from it and runs coref on that list.
     * @return
     * @throws MRException
     */
    private CorefInfo determineMentionChains(Set<? extends InferenceVariable> specifiedMentions_,
            Map<SpanVariable, Pair<String, Double>> mentionTypeScores_)
            throws MRException {
      // get full TextAnnotation text:
      String text = m_context.getTextAnnotation().getText();
      // process with LBJ coref package:
      DocFromTextLoader docLoader = new DocFromTextLoader(
              m_mentionDecoder, m_mentionTyper, m_doWordSplit);
      // The coref document is loaded from the raw text with word splitting on; the token offsets
      // that createCorefMention reads from it must line up with the TextAnnotation tokens, and
      // only logging checks that.
      Doc doc = docLoader.loadDoc(text);

      // setDocMentions replaces the decoder's own predicted mentions, so coref below links only
      // the MentionTyper's spans (when useSpecifiedMentions is on) or nothing at all (when it is
      // off).
      CorefInfo corefInfo = setDocMentions(doc, specifiedMentions_, mentionTypeScores_);
      
      // finally, run coref (again!):
      BestLinkDecoder decoder = new BestLinkDecoder(m_corefClassifier);
      ChainSolution<Mention> sol = decoder.decode(doc);
      
      // display labeled output of prepared coref document:
      doc.setPredEntities(sol);
      boolean showPos = false;
      String output = doc.toAnnotatedString(showPos);
      logger.debug("## coref output *after* decoding: " +output);
      output = doc.toSubstituteString();
      logger.debug("## coref default rewritten output: " +output);
      
      String canonicalId = null;
      MentionInfo canonicalMentionInfo = null;
      Mention canonicalMention = null;
      // Each chain gets a canonical mention and an id; addChain may return an existing chain's id,
      // in which case the same MentionChain object can be added to corefInfo.chains more than
      // once.
      for (Set<Mention> chain : sol.getChains()) {
        canonicalMentionInfo =
            findCanonicalMention(chain);
        canonicalMention = canonicalMentionInfo.mention;
        canonicalId = addChain(
            canonicalMention, corefInfo.corefMentionSpanMap, chain, m_context.getId());
                logger.info(
                    "generated canonical id '" + canonicalId + "' for mention: " 
                            + canonicalMention.toString());
        // add chain to return structure:
        corefInfo.chains.add(m_canonicalIdToMentionChains.get(canonicalId));
      }

      return corefInfo;
    }


    /**
     * Method takes an LBJ (coref) {@link Doc} object and populates it with Mention
     * objects corresponding to the specified mentions (if enabled).
     * Returns a CorefInfo object containing an empty chain list (populated later),
     * a Map from McMention to SpanVariable, and a Mention => Span Map.
     * @param corefDoc_
     * @param specifiedMentions_
     * @param mentionTypeScores_
     * @return
     * @throws MRException
     */
    private CorefInfo setDocMentions(Doc corefDoc_,
            Set<? extends InferenceVariable> specifiedMentions_,
            Map<SpanVariable, Pair<String, Double>> mentionTypeScores_) throws MRException {
      // The decoder's predicted mentions are copied and then discarded at once, so the list starts
      // empty; only specified mentions are ever added.
      CorefInfo corefInfo = new CorefInfo();
      List<Mention> mentions = new ArrayList<Mention>();
      mentions.addAll(corefDoc_.getPredMentions());
      mentions.clear();

      // first, initialize Mention-related corefInfo fields:
      corefInfo.mentionVariableMap = new HashMap<McMention, SpanVariable>();
      corefInfo.corefMentionSpanMap = new HashMap<Mention, Span>();
      corefInfo.chains = new LinkedList<MentionChain>();
      
      // Only the plain union mode is supported. Intersection and the non-identical-span union
      // raise MRException rather than silently falling back.
      if (m_useSpecifiedMentions) {
        if (m_intersectMentions == true) {
          throw new MRException("ERROR: MentionCanonizerComponent.determineMentionChains(): "
                  + "intersection of coref + specified mentions not yet implemented.");
        }
        if (m_avoidIdenticalMentionSpans) {
          throw new MRException("ERROR: MentionCanonizerComponent.determineMentionChains():  "
                  + "union of NON-IDENTICAL-SPAN coref + specified mentions not yet implemented.");
        }

        // populate coref document:
        Mention m = null;
        SpanVariable sv = null;
        for (InferenceVariable v : specifiedMentions_) {
          sv = (SpanVariable) v;
          // create a new mention using the input span, filling in the coref-required
          // information with arbitrary placeholder values to fill in the required fields:
          m = createCorefMention(corefDoc_, sv, mentionTypeScores_.get(v));
          // add new mention to list of mentions generated for the document:
          mentions.add(m);

          // create a new McMention for the Mention:
          Span span = sv.getMention();
          // McMention is the key of mentionVariableMap and is built again later by createMcMention
          // from the same Mention and Span; lookups in getVariable only succeed if McMention
          // equality treats those two objects as equal.
          McMention mcm = new McMention(m, span, m_context.getId(), DEFAULT_COREF_SCORE);

          corefInfo.mentionVariableMap.put(mcm, (SpanVariable) v);
          corefInfo.corefMentionSpanMap.put(m, span);
        }
      }
      
      // populate the coref doc:
      logger.debug("## Coref will use these " + mentions.size() + " mentions: ");
      for (Mention m : mentions) {
        logger.debug("## " + m.toFullString());
      }
      // Mentions with reversed extent, head or chunk offsets are dropped here with a warning.
      // Their spans stay in corefMentionSpanMap but they can never appear in a chain.
      List<Mention> validatedMentions = validateMentions(mentions);
      corefDoc_.setPredictedMentions(validatedMentions);
      
      // display labeled output of prepared coref document:
      boolean showPos = false;
      String output = corefDoc_.toAnnotatedString(showPos);
      logger.debug("## coref output before decoding: " 
          + output);
    
      return corefInfo;
    }
    
    /**
     * Method that takes a coref variable mention required as input by the Mention Typer
     * and creates a Coref {@link Mention} from it. Attribute information is filled
     * with placeholders; the entity type is taken from the NER view (if available)
     * and the mention type is deduced from the constituent label and POS.
     */
    private Mention createCorefMention(Doc corefDoc_, SpanVariable v_,
                                        Pair<String, Double> mentionInfo_) 
    throws MRException {
      TextAnnotation ta = m_context.getTextAnnotation();
      String mentionText = MentionUtil.getSpanString(m_context, v_.getMention());
      String mentionHeadText = MentionUtil.getHeadSpanString(m_context, v_.getMention());
      logger.debug("## MCC.createCorefMention(): mentionText is '" + mentionText + "'; textAnnotation text is '" + ta.getText() + "'..." );

      // create a Constituent for generation of the NE type (if available),
      // sentence, and token span of the mention:
      Span vSpan = v_.getMention();
      Constituent tmpC = MentionUtil.createConstituentFromSpan(vSpan, "dummyView",
          mentionInfo_.getFirst(), mentionInfo_.getSecond(), ta);
      
      // NOTE: end is *inclusive* of the final token:
      int mentTokStart = tmpC.getStartSpan();
      // TextAnnotation constituent ends are exclusive, while coref doc word numbers are inclusive.
      // Example: a constituent spanning tokens [3,5) covers words 3 through 4.
      int mentTokEnd = tmpC.getEndSpan() - 1;

      logger.debug("## considering mention '" + mentionText + "', having token span '" + mentTokStart + ", " + mentTokEnd + "' (from TextAnnotation)...");
      logger.debug("## temporary mention constituent is: " + EdisonInterface.printConstituent(tmpC));
      
      // log the coref doc words at the token offsets to check offset synchronization:
      String firstWord = corefDoc_.getWord(mentTokStart);
      String lastWord = corefDoc_.getWord(mentTokEnd);
      logger.debug("## mention start word (coref doc): '" + firstWord + "'.");
      logger.debug("## mention end word (coref doc): '" + lastWord + "'...");

      int mentCharStart = corefDoc_.getStartCharNum(mentTokStart);
      // Char end is inclusive. It is derived from the start token's character offset plus the text
      // length, so it is correct only if the span text has the same spacing as the coref doc.
      // Example: start 10 with "New York" (8 chars) gives end 17.
      int mentCharEnd = mentCharStart + mentionText.length() - 1;

      Constituent tmpH = MentionUtil.createConstituent(v_.getMention().getHeadCharacterStart(),
                                                       v_.getMention().getHeadCharacterEnd(),
                                                       "dummyView", mentionInfo_.getFirst(),
                                                       mentionInfo_.getSecond(), ta);
      int headTokStart = tmpH.getStartSpan();
      int mentHeadStart = corefDoc_.getStartCharNum(headTokStart);
      // The head end is computed the same way as the extent end: inclusive, from the head's first
      // token char offset plus the head text length.
      int mentHeadEnd = mentHeadStart + mentionHeadText.length() - 1;

      // sanity-check mention indices:
      MentionUtil.checkMentionIndexConsistency(mentCharStart, mentCharEnd, mentHeadStart,
              mentHeadEnd);

      // now create the corresponding chunk:
      Chunk c = new Chunk(corefDoc_, mentCharStart, mentCharEnd, mentionText);
      Chunk h = new Chunk(corefDoc_, mentHeadStart, mentHeadEnd, mentionHeadText);

      // generate placeholder values for required constructor arguments:
      String placeholder = "NOT-SPECIFIED";
      String id = placeholder;
      String type = placeholder;
      String ldcType = placeholder;
      String ldcAttr = placeholder;
      String role = placeholder;
      String entityId = placeholder;
      String entityType = placeholder;
      String subType = placeholder;
      String specificity = placeholder;
      boolean isTrueMention = false;

      Mention corefMention = new Mention(corefDoc_, id, type, ldcType, ldcAttr, role, c, h,
              entityId, entityType, subType, specificity, isTrueMention);
      // add correct NE type information:
      List<Constituent> neCs = m_context.getTextAnnotation().getView("NER").getConstituentsCovering(tmpC);
      String neType = null;
      if (neCs.size() > 0) {
        neType = neCs.get(0).getLabel();
        corefMention.setEntityType(neType);
      }

      corefMention.setType(findMentionType(tmpC, neType).toString());
      return corefMention;
    }

    /**
     * Method that takes a coref canonical mention, a list of McMentions from the
     * chain created for that mention, a set of ontology provenances, and the 
     * canonical id, and adds the Mention chain and Ontology 
     * properties to the TextAnnotation, so it can be saved in the context.
     * @param canonicalMention_
     * @param chainMentions_
     * @param ontologyTypes_
     * @param canonicalId_
     */
    private void addCorefToTa(McMention canonicalMention_, List<McMention> chainMentions_, 
            Set<String> ontologyTypes_, String canonicalId_) {
      double dummyScore = 1.0d;
      logger.debug("## " + MYNAME + ".addCorefToTa(): adding chain with id '" 
           + canonicalId_ + "'.");
      
      CoreferenceView corefView  = null;
      TextAnnotation ta = m_context.getTextAnnotation();
      // first check if coref view already exists or needs to be generated:
      if (ta.hasView(getMcViewName())) {
        corefView = (CoreferenceView) ta.getView(getMcViewName());
      }
      else {
        corefView = new CoreferenceView(getMcViewName(), GENERATED_VIEW_NAME, ta, dummyScore);
      }
      List<Constituent> mentionConstituents = new ArrayList<Constituent>();
      String neType = canonicalMention_.neType;
      Constituent canonicalMentionConstituent = 
          createMentionConstituent(ta, corefView.getViewName(), canonicalMention_, neType,
                  ontologyTypes_, canonicalId_);
      
      // create remaining mention constituents:
      for (McMention ment : chainMentions_) {
        // The canonical mention is compared by equality and skipped so that it becomes the edge
        // source rather than a target. An equal but separate McMention from the chain list, which
        // is what createMcMention yields, is also skipped.
        if (ment.equals(canonicalMention_)) {
          continue;
        }
        mentionConstituents.add(createMentionConstituent(ta, corefView.getViewName(), ment,
                neType, ontologyTypes_, canonicalId_));
      }

      // One score per target edge, all fixed at the default coref score.
      double[] scores = new double[mentionConstituents.size()];
      for (int i = 0; i < scores.length; i++) {
        scores[i] = DEFAULT_COREF_SCORE;
      }

      corefView.addCorefEdges(
          canonicalMentionConstituent, mentionConstituents, scores);

      ArrayList<Constituent> canonicalList = new ArrayList<Constituent>();
      canonicalList.add(canonicalMentionConstituent);

      // make sure all mentions have IDs.
      assignGlobalIdentifiersToUnmarked(corefView.getConstituents(), m_context.getId());
      
      // finally, add coref view to the TA:
      ta.addView(getMcViewName(), corefView);
    }
    
    
    /**
     * Method takes a coref canonical mention and a set of Mentions from the
     * chain created for that mention, converts the Mentions to McMentions,
     * and adds them to the m_canonicalIdToMentionChains Map, updating any
     * existing (equivalent) MentionChains.
     * @param canonicalMention_
     * @param corefMentionSpanMap_
     * @param chainMentions_
     * @param docId_
     * @return
     * @throws MRException 
     */
    private String addChain(Mention canonicalMention_, Map<Mention, Span> corefMentionSpanMap_,
            Set<Mention> chainMentions_, String docId_) throws MRException {
      MentionChain mc = null;
      McMention canonicalMcMention = createMcMention(canonicalMention_, corefMentionSpanMap_, 
                                                     docId_, DEFAULT_COREF_SCORE);
      // check for an equivalent entity chain if chain mention is not a pronominal mention:
      if (!McConstants.COREF_MENT_TYPE.PRO.toString().equalsIgnoreCase(canonicalMention_.getType())) {
        mc = findBestMatchingMentionChain(
            canonicalMcMention, m_canonicalIdToMentionChains);
      }

      // if no equivalent entity chain found (or we're processing a pronoun
      // cluster, which by definition are all unique), create a new chain:
      String canonicalId = null;
      if (mc != null) {
        canonicalId = mc.canonicalId;
        // update canonical mention if one wasn't already set:
        if (mc.canonicalMention == null) {
          addCanonicalMentionToMc(mc, canonicalMcMention, docId_);
        }
        logger.debug("found match with existing chain: " + mc.showMentionChain());
      }
      else {
        logger.debug("no match found; creating new MentionChain.");
        mc = new MentionChain();
        canonicalId = getNewGlobalId(docId_);
        mc.canonicalId = canonicalId;
        mc.canonicalMentionStr = canonicalMention_.toString();
        // set canonical name for chain and set pointer to canonical mention:
        addCanonicalMentionToMc(mc, canonicalMcMention, docId_);
        // add newly created chain to list of global chains:
        m_canonicalIdToMentionChains.put(canonicalId, mc);
      }
      
      // The canonical mention is added to the mentions list, and it is also added again in the
      // loop below as part of the chain. On later matches of an existing chain, the stored
      // canonical mention is appended again each time.
      mc.mentions.add(mc.canonicalMention);

      // now, create the list of McMentions for this chain for use in generating the coref 
      // "view" constituents, and add them to the chain:
      List<McMention> mcMentions = new LinkedList<McMention>();
      McMention mcMent = null;
      for (Mention ment : chainMentions_) {
        mcMent = createMcMention(ment, corefMentionSpanMap_, docId_, DEFAULT_COREF_SCORE);
        mcMentions.add(mcMent);
      }
      for (McMention ment : mcMentions) {
        mc.mentions.add(ment);
      }

      logger.debug("## MC: updated mention chain: " + mc.showMentionChain());

      // now, complete coref processing and augment TA if required:
      if (m_addCorefToContext) {
        // Only this document's mentions are written to the view, but the ontology types come from
        // the possibly grounded, cross-document chain.
        addCorefToTa(canonicalMcMention, mcMentions, mc.ontologyIdTypes, canonicalId);
      }
      return mc.canonicalId;
    }


    @Override
    public Set<? extends InferenceVariable> getVariables() throws MRException {

      return m_variables;
    }

    @Override
    public MAPAssignment getMAPAssignment() throws MRException {

      return m_mapAssignment;
    }

    public Distribution getMarginals() throws MRException {

      return new StringLabelDistribution(m_assignment);
    }
  }

  
}
