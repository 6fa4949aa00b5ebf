/*
 * Asks the server to add one item, by id, to the trip and reports the result through LiveData
 * fields inherited from BaseViewModel. loading goes true before the call and false first in each
 * callback, so observers see it cleared before the posted values arrive.
 */
package com.drasalio.bethlehem.controller.viewModels;

import android.app.Activity;

import com.drasalio.bethlehem.helpers.BaseViewModel;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.helpers.Success;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class AddTripViewModel extends BaseViewModel {

    public void addToTrip(int id, final Activity context) {
        // setValue applies at once, so addToTrip must be called on the main thread.
        loading.setValue(true);
        new ApiRequests().addToTrip(id, context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                loading.setValue(false);
                if (response.getSuccess()) {
                    isSuccess.postValue(new Success(true, response.getMessage()));
                    message.postValue(response.getMessage());
                } else {
                    // Code 99 calls Constants.errorLogout with the Activity parameter, passed
                    // straight through with no cast; no error or isSuccess value is posted then.
                    if (response.getCode() == 99) {
                        Constants.errorLogout(context);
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
