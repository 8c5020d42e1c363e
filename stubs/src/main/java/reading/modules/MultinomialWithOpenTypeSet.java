// Stand-in for the reading framework's reading.modules.MultinomialWithOpenTypeSet (the maker's library; no
// public registry serves it); written from this project's callers: a multinomial that takes any label.
package reading.modules;

public class MultinomialWithOpenTypeSet extends Multinomial<String> {
}
