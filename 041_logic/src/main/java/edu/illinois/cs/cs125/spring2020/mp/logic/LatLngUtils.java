package edu.illinois.cs.cs125.spring2020.mp.logic;

import com.google.android.gms.maps.model.LatLng;

/** Static helpers to compare latitude-longitude values and measure distances between points. */
public class LatLngUtils {
  /** Values closer than this are the same. */
  private static final double TOLERANCE = 1e-9;

  /** Mean Earth radius in meters. */
  private static final double EARTH_RADIUS = 6371000;

  /**
   * Tells whether two points are the same.
   *
   * @param a one point
   * @param b the other point
   * @return whether both coordinates are the same
   */
  public static boolean same(LatLng a, LatLng b) {
    // Compares each coordinate separately, so the tolerance is in degrees, not meters.
    return same(a.latitude, b.latitude) && same(a.longitude, b.longitude);
  }

  /**
   * Tells whether two values are the same, allowing for floating-point error.
   *
   * @param a one value
   * @param b the other value
   * @return whether the values differ by less than a small tolerance
   */
  public static boolean same(double a, double b) {
    // Strict: values exactly TOLERANCE apart differ, and NaN is never the same as anything, itself
    // included.
    return Math.abs(a - b) < TOLERANCE;
  }

  /**
   * Computes the great-circle (haversine) distance between two points.
   *
   * @param a one point
   * @param b the other point
   * @return the distance in meters
   */
  public static double distance(LatLng a, LatLng b) {
    double dLat = Math.toRadians(b.latitude - a.latitude);
    double dLng = Math.toRadians(b.longitude - a.longitude);
    double h =
        Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude))
                * Math.pow(Math.sin(dLng / 2), 2);
    // h is the squared half-chord on a unit sphere; h = 1 for antipodes gives πR, about 20015 km.
    return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
  }
}
