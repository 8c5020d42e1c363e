package edu.illinois.cs.cs125.spring2020.mp.logic;

import com.google.android.gms.maps.model.LatLng;

/** A static class that can be used to detect when two lines cross. */
public class LineCrossDetector {
  /**
   * Detect whether two line segments cross.
   *
   * <p>Segments that share an endpoint, are both vertical, or are parallel are not considered to
   * cross. A crossing exactly at the longitude of one of the endpoints counts as a crossing.
   *
   * @param l0p0 The first endpoint of the first line segment.
   * @param l0p1 The second endpoint of the first line segment.
   * @param l1p0 The first endpoint of the second line segment.
   * @param l1p1 The second endpoint of the second line segment.
   * @return Whether the two line segments cross.
   */
  public static boolean linesCross(LatLng l0p0, LatLng l0p1, LatLng l1p0, LatLng l1p1) {
    // segments sharing an endpoint do not cross
    if (LatLngUtils.same(l0p1, l1p0)
        || LatLngUtils.same(l1p1, l0p0)
        || LatLngUtils.same(l0p0, l1p0)
        || LatLngUtils.same(l0p1, l1p1)) {
      return false;
    }

    // two vertical segments do not cross
    boolean l0vert = LatLngUtils.same(l0p0.longitude, l0p1.longitude);
    // Two vertical segments return false even when they share a longitude and overlap.
    boolean l1vert = LatLngUtils.same(l1p0.longitude, l1p1.longitude);
    if (l0vert && l1vert) {
      return false;
    }
    // Vertical segments are handled before slope(), which would divide by a zero longitude
    // difference.
    if (l0vert) {
      return crossesVerticalSegment(l0p0, l0p1, l1p0, l1p1);
      // l1 is vertical
    } else if (l1vert) {
      return crossesVerticalSegment(l1p0, l1p1, l0p0, l0p1);
    }

    // slopes
    double slope0 = slope(l0p0, l0p1);
    double slope1 = slope(l1p0, l1p1);
    // parallel?
    if (LatLngUtils.same(slope0, slope1)) {
      // Equal slopes cover both separate parallel lines and collinear overlapping segments, and
      // neither counts as crossing.
      return false;
    }

    // ordenada na origem
    // f(x) = mx + k
    double b0 = l0p0.latitude - slope0 * l0p0.longitude;
    double b1 = l1p0.latitude - slope1 * l1p0.longitude;
    // calculate x at intersection
    // mx + b0 = nx + b1 (for line0 + line1)
    // mx - nx = b1 - b0
    // x(m - n) = b1 - b0
    // x = (b1 - b0) / (m - n)
    double x = -(b0 - b1) / (slope0 - slope1);
    // is intersection on both? The strict comparisons exclude endpoints, so a match with one of a
    // segment's own endpoint longitudes counts for that segment.
    boolean betweenLine0 =
        LatLngUtils.same(x, l0p0.longitude) || LatLngUtils.same(x, l0p1.longitude)
        || x > Math.min(l0p0.longitude, l0p1.longitude) && x < Math.max(l0p0.longitude, l0p1.longitude);
    boolean betweenLine1 =
        LatLngUtils.same(x, l1p0.longitude) || LatLngUtils.same(x, l1p1.longitude)
        || x > Math.min(l1p0.longitude, l1p1.longitude) && x < Math.max(l1p0.longitude, l1p1.longitude);
    return betweenLine0 && betweenLine1;
  }

  // tests whether a vertical segment and another segment touch
  private static boolean crossesVerticalSegment(
      LatLng l0p0, LatLng l0p1, LatLng lp0, LatLng lp1) {
    // The other segment is not vertical here, so its longitude range must contain the vertical
    // segment's longitude.
    if (Math.max(lp0.longitude, lp1.longitude) < l0p0.longitude
        || Math.min(lp0.longitude, lp1.longitude) > l0p0.longitude) {
      return false;
    }
    // latitude of the other line at the vertical segment's longitude
    double y = (l0p0.longitude - lp0.longitude) * slope(lp0, lp1) + lp0.latitude;
    if (LatLngUtils.same(y, l0p0.latitude) || LatLngUtils.same(y, l0p1.latitude)) {
      return true;
    }
    return y > Math.min(l0p0.latitude, l0p1.latitude) && y < Math.max(l0p0.latitude, l0p1.latitude);
  }

  /**
   * Calculates the slope of the line between two points.
   *
   * @param l0p0 The first point.
   * @param l0p1 The second point.
   * @return The slope of the line.
   */
  private static double slope(LatLng l0p0, LatLng l0p1) {
    // Latitude change per unit of longitude. Callers must ensure the two longitudes differ.
    return (l0p1.latitude - l0p0.latitude) / (l0p1.longitude - l0p0.longitude);
  }
}
