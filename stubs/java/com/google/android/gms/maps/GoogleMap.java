package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

// Stands in for Google Maps' GoogleMap: keeps its markers and camera; a click lands at the camera's
// position.
public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 0);
    private OnMapClickListener onMapClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * Reports the camera's target as the clicked point, where Google Maps gives the spot that was
     * touched.
     */
    void click() {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(camera.target);
        }
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }
}
