/*
 * Fetches the country list into list, or signals isEmpty when the server sends an empty one; each
 * callback first clears loading and then reports through one of the BaseViewModel LiveData fields.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.models.Country;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.CountryResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

public class CountryViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Country>> list = new MutableLiveData<>();

    public void getCountry(final Context context) {
        loading.setValue(true);
        new ApiRequests().getCountry(context, new Results<CountryResponse>() {
            @Override
            public void onSuccess(CountryResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // When empty, list keeps its prior value; observers of list see no change and
                    // must watch isEmpty instead.
                    if (response.getCountries().isEmpty()) {
                        isEmpty.postValue(true);
                    } else {
                        // Unlike the posted fields, setValue notifies at once and requires the
                        // callback to run on the main thread.
                        list.setValue(response.getCountries());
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
