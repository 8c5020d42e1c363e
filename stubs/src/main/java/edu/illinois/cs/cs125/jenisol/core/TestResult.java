// Stand-in for jenisol's TestResult (edu.illinois.cs.cs125.jenisol.core, the maker's test generator, not served by any
// registry): the result of one generated call. Only the type and the two enums that questioner's result adapters name.
package edu.illinois.cs.cs125.jenisol.core;

public class TestResult {
  /** What the generated call was: building the receiver, or calling a method on it or statically. */
  public enum Type { CONSTRUCTOR, METHOD, STATIC_METHOD }

  /** What differed between the solution's and the submission's call. */
  public enum Differs { RETURN, THREW, STDOUT, PARAMETERS }
}
