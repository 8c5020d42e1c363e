package edu.illinois.cs.cogcomp.mrcs.dataStructures;

/**
 * A metric server's answer: the similarity score and the name of the metric that gave it.
 */
public class MetricResponse {

	/**
	 * Holds whatever the server sent; no range is checked here.
	 */
	public double score;

	public String reason;

	public MetricResponse( double score_, String reason_ ) {
		score = score_;
		reason = reason_;
	}
}
