/*
 * Checks that a Target on team 0 shows a violet marker at its position, and that after setTeam(1)
 * the map holds exactly one marker, red, at the very same LatLng object.
 */
package edu.illinois.cs.cs125.spring2020.mp.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import org.junit.Test;

public class TargetTest {
  @Test
  public void changingTeamKeepsOneMarkerInTheTeamColour() {
    GoogleMap map = new GoogleMap();
    LatLng position = new LatLng(40.1, -88.2);
    Target target = new Target(map, position, 0);
    assertEquals(BitmapDescriptorFactory.HUE_VIOLET, map.getMarkers().get(0).getIcon().getHue(), 0);

    target.setTeam(1);
    assertEquals(1, target.getTeam());
    // A count of 1 shows that the team-0 marker does not stay on the map next to the new one.
    assertEquals(1, map.getMarkers().size());
    Marker marker = map.getMarkers().get(0);
    assertSame(position, marker.getPosition());
    assertEquals(BitmapDescriptorFactory.HUE_RED, marker.getIcon().getHue(), 0);
  }
}
