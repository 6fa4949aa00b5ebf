/*
 * Lists either hotels or restaurants in one RecyclerView. It starts with the kind named by the
 * "type_key" extra and can switch through a filter dialog. The type field tracks the current kind
 * and steers the first load, the search button, the dialog's preselection and swipe refresh. Each
 * kind has its own view model and adapter. Search filters the current adapter and uses a one-shot
 * data observer to choose between the content and empty states.
 */
package com.drasalio.bethlehem.controller.activities.other;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.adapters.FilterAdapter;
import com.drasalio.bethlehem.controller.adapters.HotelAdapter;
import com.drasalio.bethlehem.controller.adapters.RestaurantAdapter;
import com.drasalio.bethlehem.controller.viewModels.HotelViewModel;
import com.drasalio.bethlehem.controller.viewModels.RestaurantViewModel;
import com.drasalio.bethlehem.databinding.ActivityHotelBinding;
import com.drasalio.bethlehem.databinding.DialogFilterBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;

import java.util.ArrayList;

public class HotelActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    ActivityHotelBinding binding;
    /**
     * Holds "type_hotel" for hotels. Any other value, including a missing extra, means
     * restaurants.
     */
    String type = "";
    HotelAdapter hotelAdapter;
    RestaurantAdapter restaurantAdapter;
    RestaurantViewModel restaurantViewModel;
    HotelViewModel hotelViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHotelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {

        type = getIntent().getStringExtra("type_key");

        binding.appbar.imgBack.setOnClickListener(view -> onBackPressed());
        binding.include.swipeToRefresh.setOnRefreshListener(this);

        restaurantAdapter = new RestaurantAdapter(this);
        hotelAdapter = new HotelAdapter(this);

        binding.include.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.include.recyclerView.setHasFixedSize(true);

        // Both view models are set up whatever the type, because the filter dialog, refresh and
        // retries can switch between them.
        // Both list observers install their adapter on the RecyclerView, so the list that arrives
        // last is the one shown.
        initRestaurant();
        initHotel();

        // The literal is on the left of equals, so a null type takes the restaurant branch.
        if ("type_hotel".equals(type)) {
            binding.type.setText(getString(R.string.hotels));
            hotelViewModel.getHotels(this);
        } else {
            binding.type.setText(getString(R.string.restaurants));
            restaurantViewModel.getRestaurants(this);
        }

        binding.submit.setOnClickListener(view -> {
            if ("type_hotel".equals(type)) {
                // Loading is shown first. The observer registered next replaces it with content or
                // empty when the filtered data changes.
                binding.include.statefulLayout.showLoading();
                hotelAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        // Each submit registers its own observer, so it leaves after its answer.
                        hotelAdapter.unregisterAdapterDataObserver(this);
                        // An empty result, such as a search with no matches, shows the empty state
                        // instead of a blank list.
                        if (hotelAdapter.getItemCount() > 0) {
                            binding.include.statefulLayout.showContent();
                        } else {
                            binding.include.statefulLayout.showEmpty();
                        }
                    }
                });
                // The observer is registered before filter() starts, so it is already in place for
                // the data change that the filter result triggers.
                hotelAdapter.getFilter().filter(getText(binding.search));

            } else {
                binding.include.statefulLayout.showLoading();
                restaurantAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        // Each submit registers its own observer, so it leaves after its answer.
                        restaurantAdapter.unregisterAdapterDataObserver(this);
                        if (restaurantAdapter.getItemCount() > 0) {
                            binding.include.statefulLayout.showContent();
                        } else {
                            binding.include.statefulLayout.showEmpty();
                        }
                    }
                });
                restaurantAdapter.getFilter().filter(getText(binding.search));

            }

        });

        // Tapping the type label opens the dialog that switches between hotels and restaurants.
        binding.type.setOnClickListener(view -> showFilterDialog());
    }

    private void initHotel() {
        binding.include.swipeToRefresh.setRefreshing(false);
        // ViewModelProvider scoped to this activity keeps the same HotelViewModel across
        // configuration changes.
        hotelViewModel = new ViewModelProvider(this).get(HotelViewModel.class);

        hotelViewModel.list.observe(this, hotels -> {
            binding.include.statefulLayout.showContent();

            // The adapter is attached before setList, so the new list lands in the adapter the
            // RecyclerView is showing.
            binding.include.recyclerView.setAdapter(hotelAdapter);
            hotelAdapter.setList(hotels);
        });

        hotelViewModel.loading.observe(this, aBoolean -> {
            // A false value changes nothing. The list, error, offline or exception observers move
            // the layout out of loading.
            if (aBoolean) binding.include.statefulLayout.showLoading();
        });

        // Error and exception both show the error view. Each retry reloads hotels whatever the
        // current type is.
        hotelViewModel.error.observe(this, s -> binding.include.statefulLayout.showError(s, view -> hotelViewModel.getHotels(this)));

        // Offline shows the offline view, with the same hotel reload as its retry.
        hotelViewModel.offline.observe(this, s -> binding.include.statefulLayout.showOffline(s, view -> hotelViewModel.getHotels(this)));

        hotelViewModel.exception.observe(this, s -> binding.include.statefulLayout.showError(s, view -> hotelViewModel.getHotels(this)));
    }

    private void initRestaurant() {
        binding.include.swipeToRefresh.setRefreshing(false);
        restaurantViewModel = new ViewModelProvider(this).get(RestaurantViewModel.class);

        restaurantViewModel.list.observe(this, restaurants -> {
            binding.include.statefulLayout.showContent();

            binding.include.recyclerView.setAdapter(restaurantAdapter);
            restaurantAdapter.setList(restaurants);
        });

        restaurantViewModel.loading.observe(this, aBoolean -> {
            if (aBoolean) binding.include.statefulLayout.showLoading();
        });

        // The restaurant error, offline and exception paths match the hotel ones, with restaurant
        // reloads as their retries.
        restaurantViewModel.error.observe(this, s -> binding.include.statefulLayout.showError(s, view -> restaurantViewModel.getRestaurants(this)));

        restaurantViewModel.offline.observe(this, s -> binding.include.statefulLayout.showOffline(s, view -> restaurantViewModel.getRestaurants(this)));

        restaurantViewModel.exception.observe(this, s -> binding.include.statefulLayout.showError(s, view -> restaurantViewModel.getRestaurants(this)));
    }

    private void showFilterDialog() {
        // This local binding shadows the activity's binding. The header label is reached through
        // this.binding.
        DialogFilterBinding binding = DialogFilterBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.animationName);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        binding.relativeClose.setOnClickListener(v -> dialog.dismiss());

        // The choices are the two localized labels. The selection is later matched by comparing
        // its text with R.string.hotels.
        ArrayList<String> types = new ArrayList<>();
        types.add(getString(R.string.hotels));
        types.add(getString(R.string.restaurants));

        FilterAdapter adapter = new FilterAdapter(this);
        adapter.setList(types);
        binding.recyclerView.setAdapter(adapter);

        // Preselects the row for the current type, so pressing Apply without a new tap reloads the
        // same kind.
        if ("type_hotel".equals(type)) {
            adapter.setSelectedPosition(0);
        } else {
            adapter.setSelectedPosition(1);
        }

        binding.btnApply.setOnClickListener(view -> {

            if (adapter.getSelectedPosition() != -1) {
                // Any row other than the hotels label counts as restaurants. The chosen kind is
                // fetched again even if it is already the current one.
                if (adapter.getList().get(adapter.getSelectedPosition()).equals(getString(R.string.hotels))) {
                    hotelViewModel.getHotels(this);
                    type = "type_hotel";
                } else {
                    restaurantViewModel.getRestaurants(this);
                    type = "type_restaurant";
                }
                // The header shows the chosen label, which is the same text initView sets for that
                // kind.
                this.binding.type.setText(adapter.getList().get(adapter.getSelectedPosition()));
            }

            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        // Stops the pull spinner right away, then fetches the current kind again through its view
        // model.
        binding.include.swipeToRefresh.setRefreshing(false);
        if ("type_hotel".equals(type)) {
            hotelViewModel.getHotels(this);
        } else {
            restaurantViewModel.getRestaurants(this);
        }
    }
}
