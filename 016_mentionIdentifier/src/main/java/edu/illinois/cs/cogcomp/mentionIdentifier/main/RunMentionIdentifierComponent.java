/*
 * Command-line driver that runs the mention identifier end to end on one fixed input file and
 * prints the outcome. It loads a resource manager from a config file, builds the component and a
 * text preprocessor from it, reads the XML input with its tags replaced by spaces, and
 * preprocesses that text into a Document. It dumps the Document's TextAnnotation to stderr, then
 * asks the component for an inference instance and prints each variable of its MAP assignment with
 * its state to stdout. Failures while setting up exit with status -1, while a failure in inference
 * only prints a stack trace.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.main;

import edu.illinois.cs.cogcomp.mentionIdentifier.mention.MentionIdentifierComponent;
import edu.illinois.cs.cogcomp.ms.util.StringCleanup;
import edu.illinois.cs.cogcomp.readingCore.common.IOManager;
import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;
import edu.illinois.cs.cogcomp.readingCore.curator.TextPreprocessor;
import edu.illinois.cs.cogcomp.readingCore.util.EdisonInterface;

import java.io.IOException;
import java.util.Map;

import reading.core.InferenceInstance;
import reading.core.InferenceVariable;
import reading.core.InferenceVariableState;
import reading.core.MAPAssignment;
import reading.core.MRException;
import reading.modules.StringLabelState;

public class RunMentionIdentifierComponent {

    private static final boolean TEST_MODE = true;
    /**
     * Used as the prefix of every error message, so errors name the fully qualified class.
     */
    private static final String NAME = RunMentionIdentifierComponent.class.getCanonicalName();
    
    public static void main(String[] args) {
        
        String config = null;
        String inputFile = null;
        // Config and input file names are fixed (their directory is the setting mentionIdentifier.testDir); args are ignored.
        String path = System.getProperty("mentionIdentifier.testDir", "/shared/experiments/jdoe/test/mentionIdentifier");
        config = path + "/mi.config";
        inputFile = path + "/miInputText.xml";
        
        
        MRResourceManager rm = null;
        try {
            // Exiting in the catch means later steps never see a null resource manager.
            rm = new MRResourceManager(config);
        } catch (IOException e) {
             System.err.println("ERROR: " + NAME + ".main(): " + "couldn't instantiate MRResourceManager: ");
             e.printStackTrace();
             System.exit(-1);
        }
        
        // The component and the preprocessor must share this same manager, so both read one
        // configuration.
        MentionIdentifierComponent miComponent = new MentionIdentifierComponent(rm);
        TextPreprocessor preprocessor = new TextPreprocessor(rm);

        String text = IOManager.readICXmlReplaceTagWithSpace(inputFile);
        String cleanText = StringCleanup.normalizeToLatin1(text);
        System.err.println("Clean text is: '" + cleanText + "'.");
        Document doc = null;
        try {
            // The document id is the fixed string "MiTest". Because the catch exits, doc is
            // non-null from here on.
            doc = preprocessor.preprocessDocument("MiTest", text);
        } catch (MRException e1) {
             System.err.println("ERROR: " + NAME + ".main(): " + "couldn't process input text '" + text + ":");
             e1.printStackTrace();
             System.exit(-1);
        }
        
        System.err.println("TextAnnotation is: ");
        try {
            EdisonInterface.showTextAnnotation(doc.getTextAnnotation(), System.err);
        } catch (IOException e) {
            System.err.println("ERROR: " + NAME + ".main(): " + "Couldn't show TextAnnotation: ");
            e.printStackTrace();
            System.exit(-1);
        }

        try {
                InferenceInstance instance = miComponent.getInferenceInstance(doc);
                // Each variable is printed with its assigned state, separated by a line of equals
                // signs.
                MAPAssignment map = instance.getMAPAssignment();
                Map<InferenceVariable, InferenceVariableState> vars = map.getAssignment();
                System.out.println("MentionIdentifier MAP assignment: ");
                for(InferenceVariable var: vars.keySet()) {
                        System.out.println("Variable:\n" + var.toString());
                        // The cast assumes every state in the assignment is a StringLabelState;
                        // any other kind throws a ClassCastException, which the MRException catch
                        // does not handle.
                        System.out.println("State: " + ((StringLabelState)vars.get(var)).toString());
                        System.out.println("============================");
                }
        } catch (MRException e) {
                e.printStackTrace();
        }
    }

}
