/*
 * Asks the server to mark one item, by id, as a favorite and turns the reply into updates on the
 * LiveData fields inherited from BaseViewModel. loading is raised before the request and lowered
 * first in each callback, then that callback takes one path: success, server refusal, logout,
 * offline or exception.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.app.Activity;
import android.content.Context;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.helpers.Success;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class AddFavoriteViewModel extends BaseViewModel {

    public void addToFavorite(int id, final Context context) {
        loading.setValue(true);
        new ApiRequests().addToFavorite(id, context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    // On success both isSuccess and message carry the server text; being posted,
                    // they arrive after loading, which setValue changed at once.
                    isSuccess.postValue(new Success(true, response.getMessage()));
                    message.postValue(response.getMessage());
                } else {
                    // Code 99 skips the error fields and goes to Constants.errorLogout, which
                    // needs context to be an Activity or the cast fails.
                    if (response.getCode() == 99) {
                        Constants.errorLogout((Activity) context);
                    } else {
                        isSuccess.postValue(new Success(false, response.getMessage()));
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
