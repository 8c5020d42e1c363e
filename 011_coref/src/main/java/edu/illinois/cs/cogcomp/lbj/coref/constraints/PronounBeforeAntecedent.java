/*
 * Declares a coreference constraint whose checks all give fixed results: checkMention accepts no
 * mention, findAppropriate returns null, checkConstraint scores every pair 0, and configure reads
 * nothing; only getName carries a real value.
 */
package edu.illinois.cs.cogcomp.lbj.coref.constraints;

import edu.illinois.cs.cogcomp.lbj.coref.ir.Mention;
import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.util.Map;
import java.util.Properties;

public class PronounBeforeAntecedent extends ConstraintBase {
	
	/**
	 * Identifier that getName returns for this constraint.
	 */
	private static final String m_NAME = "PronounBeforeAntecedent";
	
	public PronounBeforeAntecedent() throws Exception {
		super();
	}

	@Override
	protected boolean checkMention(Mention mention) {
		return false;
	}

	@Override
	public Map<Mention, Double> findAppropriate(Doc doc, int mentionNum, boolean checkDoc) {
		return null;
	}

	@Override
	public String getName() {
		return m_NAME;
	}

	@Override
	protected void configure(Properties props) {
	}

	@Override
	public double checkConstraint(Mention first, Mention second,
			boolean checkDoc) {
		return 0;
	}

}
