package edu.illinois.cs.cogcomp.entitylinking.clustering;

import edu.illinois.cs.cogcomp.entitylinking.datastructures.ELMention;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clusters mentions by surface form: mentions whose surfaces are equal after lower-casing and
 * collapsing white space share one id, NIL0001, NIL0002, ... in the order first seen.
 */
public class SurfaceClustering {

	public void cluster(List<ELMention> mentions) {
		Map<String, String> ids = new HashMap<String, String>();
		for (ELMention m : mentions) {
			// Surfaces that differ only in case or in runs of white space get the same key.
			String key = String.valueOf(m.getSurface()).trim().replaceAll("\\s+", " ").toLowerCase();
			String id = ids.get(key);
			if (id == null) {
				// Numbers run 1, 2, 3, ... over distinct keys. Past 9999 the id just grows a fifth
				// digit.
				id = String.format("NIL%04d", ids.size() + 1);
				ids.put(key, id);
			}
			// Every mention gets an id, repeats included, replacing any id it already had.
			m.setClusterId(id);
		}
	}
}
