/*
 * Empty class with no fields or methods, so it does nothing yet.
 */
package edu.illinois.cs.cogcomp.mrcs.test;

public class TestRte5Parser {
}
