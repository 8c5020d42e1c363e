package edu.illinois.cs.cs125.spring2020.mp.logic;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

/**
 * Divides a rectangular latitude-longitude area into a grid of cells.
 * Points can be mapped to cell indices with {@link #getXIndex} and {@link #getYIndex},
 * and the grid size is given by {@link #getXCells} and {@link #getYCells}.
 */
@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AreaDivider {
    private double maxLatitude;
    private double maxLongitude;
    private double minLatitude;
    private double minLongitude;
    private int maxCellSize;

    // Cell sizes are in degrees and set only in the constructor.
    private double cellWidth;
    private double cellHeight;

    /**
     * Constructs an AreaDivider which splits up the given rectangle into cells of a provided maximum size.
     * The number of cells in each direction is the distance across the area divided by maxCellSize, rounded up.
     * @param maxLatitude the latitude of the north-east corner of the rectangle divided
     * @param maxLongitude the longitude of the north-east corner of the rectangle divided
     * @param minLatitude the latitude of the south-west corner of the rectangle divided
     * @param minLongitude the longitude of the south-west corner of the rectangle divided
     * @param maxCellSize the maximum size of the cells to form from the given rectangle
     * @throws IllegalArgumentException if the area is undefined
     */
    public AreaDivider(double maxLatitude, double maxLongitude, double minLatitude, double minLongitude, int maxCellSize) {
        // Save the input lat-long points.
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxCellSize = maxCellSize;

        // Reject areas without size or with a non-positive cell size.
        if (!isValid()) {
            throw new IllegalArgumentException();
        }
        // The fields must already be assigned before this point, because isValid and the cell
        // counts read them rather than the parameters.
        try {
            // Find the per-cell width and height.
            cellWidth = (maxLongitude - minLongitude) / getXCells();
            cellHeight = (maxLatitude - minLatitude) / getYCells();
        }
        catch (ArithmeticException e) {
            // Convert the exception to an illegal argument exception.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Tells whether the bounds describe an area with size and the cell size is positive.
     * @return whether the area divided is valid
     */
    public boolean isValid() {
        // Both a strict comparison and LatLngUtils.same are required, so bounds that are nearly
        // equal are rejected as well as reversed ones.
        return maxLatitude > minLatitude && !LatLngUtils.same(maxLatitude, minLatitude) && maxLongitude > minLongitude && !LatLngUtils.same(maxLongitude, minLongitude) && maxCellSize > 0;
    }

    /**
     * Tells how many cells the area covers west to east.
     * @return the number of cells the area covers west to east
     */
    public int getXCells() {
        double centerLatitude = (maxLatitude + minLatitude) / 2;
        // Width is measured along the middle latitude, so one count applies to the whole area.
        return (int)Math.ceil(LatLngUtils.distance(new LatLng(centerLatitude, maxLongitude), new LatLng(centerLatitude, minLongitude)) / maxCellSize);
    }

    /**
     * Tells how many cells the area covers south to north.
     * @return the number of cells the area covers south to north
     */
    public int getYCells() {
        double centerLongitude = (maxLongitude + minLongitude) / 2;
        return (int)Math.ceil(LatLngUtils.distance(new LatLng(maxLatitude, centerLongitude), new LatLng(minLatitude, centerLongitude)) / maxCellSize);
    }

    /**
     * Identifies which width-wise index the given point corresponds to in the cell grid, with x starting at 0 at the west of the area and increasing east.
     * @param point one of the points being sorted into area on the grid
     * @return the width-wise index of the grid area the input point corresponds to, starting from the west edge at index 0
     */
    public int getXIndex(LatLng point) {
        // Example: minLongitude -88.23, cellWidth 0.01 and point longitude -88.205 give floor(2.5)
        // = 2. Points outside the area give a negative index or one past the last cell. A point on
        // the east edge can land at getXCells.
        return (int)Math.floor((point.longitude - minLongitude) / cellWidth);
    }

    /**
     * Identifies which height-wise index the given point corresponds to in the cell grid, with y starting at 0 at the south of the area and increasing north.
     * @param point one of the points being sorted into area on the grid
     * @return the height-wise index of the grid area the input point corresponds to, starting from the south side at index 0
     */
    public int getYIndex(LatLng point) {
        // Like getXIndex, this has no clamping, so a point south of the area gives a negative
        // index.
        return (int)Math.floor((point.latitude - minLatitude) / cellHeight);
    }

    /**
     * Gets the rectangular portion of the divided map under the cell represented by the given x and y indices.
     * @param x the width-wise index of the cell, starting from the west-most cell at index 0
     * @param y the height-wise index of the cell, starting from the south-most cell at index 0
     * @return the LatLngBounds for the indexed cell
     */
    public LatLngBounds getCellBounds(int x, int y) {
        // Indices are not range-checked, so indices beyond the grid give bounds outside the
        // divided area.
        LatLng southWest = new LatLng(minLatitude + y * cellHeight, minLongitude + x * cellWidth);
        LatLng northEast = new LatLng(minLatitude + (y + 1) * cellHeight, minLongitude + (x + 1) * cellWidth);
        return new LatLngBounds(southWest, northEast);
    }

    /**
     * Draws a grid displaying the divided area on the provided Google Map.
     * @param map the map on which to draw the divided area of the grid
     */
    public void renderGrid(GoogleMap map) {
        // Draw an outline of the area divided by the grid.
        int borderWidth = 12;
        drawLine(map, new LatLng(maxLatitude, maxLongitude), new LatLng(maxLatitude, minLongitude), borderWidth);
        drawLine(map, new LatLng(minLatitude, maxLongitude), new LatLng(minLatitude, minLongitude), borderWidth);
        drawLine(map, new LatLng(maxLatitude, maxLongitude), new LatLng(minLatitude, maxLongitude), borderWidth);
        drawLine(map, new LatLng(maxLatitude, minLongitude), new LatLng(minLatitude, minLongitude), borderWidth);

        // Draw the inner grid lines between cells.
        int gridWidth = 7;
        // Starting at 1 and stopping before the cell count skips the outer edges, which the border
        // lines already draw.
        for (int i = 1; i < getXCells(); i++) {
            double longitude = minLongitude + i * cellWidth;
            drawLine(map, new LatLng(maxLatitude, longitude), new LatLng(minLatitude, longitude), gridWidth);
        }
        for (int i = 1; i < getYCells(); i++) {
            double latitude = minLatitude + i * cellHeight;
            drawLine(map, new LatLng(latitude, maxLongitude), new LatLng(latitude, minLongitude), gridWidth);
        }
    }

    private static void drawLine(GoogleMap map, LatLng start, LatLng end, int width) {
        // Use round caps at both ends of the line.
        RoundCap cap = new RoundCap();
        map.addPolyline(new PolylineOptions().add(start, end).width(width).startCap(cap).endCap(cap));
    }
}
