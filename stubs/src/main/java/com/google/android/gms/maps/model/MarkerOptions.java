// Stands in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK for Android): the
// position and icon of a marker to add.
package com.google.android.gms.maps.model;

/** Options of a marker, set by chained calls. */
public class MarkerOptions {
  private LatLng position;
  private BitmapDescriptor icon;

  /**
   * @param position the marker's position
   * @return these options
   */
  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  /**
   * @param icon the marker's icon
   * @return these options
   */
  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  /** @return the marker's position */
  public LatLng getPosition() {
    return position;
  }

  /** @return the marker's icon */
  public BitmapDescriptor getIcon() {
    return icon;
  }
}
