/*
 * The static buildRequest takes a Record and a dependency list and returns an empty string,
 * ignoring both arguments.
 */
package edu.illinois.cs.cogcomp.cloud.request;

import edu.illinois.cs.cogcomp.thrift.curator.Record;

import java.util.List;

public class RequestHelper {
    public static String buildRequest(Record r,
                                      List<String> dep) {
        return "";
    }
}
