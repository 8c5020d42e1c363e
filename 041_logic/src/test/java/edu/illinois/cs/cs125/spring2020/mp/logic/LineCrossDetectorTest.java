package edu.illinois.cs.cs125.spring2020.mp.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;

public class LineCrossDetectorTest {
  /**
   * Eight values: latitude, longitude of each end of the first segment, then of the second.
   */
  private static boolean cross(double... c) {
    return LineCrossDetector.linesCross(
        new LatLng(c[0], c[1]), new LatLng(c[2], c[3]), new LatLng(c[4], c[5]), new LatLng(c[6], c[7]));
  }

  @Test
  public void crossingAndTouchingSegmentsCross() {
    assertTrue(cross(0, 0, 2, 2, 0, 2, 2, 0)); // X
    assertTrue(cross(0, 0, 2, 2, 1, 1, 0, 3)); // T: an end of one lies on the other
    assertTrue(cross(0, 1, 2, 1, 1, 0, 1, 2)); // one vertical
  }

  @Test
  public void sharedEndParallelAndDisjointSegmentsDoNotCross() {
    // Meeting only at a common endpoint is no crossing, though a T touch is.
    assertFalse(cross(0, 0, 2, 2, 2, 2, 0, 4)); // shared endpoint
    assertFalse(cross(0, 0, 1, 1, 0, 1, 1, 2)); // parallel
    assertFalse(cross(0, 0, 1, 1, 3, 2, 5, 3)); // lines meet at longitude 1, outside the second
    assertFalse(cross(0, 0, 1, 0, 2, 1, 3, 1)); // both vertical
  }
}
