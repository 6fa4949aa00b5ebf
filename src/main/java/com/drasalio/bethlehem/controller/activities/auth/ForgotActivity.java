/*
 * Lets a user request a password reset by email: the reset button validates the email field, sends
 * it through ApiRequests.forgetPassword, and on a successful reply opens ResetActivity with the
 * same email as the "email" extra. While the request runs, enableElements(false) locks the
 * controls and shows the loading view, and each Results callback unlocks them again, on success
 * only after a two-second delay.
 */
package com.drasalio.bethlehem.controller.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.databinding.ActivityForgotBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class ForgotActivity extends BaseActivity {

    ActivityForgotBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityForgotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        Constants.hideSystemUI(this, binding.btnReset);

        binding.appbar.imgBack.setOnClickListener(v -> onBackPressed());

        binding.btnReset.setOnClickListener(v -> forgetPassword());
    }

    private void forgetPassword() {
        // Both checks must pass before anything is sent; the && keeps isValidEmail from running on
        // an empty field, and if either fails this method sends no request.
        if (isNotEmpty(binding.email) && isValidEmail(binding.email)) {
            //Function To Disable ViewGroup
            enableElements(false);

            new ApiRequests().forgetPassword(getText(binding.email), this, new Results<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    // A reply can arrive with success false; that is treated as a refusal and
                    // shown with the server's own message, not routed to onException.
                    if (response.getSuccess()) {
                        showAlert(ForgotActivity.this, response.getMessage(), R.color.successColor);

                        // The controls stay locked for the 2000 ms the success alert is visible,
                        // so no second request can start before ResetActivity opens; the email is
                        // read from the still-disabled field.
                        new Handler(Looper.myLooper()).postDelayed(() -> {

                            //Function To Enable ViewGroup
                            enableElements(true);

                            startActivity(new Intent(ForgotActivity.this, ResetActivity.class).putExtra("email", getText(binding.email)));
                        }, 2000);
                    } else {
                        //Function To Enable ViewGroup
                        enableElements(true);

                        showAlert(ForgotActivity.this, response.getMessage(), R.color.errorColor);
                    }
                }

                @Override
                public void onFailureInternet(String msg) {
                    //Function To Enable ViewGroup
                    showAlert(ForgotActivity.this, msg, R.color.warningColor);
                    enableElements(true);
                }

                @Override
                public void onException(String msg) {
                    //Function To Enable ViewGroup
                    showAlert(ForgotActivity.this, msg, R.color.errorColor);
                    enableElements(true);
                }
            });
        }
    }


    /**
     * Single switch for the busy state: false greys the button with shape_grey and shows loading,
     * true restores shape_accent and hides loading as INVISIBLE, which keeps its layout space. Add
     * any new input here so requests lock it too.
     */
    private void enableElements(boolean clickable) {
        binding.btnReset.setEnabled(clickable);
        if (!clickable) {
            binding.btnReset.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_grey));
            binding.loading.setVisibility(View.VISIBLE);
        } else {
            binding.btnReset.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_accent));
            binding.loading.setVisibility(View.INVISIBLE);
        }

        binding.appbar.imgBack.setEnabled(clickable);
        binding.email.setEnabled(clickable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
