// Stands in for com.google.android.gms.maps.model.LatLng (Google Maps SDK for Android): a point
// holding the latitude and longitude it is given.
package com.google.android.gms.maps.model;

/** A latitude-longitude point in degrees. */
public class LatLng {
  /** Latitude in degrees. */
  public final double latitude;
  /** Longitude in degrees. */
  public final double longitude;

  /**
   * @param latitude latitude in degrees
   * @param longitude longitude in degrees
   */
  public LatLng(double latitude, double longitude) {
    // Unclamped and unwrapped, unlike the SDK.
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String toString() {
    return "lat/lng: (" + latitude + "," + longitude + ")";
  }
}
