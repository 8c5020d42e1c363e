// Stands in for com.google.android.gms.maps.model.Marker (Google Maps SDK for Android): a marker
// shown on a map until it is removed from it.
package com.google.android.gms.maps.model;

import java.util.Collection;

/** A marker on a map. */
public class Marker {
  private final MarkerOptions options;
  private final Collection<Marker> shownOn;

  /**
   * @param options the marker's position and icon
   * @param shownOn the map's markers, which this marker leaves when removed
   */
  public Marker(MarkerOptions options, Collection<Marker> shownOn) {
    this.options = options;
    this.shownOn = shownOn;
  }

  /** Removes this marker from its map. */
  public void remove() {
    shownOn.remove(this);
  }

  /** @return the marker's position */
  public LatLng getPosition() {
    return options.getPosition();
  }

  /** @return the marker's icon */
  public BitmapDescriptor getIcon() {
    // The SDK's Marker has setIcon but no getIcon.
    return options.getIcon();
  }
}
