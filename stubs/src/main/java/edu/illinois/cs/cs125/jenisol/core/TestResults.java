// Stand-in for jenisol's TestResults (edu.illinois.cs.cs125.jenisol.core, the maker's test generator, not served by any
// registry): the results of a test run. Questioner's adapters only name the type, so it has no members.
package edu.illinois.cs.cs125.jenisol.core;

public class TestResults {
}
