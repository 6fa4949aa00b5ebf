/*
 * Shows the current USD and EUR rates in shekels, each fetched by its own currency request. Both
 * requests start together and share one stateful layout. Whichever request succeeds shows the
 * content. Either failure replaces the content with an offline or error view, and its retry button
 * reruns currency(), which sends both requests again.
 */
package com.drasalio.bethlehem.controller.activities.other;

import android.os.Bundle;
import android.view.View;

import com.drasalio.bethlehem.databinding.ActivityCurrencyBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.CurrencyResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

public class CurrencyActivity extends BaseActivity {

    ActivityCurrencyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {

        binding.appbar.imgBack.setOnClickListener(view -> onBackPressed());

        currency();

    }

    private void currency() {
        // The loading state is shown once for both requests. The first successful answer switches
        // to content even if the other request is still pending.
        binding.statefulLayout.showLoading();
        new ApiRequests().currency("usd", "ils", this, new Results<CurrencyResponse>() {
            @Override
            public void onSuccess(CurrencyResponse responses) {
                // getResult is appended as it is; for example, a result of 3.7 gives "1 USD = 3.7
                // Shekel (ILS)".
                binding.usd.setText("1 USD = " + responses.getResult() + " Shekel (ILS)");
                binding.statefulLayout.showContent();
                // The parent view is made visible only from a success callback.
                binding.parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailureInternet(String message) {
                binding.statefulLayout.showOffline(message, view -> currency());
            }

            @Override
            public void onException(String message) {
                binding.statefulLayout.showError(message, view -> currency());
            }
        });

        new ApiRequests().currency("eur", "ils", this, new Results<CurrencyResponse>() {
            @Override
            public void onSuccess(CurrencyResponse responses) {
                binding.eur.setText("1 EUR = " + responses.getResult() + " Shekel (ILS)");
                binding.statefulLayout.showContent();
                binding.parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailureInternet(String message) {
                binding.statefulLayout.showOffline(message, view -> currency());
            }

            @Override
            public void onException(String message) {
                binding.statefulLayout.showError(message, view -> currency());
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
