package edu.illinois.cs.cogcomp.lbj.coref.decoders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.util.HashMap;
import java.util.Map;

/** Turns a document into a solution S; options are name/value strings. */
public abstract class CorefDecoder<S> {
  protected final Map<String, String> m_options = new HashMap<String, String>();

  public abstract S decode(Doc doc);

  /** Stores the option (names are compared in lower case) and hands it to processOption. */
  public void setOption(String option, String value) {
    // Names are lower-cased here and in the getters, so option names match in any case but values
    // do not. processOption receives the lower-cased name.
    m_options.put(option.toLowerCase(), value);
    processOption(option.toLowerCase(), value);
  }

  /** Subclasses act on the options they know. */
  public void processOption(String option, String value) {}

  public boolean getBooleanOption(String option) {
    // When the option is absent, or is any value other than "true" in any case, the result is
    // false.
    return Boolean.parseBoolean(m_options.get(option.toLowerCase()));
  }

  public double getRealOption(String option, double defaultValue) {
    String v = m_options.get(option.toLowerCase());
    // A value that is present but not numeric throws NumberFormatException.
    return v == null ? defaultValue : Double.parseDouble(v);
  }

  public String getStatsString() { return ""; }
}
