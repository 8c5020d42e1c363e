package edu.illinois.cs.cogcomp.lbj.coref.io.loaders;

import edu.illinois.cs.cogcomp.lbj.coref.ir.docs.Doc;

import java.util.List;

/** Reads documents from a source fixed when the loader is made. */
public abstract class DocLoader {
  /**
   * The shown loaders throw rather than skip a file they cannot read.
   */
  public abstract List<Doc> loadDocs();
}
