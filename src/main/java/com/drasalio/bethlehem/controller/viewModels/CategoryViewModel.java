/*
 * Fetches the full category list and publishes it in list, or flags isEmpty when the server
 * returns none. Loading, server refusals, offline and exception states use the LiveData fields
 * inherited from BaseViewModel.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.models.Category;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.CategoryResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

public class CategoryViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Category>> list = new MutableLiveData<>();

    public void getCategories(final Context context) {
        loading.setValue(true);
        new ApiRequests().getCategory(context, new Results<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // An empty result leaves list untouched, so observers keep whatever list they
                    // last received and only isEmpty changes.
                    if (response.getCategories().isEmpty()) {
                        isEmpty.postValue(true);
                    } else {
                        // setValue here needs the callback on the main thread and notifies
                        // observers immediately, before the posted values of other fields.
                        list.setValue(response.getCategories());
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
