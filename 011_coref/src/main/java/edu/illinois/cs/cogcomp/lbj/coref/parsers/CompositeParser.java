package edu.illinois.cs.cogcomp.lbj.coref.parsers;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.parse.Parser;

/**
 * Joins the parsers of several parts of a data set: for each part it hands a ParserStoringClass
 * with the part's path (pathPrefix + part) to the classifier, which installs the part's parser;
 * then it hands out that parser's examples, part after part.
 */
public class CompositeParser implements Parser {
  /** What a parser-choosing classifier reads (the paths) and fills in (the parser, a description). */
  public static class ParserStoringClass {
    public Parser parser;
    public String comment;
    public String pathToParserData;
    public String wordCountFile;
  }

  protected final String m_name;
  protected final Classifier m_getRelevantParser;
  protected final String m_pathPrefix;
  protected final String[] m_parts;
  /**
   * -1 means no part has been started yet; the next part is always m_part + 1.
   */
  private int m_part = -1;
  private Parser m_current;

  public CompositeParser(String name, Classifier getRelevantParser, String pathPrefix, String[] parts) {
    m_name = name;
    m_getRelevantParser = getRelevantParser;
    m_pathPrefix = pathPrefix;
    m_parts = parts;
  }

  /** The store for a part: its data path and a word-count file beside it. */
  protected ParserStoringClass storeFor(String part) {
    ParserStoringClass store = new ParserStoringClass();
    store.pathToParserData = m_pathPrefix + part;
    // For prefix "data/" and part "a" this is "data/a.wordcount".
    store.wordCountFile = store.pathToParserData + ".wordcount";
    return store;
  }

  public Object next() {
    while (true) {
      if (m_current != null) {
        Object ex = m_current.next();
        if (ex != null) return ex;
        // An exhausted parser is closed and dropped before the next part is opened.
        m_current.close();
        m_current = null;
      }
      // Null once every part is used up, and on every call after that until reset.
      if (m_part + 1 >= m_parts.length) return null;
      ParserStoringClass store = storeFor(m_parts[++m_part]);
      // The return value is ignored; the call matters only for filling in store.parser.
      m_getRelevantParser.discreteValue(store);
      // If the classifier left no parser, the loop moves straight on to the next part.
      m_current = store.parser;
    }
  }

  /**
   * The next call starts again with the first part and fetches its parser anew.
   */
  public void reset() {
    if (m_current != null) m_current.close();
    m_current = null;
    m_part = -1;
  }

  public void close() { reset(); }

  public String toString() { return m_name; }
}
