/*
 * Turns each mention of a document, in getMentions order, into one IntroExample; a document
 * without mentions gives an empty list.
 */
package edu.illinois.cs.cogcomp.lbj.coref.exampleExtractors;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;

import java.util.ArrayList;
import java.util.List;

/** One IntroExample for each mention of a document. */
public class IntroExEx {
  public List<IntroExample> getExamples(Doc doc) {
    List<IntroExample> result = new ArrayList<IntroExample>();
    for (Mention m : doc.getMentions()) result.add(new IntroExample(m));
    return result;
  }
}
