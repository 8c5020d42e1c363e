// Stands in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK for
// Android): the marker hues and the default marker icon in a hue.
package com.google.android.gms.maps.model;

/** Makes marker icons. */
public final class BitmapDescriptorFactory {
  /** Red hue in degrees. */
  public static final float HUE_RED = 0.0f;
  /** Yellow hue in degrees. */
  public static final float HUE_YELLOW = 60.0f;
  /** Green hue in degrees. */
  public static final float HUE_GREEN = 120.0f;
  /** Blue hue in degrees. */
  public static final float HUE_BLUE = 240.0f;
  /** Violet hue in degrees. */
  public static final float HUE_VIOLET = 270.0f;

  private BitmapDescriptorFactory() {}

  /**
   * @param hue the hue in degrees (0 to 360)
   * @return the default marker icon in that hue
   */
  public static BitmapDescriptor defaultMarker(float hue) {
    return new BitmapDescriptor(hue);
  }
}
