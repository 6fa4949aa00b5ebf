/*
 * Fetches one page by id and sets it in data, reporting loading, refusals, offline and exceptions
 * through the LiveData fields inherited from BaseViewModel. getPages requests through
 * ApiRequests.getPage and yields a single Page taken from response.getPages().
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.models.Page;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.PageResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class PageViewModel extends BaseViewModel {

    public MutableLiveData<Page> data = new MutableLiveData<>();

    public void getPages(int id, final Context context) {
        loading.setValue(true);
        new ApiRequests().getPage(id, context, new Results<PageResponse>() {
            @Override
            public void onSuccess(PageResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // No emptiness check: the returned Page is set as is, notifying observers
                    // before any posted field.
                    data.setValue(response.getPages());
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
