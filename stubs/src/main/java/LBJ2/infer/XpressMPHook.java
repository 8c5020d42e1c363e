// Stand-in for the classifier library's LBJ2.infer.XpressMPHook, a hook for a commercial ILP solver (no
// public registry serves it). This one solves the 0/1 program itself, exactly, by depth-first branch and
// bound: variables are fixed in order, a branch is cut when some constraint can no longer be met or when
// the best objective it can still reach is no better than the best solution found.
package LBJ2.infer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XpressMPHook implements ILPSolver {

    private static final double EPS = 1e-9;

    private boolean maximize = true;
    private final List<Double> objective = new ArrayList<Double>();
    private final List<int[]> rowVars = new ArrayList<int[]>();
    private final List<double[]> rowCoefs = new ArrayList<double[]>();
    private final List<Double> rowRhs = new ArrayList<Double>();
    private final List<Boolean> rowIsEquality = new ArrayList<Boolean>();

    private boolean[] solution;

    // search state
    private double[] c;
    private List<List<int[]>> occurrences; // per variable: {row, position in row}
    private double[] rowSum, rowMinRest, rowMaxRest;
    private boolean[] current;
    private double bestValue;
    private boolean[] best;

    @Override
    public void setMaximize(boolean maximize) {
        this.maximize = maximize;
    }

    @Override
    public int addBooleanVariable(double objectiveCoefficient) {
        objective.add(objectiveCoefficient);
        return objective.size() - 1;
    }

    @Override
    public void addEqualityConstraint(int[] variables, double[] coefficients, double rhs) {
        addRow(variables, coefficients, rhs, true);
    }

    @Override
    public void addLessThanConstraint(int[] variables, double[] coefficients, double rhs) {
        addRow(variables, coefficients, rhs, false);
    }

    private void addRow(int[] variables, double[] coefficients, double rhs, boolean equality) {
        if (variables.length != coefficients.length)
            throw new IllegalArgumentException("variables and coefficients differ in number");
        rowVars.add(variables.clone());
        rowCoefs.add(coefficients.clone());
        rowRhs.add(rhs);
        rowIsEquality.add(equality);
    }

    @Override
    public boolean solve() {
        int n = objective.size();
        int m = rowVars.size();
        c = new double[n];
        for (int i = 0; i < n; i++)
            c[i] = maximize ? objective.get(i) : -objective.get(i);
        occurrences = new ArrayList<List<int[]>>();
        for (int i = 0; i < n; i++)
            occurrences.add(new ArrayList<int[]>());
        rowSum = new double[m];
        rowMinRest = new double[m];
        rowMaxRest = new double[m];
        for (int r = 0; r < m; r++) {
            int[] vars = rowVars.get(r);
            double[] coefs = rowCoefs.get(r);
            for (int j = 0; j < vars.length; j++) {
                if (vars[j] < 0 || vars[j] >= n)
                    throw new IllegalArgumentException("Unknown variable " + vars[j]);
                occurrences.get(vars[j]).add(new int[] {r, j});
                rowMinRest[r] += Math.min(0, coefs[j]);
                rowMaxRest[r] += Math.max(0, coefs[j]);
            }
        }
        double optimistic = 0;
        for (double v : c)
            optimistic += Math.max(0, v);
        current = new boolean[n];
        best = null;
        bestValue = Double.NEGATIVE_INFINITY;
        for (int r = 0; r < m; r++)
            if (!feasible(r))
                return finish();
        search(0, 0.0, optimistic);
        return finish();
    }

    private boolean finish() {
        solution = best;
        return best != null;
    }

    private boolean feasible(int r) {
        double rhs = rowRhs.get(r);
        if (rowSum[r] + rowMinRest[r] > rhs + EPS)
            return false;
        return !rowIsEquality.get(r) || rowSum[r] + rowMaxRest[r] >= rhs - EPS;
    }

    /** Fixes variable i and those after it; value so far, and the most the rest can add. */
    private void search(int i, double value, double restBound) {
        if (value + restBound <= bestValue + EPS && best != null)
            return;
        if (i == c.length) {
            bestValue = value;
            best = Arrays.copyOf(current, current.length);
            return;
        }
        double rest = restBound - Math.max(0, c[i]);
        boolean first = c[i] > 0;
        for (int k = 0; k < 2; k++) {
            boolean v = k == 0 ? first : !first;
            if (assign(i, v))
                search(i + 1, value + (v ? c[i] : 0), rest);
            unassign(i, v);
        }
    }

    /** Moves variable i from the free part of its rows to the fixed part; false if a row fails. */
    private boolean assign(int i, boolean v) {
        current[i] = v;
        boolean ok = true;
        for (int[] occ : occurrences.get(i)) {
            int r = occ[0];
            double a = rowCoefs.get(r)[occ[1]];
            rowMinRest[r] -= Math.min(0, a);
            rowMaxRest[r] -= Math.max(0, a);
            if (v)
                rowSum[r] += a;
            ok &= feasible(r);
        }
        return ok;
    }

    private void unassign(int i, boolean v) {
        for (int[] occ : occurrences.get(i)) {
            int r = occ[0];
            double a = rowCoefs.get(r)[occ[1]];
            rowMinRest[r] += Math.min(0, a);
            rowMaxRest[r] += Math.max(0, a);
            if (v)
                rowSum[r] -= a;
        }
        current[i] = false;
    }

    @Override
    public boolean getBooleanValue(int variable) {
        if (solution == null)
            throw new IllegalStateException("No solution: solve() was not called or found none");
        return solution[variable];
    }
}
