/*
 * An Exception subclass that takes only a message string.
 */
package edu.illinois.cs.cs125.jeed.core

public class SourceMappingException(message: String) : Exception(message)
