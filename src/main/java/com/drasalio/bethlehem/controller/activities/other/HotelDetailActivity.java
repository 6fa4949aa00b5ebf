/*
 * Shows one hotel or restaurant passed in the launching intent. initView reads the "type_key"
 * extra, takes the Parcelable "type_model" as a Hotel or a Restaurant, fills the shared layout
 * with it and asks the map fragment for its map. When the map arrives, onMapReady reads the same
 * type and model, parses their coordinates into lat and lon, adds a titled marker and zooms in. A
 * tap anywhere on the map then hands those coordinates to an outside app through a directions URL.
 */
package com.drasalio.bethlehem.controller.activities.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.databinding.ActivityHotelDetailBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.models.Hotel;
import com.drasalio.bethlehem.models.Restaurant;
import com.squareup.picasso.Picasso;

public class HotelDetailActivity extends BaseActivity implements OnMapReadyCallback {

    ActivityHotelDetailBinding binding;
    Hotel hotel;
    Restaurant restaurant;
    GoogleMap googleMap;
    String type = "";
    /**
     * Coordinates of the shown place, written by onMapReady and read again by the map click
     * listener each time a tap happens.
     */
    double lat = 0.0;
    double lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHotelDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

    }

    private void initView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        type = getIntent().getStringExtra("type_key");
        binding.appbar.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // Only the exact string "type_hotel" selects the hotel path, so any other value, including
        // a missing extra (null), takes the restaurant path.
        if ("type_hotel".equals(type)) {
            hotel = getIntent().getParcelableExtra("type_model");
            initHotel(hotel);
        } else {
            restaurant = getIntent().getParcelableExtra("type_model");
            initRestaurant(restaurant);
        }

    }

    private void initHotel(Hotel hotel) {
        // Null and empty image strings both fall back to the adaptive logo; otherwise Picasso
        // loads the image with that same logo as its placeholder.
        if (hotel.getImage() != null) {
            if (!hotel.getImage().isEmpty()) {
                Picasso.get().load(hotel.getImage()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
            } else {
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            }
        } else {
            binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
        }
        binding.address.setText(hotel.getLocation());
        binding.phone.setText(hotel.getPhone());
        binding.title.setText(hotel.getHotel());
        // Produces "(count review-text)"; for example, 12 reviews give "(12 " plus the review
        // string plus ")".
        binding.review.setText("(" + hotel.getReviews() + " " + getString(R.string.review) + ")");
        // intValue drops the fraction, so a rating of 4.7 sets 4 stars.
        binding.ratingBar.setRating(hotel.getRating().intValue());
        // The hotel path has no hours to show, so the hours line is hidden here and made visible
        // again by initRestaurant.
        binding.hours.setVisibility(View.GONE);
    }

    private void initRestaurant(Restaurant restaurant) {
        // Uses the same null and empty fallback as initHotel, but the fallback is the drawable
        // logo and the placeholder is ic_logo.
        if (restaurant.getImage() != null) {
            if (!restaurant.getImage().isEmpty()) {
                Picasso.get().load(restaurant.getImage()).placeholder(R.mipmap.ic_logo).into(binding.image);
            } else {
                binding.image.setImageResource(R.drawable.logo);
            }
        } else {
            binding.image.setImageResource(R.drawable.logo);
        }
        binding.address.setText(restaurant.getLocation());
        binding.phone.setText(restaurant.getPhone());
        binding.title.setText(restaurant.getRestaurantName());
        binding.hours.setText(restaurant.getHours());
        binding.hours.setVisibility(View.VISIBLE);
        binding.review.setText("(" + restaurant.getReviews() + " " + getString(R.string.review) + ")");
        binding.ratingBar.setRating(restaurant.getRating().intValue());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if ("type_hotel".equals(type)) {
            // The coordinates arrive as strings; Double.parseDouble throws NumberFormatException
            // for non-numeric text and NullPointerException for null.
            lon = Double.parseDouble(hotel.getLongitude());
            lat = Double.parseDouble(hotel.getLatitude());
            LatLng place = new LatLng(lat, lon);
            googleMap.addMarker(new MarkerOptions().position(place).title(hotel.getHotel()));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place, 14.0f));
        } else {
            lon = Double.parseDouble(restaurant.getLongitude());
            lat = Double.parseDouble(restaurant.getLatitude());
            LatLng place = new LatLng(lat, lon);
            googleMap.addMarker(new MarkerOptions().position(place).title(restaurant.getRestaurantName()));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place, 14.0f));
        }
        Log.e("response", "location: " + lat + "," + lon);
        // The listener reads lat and lon at tap time, so 31.7 and 35.2 build daddr=31.7,35.2. The
        // tapped point itself is ignored, and the chooser lets the user pick any app that handles
        // the URL.
        googleMap.setOnMapClickListener(latLng -> {
            String uri = "http://maps.google.com/maps?f=d&hl=en&daddr=" + lat + "," + lon;
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(uri)), "Select an application"));
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
