/*
 * Shows a splash layout for three seconds and then replaces itself with MainActivity.
 */
package com.drasalio.bethlehem.controller.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.databinding.ActivitySplashBinding;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.helpers.LocaleHelper;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LocaleHelper.onAttach runs before super.onCreate and before the layout is inflated.
        LocaleHelper.INSTANCE.onAttach(this);

        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Constants.hideSystemUI(this, binding.logo);

        // The main-looper handler fires once after 3000 ms. finish() removes the splash from the
        // back stack, so pressing back does not return to it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }, 3000);
    }

}
