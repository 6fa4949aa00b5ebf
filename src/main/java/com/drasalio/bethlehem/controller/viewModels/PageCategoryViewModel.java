/*
 * Loads the pages under one category id and publishes the whole PageCategoryResponse in data, not
 * just its page list, so observers can read every field of the reply. An empty page list sets
 * isEmpty and leaves data unchanged; failures use the BaseViewModel LiveData fields.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.PageCategoryResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class PageCategoryViewModel extends BaseViewModel {

    public MutableLiveData<PageCategoryResponse> data = new MutableLiveData<>();

    public void getPagesOfCategory(int id, final Context context) {
        loading.setValue(true);
        new ApiRequests().getPagesOfCategory(id, context, new Results<PageCategoryResponse>() {
            @Override
            public void onSuccess(PageCategoryResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // Only the page list decides emptiness; other fields of the response are
                    // dropped when it is empty.
                    if (response.getPages().isEmpty()) {
                        isEmpty.postValue(true);
                    } else {
                        data.setValue(response);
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
