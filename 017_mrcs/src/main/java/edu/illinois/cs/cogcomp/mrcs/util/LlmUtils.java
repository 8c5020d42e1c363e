/*
 * Builds exceptions whose message names the class and method, for example "ERROR: Foo.bar(): bad
 * input".
 */
package edu.illinois.cs.cogcomp.mrcs.util;

/**
 * Utility methods for MRCS.
 *
 */

public class LlmUtils {

	public static Exception createException( String className_, String methodName_, String message_ ){
		
		String msg = "ERROR: " + className_ + "." + methodName_ + "(): " + message_;
		
		return new Exception( msg );		
	}

}
