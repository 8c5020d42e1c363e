/*
 * Finds later mentions that share a mention's named-entity string or its single title word, and
 * gives each match a weight of 1.0. findAppropriate filters candidates with checkMention, scores
 * them with checkConstraint and keeps those scoring above m_SIM_THRESHOLD. checkConstraint
 * compares names when both mentions have one and titles otherwise. Names come from the DocCoNLL
 * named-entity span at the mention head. Titles come from the sorted m_titles array that configure
 * fills, so configure must run before any title lookup.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.DocCoNLL;
import edu.illinois.cs.cogcomp.ms.util.ResourceLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 两个提及存在相同的名称或Title
 */
public class SameEntityTitle extends ConstraintBase implements Constraint {
	
	private static final String m_NAME = "SameEntityTitle";
	/**
	 * Pair scores here are only 0.0 or 1.0, so findAppropriate keeps only full matches;
	 * compareNames also uses this value as the cutoff for its similarity score.
	 */
	private static final double m_SIM_THRESHOLD = 0.8;
	private final boolean m_DEBUG = false;
	private static final String m_TITLE_FILE_KEY = "titleFile";
	/**
	 * Titles sorted in natural String order, which Arrays.binarySearch in getMentionTitle needs;
	 * null until configure runs.
	 */
	private String[] m_titles;

	public SameEntityTitle() throws Exception {
		super();
	}

	@Override
	public Map<Mention, Double> findAppropriate(Doc doc, int mentionNum,
			boolean checkDoc) throws Exception {
		double weight=1d;
		Map<Mention, Double> result=new HashMap<Mention, Double>();
		List<Mention> mentions = getAllMentions(doc, checkDoc);
		Mention thisMention = getMention(doc, mentionNum, checkDoc);
		
		getMentionText(thisMention).toLowerCase();
		
		// A mention with neither a name nor a title cannot match anything, so the result stays
		// empty.
		if (checkMention(thisMention)) {
			for (Mention anteMention: mentions) {
				// Only mentions whose extent starts strictly after this one are kept; the mention
				// itself has an equal start and is skipped as well.
				if (anteMention.getExtentFirstWordNum() <= thisMention.getExtentFirstWordNum()) {
					continue;
				}
				
				if (!checkMention(anteMention)) {
					continue;
				}
				double checkVal = checkConstraint(thisMention, anteMention, checkDoc);
				if (Math.abs(checkVal) > m_SIM_THRESHOLD) {
					result.put(anteMention, weight);
				}
			}
		}
		return result;
	}

	@Override
	public double checkConstraint(Mention anteMention, Mention thisMention,
			boolean checkDoc) throws Exception {
	
		double result = 0;
		
		// Names take priority: when both mentions have names, titles are never compared, so two
		// differently named mentions with the same title still score 0.
		if (getMentionName(anteMention).length() > 0 && getMentionName(thisMention).length() > 0) {
			result = compareNames(anteMention, thisMention);
		} else if (getMentionTitle(anteMention).length() > 0 && getMentionTitle(thisMention).length() > 0) {
			result = compareTitles(anteMention, thisMention);
		}
		
		return result;
	}

	private double compareNames(Mention m1, Mention m2) throws Exception { 
		double result = 0.0;
		String m1Name = getMentionName(m1);
		String m2Name = getMentionName(m2);
		
		if (m_useNeSim) {
			String neStr1 = buildNeSimString(getComplexMentionEntityType(m1), m1Name);
			String neStr2 = buildNeSimString(getComplexMentionEntityType(m2), m2Name);
			double neSim = computeEntityStringScore(neStr1, neStr2);
			// The similarity score becomes a binary result: above 0.8 gives 1.0 and anything else
			// gives 0.0.
			if (neSim > m_SIM_THRESHOLD) {
				result = 1.0;
			} else {
				result = 0.0;
			}			
		} else {
			// When the inherited m_useNeSim flag is off, names must match exactly, ignoring case.
			if (m1Name.equalsIgnoreCase(m2Name)) {
				result = 1.0;
			}
		}
		return result;
	}

	private String getComplexMentionEntityType(Mention mention) {
		// The cast throws ClassCastException unless the mention's document is a DocCoNLL.
		DocCoNLL doc = (DocCoNLL) mention.getDoc();
		String result = doc.getMType(mention);
		return result;
	}

	private double compareTitles(Mention m1, Mention m2) {
		
		double result = 0.0;
		String m1Title = getMentionTitle(m1);
		String m2Title = getMentionTitle(m2);
		
		if (m1Title.equalsIgnoreCase(m2Title)) {
			result = 1.0;
		} else {
			result = 0.0;
		}
	
		return result;
	}

	@Override
	public String getName() {
		return this.m_NAME;
	}

	@Override
	protected boolean checkMention(Mention mention) {
		boolean result = false;
		
		if (getMentionName(mention).length() > 0 || getMentionTitle(mention).length() > 0) {
			result = true;
		}
		
		return result;
	}

	private String getMentionName(Mention mention) {
		String result = "";
		DocCoNLL ner = (DocCoNLL) mention.getDoc();
		// The span is looked up at the first word of the mention head; if no span is found there,
		// the name is empty.
		Constituent namedEntSpan = ner.getNameEntitySpan(mention.getHead().getStartWN());
		if (namedEntSpan != null) {
			result = namedEntSpan.getSurfaceString();
		}
		return result;
	}

	// Returns the single title word in the mention's extent; empty if none or more than one.
	private String getMentionTitle(Mention mention) {
		String result = "";
		
		List<String> words = mention.getExtent().getWords();
		String tok = null;
		for (String word: words) {
			if (Arrays.binarySearch(m_titles, word) >= 0) {
				// A second title word, even a repeat of the first, clears the result. If both are
				// listed titles, ["President","Obama"] gives "President", but
				// ["Senator","President"] gives "".
				if (tok != null) {
					result = "";
					break;
				} else {
					tok = word;
					result = word;
				}
			}
		}
		
		return result;
	}
	
	@Override
	protected void configure(Properties props) throws Exception {
		// Only the keys of the loaded properties become titles; their values are ignored.
		String titleFileName = props.getProperty(m_TITLE_FILE_KEY);
		ResourceLoader loader = new ResourceLoader();
		Properties titleProps = loader.getResourceAsProperties(titleFileName);
		Iterator<Object> iter = titleProps.keySet().iterator();
		this.m_titles = new String[titleProps.keySet().size()];
		int i = 0;
		while (iter.hasNext()) {
			String title = (String) iter.next();
			this.m_titles[i++] = title;
		}
		
		Arrays.sort(this.m_titles);
	}

}
