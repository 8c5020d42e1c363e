// Stands in for com.google.android.gms.maps.model.Polyline (Google Maps SDK for Android): a line
// drawn on a map, holding the options it was drawn with.
package com.google.android.gms.maps.model;

import java.util.List;

/** A polyline on a map. */
public class Polyline {
  private final PolylineOptions options;

  /** @param options the polyline's points, width and caps */
  public Polyline(PolylineOptions options) {
    this.options = options;
  }

  /** @return the polyline's points */
  public List<LatLng> getPoints() {
    return options.getPoints();
  }

  /** @return the polyline's width in pixels */
  public float getWidth() {
    return options.getWidth();
  }
}
