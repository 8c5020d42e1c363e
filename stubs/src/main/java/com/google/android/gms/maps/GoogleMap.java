// Stands in for com.google.android.gms.maps.GoogleMap (Google Maps SDK for Android): a map that
// keeps the markers and polylines added to it, so that they can be inspected.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A map holding markers and polylines. */
public class GoogleMap {
  /**
   * The SDK's GoogleMap has no public constructor and cannot list its markers or polylines.
   */
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();

  /**
   * Adds a marker to the map.
   *
   * @param options the marker's position and icon
   * @return the marker, which can later be removed
   */
  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options, markers);
    markers.add(marker);
    return marker;
  }

  /**
   * Adds a polyline to the map.
   *
   * @param options the polyline's points, width and caps
   * @return the polyline
   */
  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(options);
    polylines.add(polyline);
    return polyline;
  }

  /** @return the markers now on the map, in the order they were added */
  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(markers);
  }

  /** @return the polylines on the map, in the order they were added */
  public List<Polyline> getPolylines() {
    return Collections.unmodifiableList(polylines);
  }
}
