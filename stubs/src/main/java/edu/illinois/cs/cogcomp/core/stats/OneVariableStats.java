// Stand-in for the text-annotation library's core.stats.OneVariableStats (no public registry serves it);
// written from this project's callers: running mean, minimum and maximum of the values added.
package edu.illinois.cs.cogcomp.core.stats;

public class OneVariableStats {

    private int count;
    private double sum;
    private double min = Double.NaN;
    private double max = Double.NaN;

    public void add(double value) {
        count++;
        sum += value;
        min = count == 1 ? value : Math.min(min, value);
        max = count == 1 ? value : Math.max(max, value);
    }

    /** NaN before anything is added. */
    public double mean() {
        return sum / count;
    }

    public double min() {
        return min;
    }

    public double max() {
        return max;
    }
}
