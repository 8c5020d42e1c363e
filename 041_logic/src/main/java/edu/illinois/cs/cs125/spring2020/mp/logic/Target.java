package edu.illinois.cs.cs125.spring2020.mp.logic;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * This class represents a target that can be placed and used for a game. It has a team, a position,
 * and data about its own marker on the map.
 */
public class Target {

  private int team;
  private LatLng position;
  private Marker marker;
  private GoogleMap map;

  /**
   * Creates a new target with a given map, position, and team.
   *
   * @param map The map that the target will be added to.
   * @param position The position of the target.
   * @param team The initial team value.
   */
  public Target(GoogleMap map, LatLng position, int team) {
    this.map = map;
    this.position = position;
    this.team = team;
    // The marker is drawn immediately, so map must already be usable.
    updateMarker();
  }

  /**
   * Get the team that this Target is controlled by.
   *
   * @return The team.
   */
  public int getTeam() {
    return team;
  }

  /**
   * Sets the team that this Target is controlled by.
   *
   * @param team The new team.
   */
  public void setTeam(int team) {
    this.team = team;
    updateMarker();
  }

  /**
   * Returns the position of this target.
   *
   * @return the target's position
   */
  public LatLng getPosition() {
    return position;
  }

  /** An internal method used to update the marker when this Target's team is changed. */
  private void updateMarker() {
    if (marker != null) {
      // Removing the previous marker keeps one marker per target on the map.
      marker.remove();
    }
    // Team indexes this array, so it must be 0 to 4. Other values throw
    // ArrayIndexOutOfBoundsException when the marker is drawn.
    float[] colorValues = {
      BitmapDescriptorFactory.HUE_VIOLET,
      BitmapDescriptorFactory.HUE_RED,
      BitmapDescriptorFactory.HUE_YELLOW,
      BitmapDescriptorFactory.HUE_GREEN,
      BitmapDescriptorFactory.HUE_BLUE
    };
    MarkerOptions options =
        new MarkerOptions()
            .position(position)
            .icon(BitmapDescriptorFactory.defaultMarker(colorValues[team]));
    // Kept so the next team change can remove this marker.
    marker = map.addMarker(options);
  }
}
