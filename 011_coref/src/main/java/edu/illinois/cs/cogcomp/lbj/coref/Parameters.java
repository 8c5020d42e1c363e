package edu.illinois.cs.cogcomp.lbj.coref;

/** Switches shared by the loaders and the generated domain and parser classifiers. */
public class Parameters {
  /** Train and test on gold mentions instead of predicted ones. */
  public static boolean useGoldMentions = false;
  /** Set while training data are read. */
  public static boolean inTraining = false;
  /** Adds the gold-versus-predicted mention-type pair to the domain. */
  public static boolean generateGoldVsPredictedMentioTypeAsDomainAdaptation = false;
}
