/*
 * Links entity mentions in plain-text documents in two stages. First, the wikifier's inference
 * engine annotates each document, and every mention that resolved to a final candidate takes that
 * title as its cluster id. Second, the unresolved (NIL) mentions are grouped by SurfaceClustering.
 * The constructor loads the global config before it builds the engine, because the engine depends
 * on it. main reads every file in sample_input, strips its markup, solves, and writes the results
 * through Utils.
 */
package edu.illinois.cs.cogcomp.entitylinking;

import edu.illinois.cs.cogcomp.entitylinking.clustering.SurfaceClustering;
import edu.illinois.cs.cogcomp.entitylinking.datastructures.ELDocument;
import edu.illinois.cs.cogcomp.entitylinking.datastructures.ELMention;
import edu.illinois.cs.cogcomp.wikifier.common.GlobalParameters;
import edu.illinois.cs.cogcomp.wikifier.inference.InferenceEngine;
import edu.illinois.cs.cogcomp.wikifier.models.LinkingProblem;
import edu.illinois.cs.cogcomp.wikifier.models.Mention;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TwoStageSolver {
    
    private static final String NAME = TwoStageSolver.class.getCanonicalName();
    private static Logger logger = LoggerFactory.getLogger(TwoStageSolver.class);
    
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private InferenceEngine ie;

    /**
     * Wraps any configuration or engine failure in a RuntimeException that names the config file,
     * so a solver is never left without an engine.
     */
    public TwoStageSolver(String configFile) {
    	try {
    		GlobalParameters.loadConfig(configFile);
    		ie = new InferenceEngine(false);
    	} catch (Exception e) {
    		throw new RuntimeException("Could not initialize inference engine from " + configFile, e);
    	}
	}
 
    /**
     * Builds a LinkingProblem from the text and annotates it in place. An exception is only
     * printed, so the caller gets null if construction failed, or a partly annotated problem if
     * annotation failed.
     */
    private LinkingProblem wikify(String text) {
    	LinkingProblem lp = null;
    	try {
    		lp = new LinkingProblem(text);
    		ie.annotate(lp);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        return lp;
    }

    public List<ELMention> solve(List<ELDocument> docs) {
    	logger.info("Solving by TwoStageSolver...");
    	List<ELMention> nil_mentions = new ArrayList<ELMention>();
    	List<ELMention> all_mentions = new ArrayList<ELMention>();
    	for (ELDocument doc : docs) {
    		LinkingProblem lp = wikify(doc.getPlainText());
    		for (Mention m : lp.components) {
    			ELMention elm = toELMention(m, doc.getId());
    			// A null cluster id means the mention had no final candidate; such mentions are
    			// held back for the NIL clustering stage.
    			if (elm.getClusterId() == null) {
    				nil_mentions.add(elm);
    			} else {
    				all_mentions.add(elm);
    			}
    		}
    	}

    	// NIL mention clustering 
    	SurfaceClustering sc = new SurfaceClustering();
    	sc.cluster(nil_mentions);

    	// The NIL mentions are appended after the linked ones, so the result lists every linked
    	// mention first and then every NIL mention.
    	all_mentions.addAll(nil_mentions);
        return all_mentions;
    }
    
    /**
     * Copies the span and surface, and uses the final candidate's title as the cluster id. PER,
     * ORG, LOC and MISC are tested in that order and the first match wins; with no match the NE
     * type stays null.
     */
    public ELMention toELMention(Mention m, String docid) {
    	ELMention elm = new ELMention(docid, m.charStart, m.getCharEnd());
    	elm.setSurface(m.surface);
    	if (m.finalCandidate != null) {
    		elm.setClusterId(m.finalCandidate.titleName);
    	}
    	if (m.isPER()) {
    		elm.setNEType("PER");
    	} else if (m.isORG()) {
    		elm.setNEType("ORG");
    	} else if (m.isLOC()) {
    		elm.setNEType("LOC");
    	} else if (m.isMISC()) {
    		elm.setNEType("MISC");
    	}
    	return elm;
    }
    
    public static void main(String[] args) {
    	if(args.length != 1) {
            System.err.println("Usage: " + NAME + " configFile");
            System.exit(-1);
        }
        String config = args[0];
        
    	File dir = new File("sample_input");
    	List<ELDocument> docs = new ArrayList<ELDocument>();
    	// A file that cannot be read is skipped silently, so the remaining documents are still
    	// solved.
    	for (File f: dir.listFiles()) {
    		try {
    			String xml = FileUtils.readFileToString(f);
    			// The non-greedy pattern removes each tag on its own, so "<P>Obama</P>" becomes
    			// "Obama"; mention offsets therefore refer to the stripped text.
    			String plain = xml.replaceAll("\\<.*?\\>", "");
    			docs.add(new ELDocument(f.getName(), plain));
    		} catch (Exception e) {} // ignore bad input files
    	}
    	TwoStageSolver solver = new TwoStageSolver(config);
    	Utils.writeResults(solver.solve(docs), "output.txt");
    }
}
