/*
 * Loads the favorite pages into list, signals isEmpty for an empty reply, and sends a code 99
 * refusal to Constants.errorLogout instead of error. All other outcomes flow into the LiveData
 * fields inherited from BaseViewModel, with loading cleared first in every callback.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.models.Page;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.FavoriteResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

public class FavoriteViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Page>> list = new MutableLiveData<>();

    public void getFavorite(final Context context) {
        loading.setValue(true);
        new ApiRequests().getFavorite(context, new Results<FavoriteResponse>() {
            @Override
            public void onSuccess(FavoriteResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // An empty favorites reply sets only isEmpty and leaves list holding its prior
                    // pages.
                    if (response.getPages().isEmpty()) {
                        isEmpty.postValue(true);
                    } else {
                        list.setValue(response.getPages());
                    }
                } else {
                    // The cast needs context to be an Activity whenever the server answers with
                    // code 99; other refusals just post their message to error.
                    if (response.getCode() == 99) {
                        Constants.errorLogout((Activity) context);
                    } else {
                        error.postValue(response.getMessage());
                    }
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
