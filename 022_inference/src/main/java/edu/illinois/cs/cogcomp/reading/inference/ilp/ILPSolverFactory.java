package edu.illinois.cs.cogcomp.reading.inference.ilp;

import LBJ2.infer.ILPSolver;
import LBJ2.infer.XpressMPHook;

/**
 * 
 * A factory class which provides the ILP solver.
 * 
 */
public class ILPSolverFactory {
	/**
	 * Every call returns a new solver instance.
	 */
	public static ILPSolver getSolver() {
			return new XpressMPHook();
	}
}
