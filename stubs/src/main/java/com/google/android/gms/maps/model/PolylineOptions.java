// Stands in for com.google.android.gms.maps.model.PolylineOptions (Google Maps SDK for Android):
// the points, width and end caps of a polyline to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Options of a polyline, set by chained calls. */
public class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();
  private float width = 10.0f;
  /**
   * Caps are stored but, unlike the SDK, cannot be read back.
   */
  private Cap startCap = new Cap();
  private Cap endCap = new Cap();

  /**
   * @param points points to append
   * @return these options
   */
  public PolylineOptions add(LatLng... points) {
    this.points.addAll(Arrays.asList(points));
    return this;
  }

  /**
   * @param width the width in pixels
   * @return these options
   */
  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  /**
   * @param startCap the cap at the first point
   * @return these options
   */
  public PolylineOptions startCap(Cap startCap) {
    this.startCap = startCap;
    return this;
  }

  /**
   * @param endCap the cap at the last point
   * @return these options
   */
  public PolylineOptions endCap(Cap endCap) {
    this.endCap = endCap;
    return this;
  }

  /** @return the points */
  public List<LatLng> getPoints() {
    return points;
  }

  /** @return the width in pixels */
  public float getWidth() {
    return width;
  }
}
