/*
 * Checks that AreaDivider, built from north, east, south and west edges and a cell size in meters,
 * counts cells, maps points to cell indices, gives cell bounds and draws its grid. It must reject
 * a north edge below or equal to the south edge, and a cell size of zero.
 */
package edu.illinois.cs.cs125.spring2020.mp.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import java.util.List;
import org.junit.Test;

public class AreaDividerTest {
  private static final double E = 1e-9;
  // About 1700 m west to east and 2220 m south to north.
  private final AreaDivider divider = new AreaDivider(40.12, -88.22, 40.10, -88.24, 500);

  @Test
  public void dividesAreaIntoCells() {
    // 1700 m / 500 = 3.4 gives 4 columns and 2220 m / 500 = 4.44 gives 5 rows, so each cell spans
    // 0.02 / 4 = 0.005 degrees of longitude and 0.02 / 5 = 0.004 degrees of latitude.
    assertEquals(4, divider.getXCells());
    assertEquals(5, divider.getYCells());
    LatLng point = new LatLng(40.105, -88.2275);
    // The point lies (−88.2275 + 88.24) / 0.005 = 2.5 cells east of the west edge, which gives
    // column 2, and (40.105 − 40.10) / 0.004 = 1.25 cells north of the south edge, which gives row
    // 1.
    assertEquals(2, divider.getXIndex(point));
    assertEquals(1, divider.getYIndex(point));
    LatLngBounds cell = divider.getCellBounds(2, 1);
    assertEquals(40.104, cell.southwest.latitude, E);
    assertEquals(-88.23, cell.southwest.longitude, E);
    assertEquals(40.108, cell.northeast.latitude, E);
    assertEquals(-88.225, cell.northeast.longitude, E);
  }

  @Test
  public void rendersBorderAndInnerLines() {
    GoogleMap map = new GoogleMap();
    divider.renderGrid(map);
    List<Polyline> lines = map.getPolylines();
    // There are 4 border lines, 3 inner vertical lines between the 4 columns, and 4 inner
    // horizontal lines between the 5 rows.
    assertEquals(4 + 3 + 4, lines.size());
    assertEquals(12, lines.get(3).getWidth(), 0);
    Polyline firstInner = lines.get(4);
    assertEquals(7, firstInner.getWidth(), 0);
    // The first inner line lies one cell east of the west edge (−88.24 + 0.005), and its second
    // point is on the south edge.
    assertEquals(-88.235, firstInner.getPoints().get(0).longitude, E);
    assertEquals(40.10, firstInner.getPoints().get(1).latitude, E);
  }

  @Test
  public void rejectsInvalidArea() {
    assertThrows(IllegalArgumentException.class, () -> new AreaDivider(40.10, -88.22, 40.12, -88.24, 500));
    assertThrows(IllegalArgumentException.class, () -> new AreaDivider(40.12, -88.22, 40.12, -88.24, 500));
    assertThrows(IllegalArgumentException.class, () -> new AreaDivider(40.12, -88.22, 40.10, -88.24, 0));
  }
}
