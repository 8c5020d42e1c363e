package edu.illinois.cs.cogcomp.ms.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Loads classpath resources through {@link edu.illinois.cs.cogcomp.mrcs.utilities.ResourceLoader}. */
public class ResourceLoader {
  /** The resource read as a properties file; throws IllegalArgumentException when it is missing. */
  public Properties getResourceAsProperties(String name) throws IOException {
    // A missing resource throws from getResourceStream before load runs; try-with-resources closes
    // the stream even when load fails.
    Properties props = new Properties();
    try (InputStream in = edu.illinois.cs.cogcomp.mrcs.utilities.ResourceLoader.getResourceStream(name)) {
      props.load(in);
    }
    return props;
  }
}
