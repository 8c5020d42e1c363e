// Stands in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK for Android):
// a marker icon, here the default marker in a given hue.
package com.google.android.gms.maps.model;

/** A marker icon. */
public class BitmapDescriptor {
  private final float hue;

  /** @param hue the icon's hue in degrees (0 to 360) */
  public BitmapDescriptor(float hue) {
    this.hue = hue;
  }

  /** @return the icon's hue in degrees */
  public float getHue() {
    // The SDK's BitmapDescriptor has no getHue.
    return hue;
  }
}
