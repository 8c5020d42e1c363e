// Stands in for com.google.android.gms.maps.model.RoundCap (Google Maps SDK for Android): a
// rounded polyline end.
package com.google.android.gms.maps.model;

/** A rounded polyline end. */
public class RoundCap extends Cap {}
