/*
 * Fetches the hotel list into list, raising isEmpty instead when none come back; server refusals
 * post their message to error, and network or other failures go to offline and exception. loading
 * is true from the call until the first line of whichever callback runs.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.models.Hotel;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.HotelResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

public class HotelViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Hotel>> list = new MutableLiveData<>();

    public void getHotels(final Context context) {
        loading.setValue(true);
        new ApiRequests().getHotels(context, new Results<HotelResponse>() {
            @Override
            public void onSuccess(HotelResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // list is not cleared on an empty reply, so it still holds any hotels from an
                    // earlier call.
                    if (response.getHotels().isEmpty()) {
                        isEmpty.postValue(true);
                    } else {
                        // setValue notifies observers immediately and must run on the main thread.
                        list.setValue(response.getHotels());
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
