/*
 * Loads the subcategories of one parent id into list, flags isEmpty when there are none, and
 * remembers that id so the same request can be repeated. Failures follow the usual split into
 * error, offline and exception on the BaseViewModel LiveData fields.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.models.Category;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.SubCategoryResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

public class SubCategoryViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Category>> list = new MutableLiveData<>();
    // The id last asked for, which a retry asks for again.
    public int id;

    public void getSubCategory(int id, final Context context) {
        // Stored before the request starts, so id holds the latest parent even when the call then
        // goes offline or throws.
        this.id = id;
        loading.setValue(true);
        new ApiRequests().getSubCategory(id, context, new Results<SubCategoryResponse>() {
            @Override
            public void onSuccess(SubCategoryResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // With no subcategories only isEmpty changes; list still holds the previous
                    // parent's entries.
                    if (response.getCategories().isEmpty()) {
                        isEmpty.postValue(true);
                    } else {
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
