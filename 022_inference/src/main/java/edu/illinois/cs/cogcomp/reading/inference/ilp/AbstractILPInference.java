package edu.illinois.cs.cogcomp.reading.inference.ilp;

import LBJ2.infer.ILPSolver;

/**
 * An inference that is solved as a 0/1 ILP: the subclass adds the variables and constraints to a
 * maximizing solver from {@link ILPSolverFactory}, and reads its output from the solution.
 */
public abstract class AbstractILPInference<T> {

	protected boolean debug;

	public AbstractILPInference(boolean debug) {
		this.debug = debug;
	}

	protected abstract void addVariables(ILPSolver xmp, InferenceVariableLexManager variableManager)
			throws Exception;

	protected abstract void addConstraints(ILPSolver xmp, InferenceVariableLexManager variableManager)
			throws Exception;

	protected abstract T getOutput(ILPSolver xmp, InferenceVariableLexManager variableManager)
			throws Exception;

	public T runInference() throws Exception {
		// A new solver and variable manager are made on every call, so runInference can run again
		// without leftover variables.
		ILPSolver xmp = ILPSolverFactory.getSolver();
		InferenceVariableLexManager variableManager = new InferenceVariableLexManager();
		// Variables go in before constraints, which refer to them; the objective is maximized.
		xmp.setMaximize(true);
		addVariables(xmp, variableManager);
		addConstraints(xmp, variableManager);
		// An infeasible ILP throws here, so getOutput only ever reads a solved program.
		if (!xmp.solve())
			throw new Exception("The ILP has no solution");
		if (debug)
			System.out.println(variableManager);
		return getOutput(xmp, variableManager);
	}
}
