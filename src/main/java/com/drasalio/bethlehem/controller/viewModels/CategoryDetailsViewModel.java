/*
 * Loads one category's details by id and exposes the result in category, with progress and
 * failures reported through the LiveData fields inherited from BaseViewModel. A refused request
 * posts the server message to error; connectivity and other failures go to offline and exception.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.models.Category;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.CategoryDetailResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class CategoryDetailsViewModel extends BaseViewModel {

    public MutableLiveData<Category> category = new MutableLiveData<>();

    public void getCategoryDetail(int id, final Context context) {
        loading.setValue(true);
        new ApiRequests().getCategoryDetail(id, context, new Results<CategoryDetailResponse>() {
            @Override
            public void onSuccess(CategoryDetailResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // Posted rather than set, so observers receive it on the main thread after
                    // loading has already turned false; no empty check is made here.
                    category.postValue(response.getCategories());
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
