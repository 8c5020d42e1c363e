/*
 * Selects single-token mention candidates from the POS view. It keeps each tagged token whose tag
 * starts with "N" (the noun tags) or is exactly "PRP$".
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.filter;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.util.LinkedList;
import java.util.List;

public class PosFilter implements ConstituentFilter{

    @Override
    public List<Constituent> filter(TextAnnotation ta) {
        List<Constituent> posCons = ta.getView("POS").getConstituents();
        List<Constituent> filteredConstituents = new LinkedList<Constituent>();
        for(Constituent con: posCons) {
            // An empty label would make substring throw. The matching constituents are added as
            // they are, not copied, in the view's own order.
            if(con.getLabel().substring(0, 1).equals("N")||con.getLabel().equals("PRP$")) {
                filteredConstituents.add(con);
            }
        }
        
        return filteredConstituents;
    }

}
