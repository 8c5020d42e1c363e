// Stands in for com.google.android.gms.maps.model.Cap (Google Maps SDK for Android): the shape of
// a polyline's end; this base class is the plain (butt) end.
package com.google.android.gms.maps.model;

/** The shape of a polyline's end. */
public class Cap {}
