// Stands in for com.google.android.gms.maps.model.LatLngBounds (Google Maps SDK for Android): a
// rectangle holding its south-west and north-east corners.
package com.google.android.gms.maps.model;

/** A latitude-longitude rectangle. */
public class LatLngBounds {
  /** South-west corner. */
  public final LatLng southwest;
  /** North-east corner. */
  public final LatLng northeast;

  /**
   * @param southwest the south-west corner
   * @param northeast the north-east corner
   */
  public LatLngBounds(LatLng southwest, LatLng northeast) {
    // No latitude-order check, unlike SDK.
    this.southwest = southwest;
    this.northeast = northeast;
  }
}
