/*
 * Fetches the restaurant list into list or raises isEmpty when it is empty; refusals post the
 * server message to error, while network and other failures go to offline and exception. Every
 * callback clears loading before reporting, so loading ends even on failure.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.models.Restaurant;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.RestaurantResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

public class RestaurantViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Restaurant>> list = new MutableLiveData<>();

    public void getRestaurants(final Context context) {
        loading.setValue(true);
        new ApiRequests().getRestaurants(context, new Results<RestaurantResponse>() {
            @Override
            public void onSuccess(RestaurantResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // An empty reply touches only isEmpty; list keeps any restaurants from a
                    // previous call.
                    if (response.getRestaurants().isEmpty()) {
                        isEmpty.postValue(true);
                    } else {
                        // setValue reaches observers at once, ahead of values posted in the same
                        // callback, and needs the main thread.
                        list.setValue(response.getRestaurants());
                    }
                } else {
                    error.postValue(response.getMessage());
                }
            }

            @Override
            public void onFailureInternet(String msg) {
                loading.setValue(false);
                offline.postValue(msg);
            }

            @Override
            public void onException(String msg) {
                loading.setValue(false);
                exception.postValue(msg);
            }
        });
    }

}
