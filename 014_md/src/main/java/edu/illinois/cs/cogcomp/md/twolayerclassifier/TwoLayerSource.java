package edu.illinois.cs.cogcomp.md.twolayerclassifier;

import edu.illinois.cs.cogcomp.md.main.MDModels;
import edu.illinois.cs.cogcomp.md.mention.CleanDoc;
import edu.illinois.cs.cogcomp.md.mention.Mention;

import java.util.ArrayList;

/** Mentions from the two-layer detector: heads first, then each head grown to its extent. */
public class TwoLayerSource {

	public ArrayList<Mention> test(CleanDoc d, MDModels joint_model) {
		d.setInfo(joint_model.mInfo);
		return joint_model.mdDec.decode(d);
	}
}
