package com.google.android.gms.maps.model;

// Stands in for Google Maps' Marker: a marker placed on the map.
public class Marker {

    final LatLng position;
    final String title;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }
}
