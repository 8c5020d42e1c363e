// Stand-in for the classifier library's LBJ2.infer.ILPSolver (no public registry serves it); written from
// this project's callers: a 0/1 integer linear program built variable by variable, then solved.
package LBJ2.infer;

public interface ILPSolver {

    /** Maximize (true) or minimize (false) the objective. */
    void setMaximize(boolean maximize);

    /** Adds a 0/1 variable with its objective coefficient and returns its index. */
    int addBooleanVariable(double objectiveCoefficient);

    /** sum coefficients[j] * x[variables[j]] == rhs */
    void addEqualityConstraint(int[] variables, double[] coefficients, double rhs);

    /** sum coefficients[j] * x[variables[j]] &lt;= rhs */
    void addLessThanConstraint(int[] variables, double[] coefficients, double rhs);

    /** Solves the program; false when no assignment meets the constraints. */
    boolean solve() throws Exception;

    /** The variable's value in the solution found by {@link #solve()}. */
    boolean getBooleanValue(int variable);
}
