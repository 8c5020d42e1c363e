// Stand-in for the reading framework's reading.modules.MultinomialWithFixedTypeSet (the maker's library; no
// public registry serves it); written from this project's callers: a multinomial over a label set fixed at
// construction; every label starts at 0 and another label is refused.
package reading.modules;

import java.util.Set;

public class MultinomialWithFixedTypeSet extends Multinomial<String> {

    public MultinomialWithFixedTypeSet(Set<String> types) {
        for (String t : types)
            rawScores.put(t, 0.0);
    }

    @Override
    public void setLabelScore(String label, double score) {
        if (!rawScores.containsKey(label))
            throw new IllegalArgumentException("Label " + label + " is not in the type set " + rawScores.keySet());
        super.setLabelScore(label, score);
    }
}
