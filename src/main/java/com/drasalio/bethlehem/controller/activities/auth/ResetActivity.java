/*
 * Sets a new account password using a code the user types in. The email arrives as the "email"
 * intent extra and prefills the form. resetPassword validates the fields and sends the email, code
 * and new password through ApiRequests; on success it opens LoginActivity after a short pause.
 * enableElements locks part of the form while the request runs.
 */
package com.drasalio.bethlehem.controller.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.databinding.ActivityResetBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class ResetActivity extends BaseActivity {
ActivityResetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        String email=getIntent().getStringExtra("email");

        Constants.hideSystemUI(this, binding.btnReset);

        binding.appbar.imgBack.setOnClickListener(v -> onBackPressed());
        binding.btnReset.setOnClickListener(v -> resetPassword());

        binding.email.setText(email);
    }

    private void resetPassword(){
        // The checks run in order and stop at the first failure. The request goes out only with a
        // filled, valid email, a code, and two filled, matching passwords.
        if (isNotEmpty(binding.email)&&isValidEmail(binding.email)
                &&isNotEmpty(binding.code)&&isNotEmpty(binding.password)
        &&isNotEmpty(binding.confirmPassword)&&isPasswordMatch(binding.password,binding.confirmPassword)){
            // Locks the form before the request; every callback path below turns it back on.
            enableElements(false);
            new ApiRequests().resetPassword(getText(binding.email),getText(binding.code)
                    ,getText(binding.password),this,new Results<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.getSuccess()){
                        showAlert(ResetActivity.this,response.getMessage(), R.color.successColor);
                        // Keeps the screen locked for 2000 ms while the success alert shows, then
                        // opens LoginActivity and closes this screen.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            enableElements(true);
                            startActivity(new Intent(ResetActivity.this, LoginActivity.class));
                            finish();
                        },2000);
                    }else {
                        enableElements(true);
                        showAlert(ResetActivity.this,response.getMessage(), R.color.errorColor);
                    }
                }

                @Override
                public void onFailureInternet(String message) {
                    // An offline failure uses the warning color; an exception uses the error
                    // color. Both unlock the form.
                    showAlert(ResetActivity.this,message,R.color.warningColor);
                    enableElements(true);
                }

                @Override
                public void onException(String message) {
                    showAlert(ResetActivity.this,message,R.color.errorColor);
                    enableElements(true);
                }
            });
        }
    }

    /**
     * Only the button, spinner, back arrow and email field change. The code and password fields
     * stay editable during the request.
     */
    private void enableElements(boolean can){
        binding.btnReset.setEnabled(can);
        if (!can){
            binding.btnReset.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_grey));
            binding.loading.setVisibility(View.VISIBLE);
        }else {
            binding.btnReset.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_accent));
            binding.loading.setVisibility(View.INVISIBLE);
        }

        binding.appbar.imgBack.setEnabled(can);
        binding.email.setEnabled(can);
    }

    /**
     * Reached from the back arrow; it closes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
