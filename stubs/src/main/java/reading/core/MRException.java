// Stand-in for the reading framework's reading.core.MRException (the maker's library; no public registry
// serves it); written from this project's callers: the framework's checked exception.
package reading.core;

public class MRException extends Exception {
    private static final long serialVersionUID = 1L;

    public MRException(String message) {
        super(message);
    }
}
