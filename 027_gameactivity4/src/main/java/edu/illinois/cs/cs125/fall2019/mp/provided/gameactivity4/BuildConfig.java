package edu.illinois.cs.cs125.fall2019.mp.provided.gameactivity4;

@SuppressWarnings("unused")
public final class BuildConfig {//CHECKSTYLE:OFF
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "edu.illinois.cs.cs125.fall2019.mp.provided.gameactivity4";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "chimera";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public BuildConfig() { }
}//CHECKSTYLE:ON
