/*
 * Completes sign-up for a user who arrived from a social login. The caller passes email, full
 * name, an auth id and an auth type as intent extras, which prefill the form and choose the title.
 * Countries are fetched through CountryViewModel into the list field, and the picker dialog reads
 * that list and writes back countryId and the country text. register() checks the form, locks it,
 * and sends everything in one socialMediaRegister request. On success it stores the user data in
 * Hawk and opens MainActivity after a two-second pause.
 */
package com.drasalio.bethlehem.controller.activities.auth;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.adapters.CountryAdapter;
import com.drasalio.bethlehem.controller.viewModels.CountryViewModel;
import com.drasalio.bethlehem.databinding.ActivitySocialMediaRegisterBinding;
import com.drasalio.bethlehem.databinding.DialogCountryBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.LocaleHelper;
import com.drasalio.bethlehem.models.Country;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.UserResponse;
import com.drasalio.bethlehem.network.retrofit.Results;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class SocialMediaRegisterActivity extends BaseActivity {

    ActivitySocialMediaRegisterBinding binding;
    /**
     * Starts empty. The list observer in loadCountries clears and refills it, and showDialog reads
     * it each time the picker opens.
     */
    ArrayList<Country> list = new ArrayList<>();
    /**
     * Id of the country picked in the dialog. It stays 0 until Apply is pressed with a row
     * selected, and it is sent as it is in the register request.
     */
    int countryId = 0;
    String email = "", fullname = "", auth_id = "";
    /**
     * Overwritten in initView from the intent and sent unchanged as the auth type of the register
     * request.
     */
    int auth_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocialMediaRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        // The extras are read once here. getStringExtra returns null for a missing key, and these
        // values go into the form fields and the request as they are.
        email = getIntent().getStringExtra("email");
        fullname = getIntent().getStringExtra("fullname");
        auth_id = getIntent().getStringExtra("auth_id");
        auth_type = getIntent().getIntExtra("auth_type", 1);

        // Only auth_type 3 shows the Google title. Any other value, including the default 1, shows
        // the Facebook title.
        if (auth_type == 3) {
            binding.title.setText(getString(R.string.register_by_google));
        } else {
            binding.title.setText(getString(R.string.register_by_facebook));
        }

        binding.email.setText(email);
        binding.name.setText(fullname);

        binding.appbar.imgBack.setOnClickListener(view -> onBackPressed());

        binding.country.setOnClickListener(view -> {
            // The field is disabled before the dialog opens so that repeated taps don't open more
            // dialogs. showDialog turns it back on 500 ms after show().
            binding.country.setEnabled(false);
            binding.country.setClickable(false);
            showDialog();
        });

        binding.btnRegister.setOnClickListener(view -> register());

        // The fetch starts as the screen opens, so the list can fill before the picker is used.
        loadCountries();
    }

    private void register() {
        // The checks are joined with &&, so they run left to right and stop at the first one that
        // returns false. The request is sent only when every check returns true. The country check
        // reads the field text, which only the picker's Apply sets.
        if (isNotEmpty(binding.name) && isNotEmpty(binding.email) && isValidEmail(binding.email) && isNotEmpty(binding.mobile) && isNotEmpty(binding.country) && isNotChecked(this, binding.terms, R.string.must_agree_policy)) {
            // Locks the form and shows the loading view for the whole request. Every callback
            // below calls enableElements(true) again; the success path does so only after its
            // delay.
            enableElements(false);

            // Mobile, email and name are read from the fields at send time, while auth_id,
            // auth_type and countryId come from the activity's fields.
            new ApiRequests().socialMediaRegister(getText(binding.mobile), getText(binding.email), auth_id, getText(binding.name), countryId, auth_type, this, new Results<UserResponse>() {
                @Override
                public void onSuccess(UserResponse response) {
                    if (response.getSuccess()) {
                        // The user id, token, user details and login flag are written to Hawk
                        // before the alert, so they are stored by the time MainActivity starts.
                        Hawk.put("user_id", response.getUserDetails().getId());
                        Hawk.put("user_token", response.getToken());
                        Hawk.put("user", response.getUserDetails());
                        Hawk.put("is_login", true);

                        showAlert(SocialMediaRegisterActivity.this, response.getMessage(), R.color.successColor);

                        // The 2000 ms delay leaves the success alert on screen before MainActivity
                        // opens and this screen finishes.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            enableElements(true);
                            startActivity(new Intent(SocialMediaRegisterActivity.this, MainActivity.class));
                            finish();
                        }, 2000);

                    } else {
                        enableElements(true);
                        showAlert(SocialMediaRegisterActivity.this, response.getMessage(), R.color.errorColor);
                    }
                }

                @Override
                public void onFailureInternet(String message) {
                    showAlert(SocialMediaRegisterActivity.this, message, R.color.warningColor);
                    enableElements(true);
                }

                @Override
                public void onException(String message) {
                    showAlert(SocialMediaRegisterActivity.this, message, R.color.errorColor);
                    enableElements(true);
                }
            });
        }
    }

    private void loadCountries() {
        CountryViewModel model = new ViewModelProvider(this).get(CountryViewModel.class);
        model.getCountry(SocialMediaRegisterActivity.this);

        model.loading.observe(SocialMediaRegisterActivity.this, aBoolean -> {

        });

        model.isEmpty.observe(SocialMediaRegisterActivity.this, aBoolean -> {

        });

        // Clears and refills the existing list instead of replacing it, so the same list object
        // keeps its identity.
        model.list.observe(SocialMediaRegisterActivity.this, countries -> {
            list.clear();
            list.addAll(countries);
        });

        // On error or exception the fetch is sent again without an alert. Only the offline case
        // shows a message, and it does not retry.
        model.error.observe(SocialMediaRegisterActivity.this, s -> model.getCountry(SocialMediaRegisterActivity.this));

        model.offline.observe(SocialMediaRegisterActivity.this, s -> showAlert(SocialMediaRegisterActivity.this, s, R.color.warningColor));

        model.exception.observe(SocialMediaRegisterActivity.this, s -> model.getCountry(SocialMediaRegisterActivity.this));
    }

    private void showDialog() {
        // This local binding shadows the activity's binding, so the activity's views are reached
        // through this.binding.
        DialogCountryBinding binding = DialogCountryBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Android requires requestWindowFeature to be called before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.animationName);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Widens the dialog window to the full screen width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        binding.title.setText(getString(R.string.select_country));

        binding.relativeClose.setOnClickListener(view -> dialog.dismiss());

        CountryAdapter adapter = new CountryAdapter(this);
        adapter.setList(list);
        binding.recyclerView.setAdapter(adapter);

        binding.btnApply.setOnClickListener(view -> {
            // nothing selected: just close the dialog
            if (adapter.getSelectedPosition() != -1) {
                // The selected position indexes the adapter's list. The chosen country's id and
                // name are copied into countryId and the country field.
                Country country = adapter.getList().get(adapter.getSelectedPosition());
                countryId = country.getId();
                // Uses getName when the app language is "en" and getArName for any other language.
                this.binding.country.setText(LocaleHelper.INSTANCE.getLanguage(this).equals("en") ? country.getName() : country.getArName());
            }

            dialog.dismiss();
        });

        dialog.show();
        // Turns the country field back on 500 ms after the dialog shows, undoing the lock set in
        // the click listener. This runs whether or not a country is later chosen.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            this.binding.country.setEnabled(true);
            this.binding.country.setClickable(true);
        }, 500);
    }

    /**
     * Switches every input of the form together. false greys the button and shows the loading
     * view. true restores the accent background and sets the loading view to INVISIBLE, so it
     * keeps its space in the layout.
     */
    private void enableElements(boolean enable) {
        binding.btnRegister.setEnabled(enable);
        if (!enable) {
            binding.btnRegister.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_grey));
            binding.loading.setVisibility(View.VISIBLE);
        } else {
            binding.btnRegister.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_accent));
            binding.loading.setVisibility(View.INVISIBLE);
        }

        binding.appbar.imgBack.setEnabled(enable);
        binding.name.setEnabled(enable);
        binding.email.setEnabled(enable);
        binding.mobile.setEnabled(enable);
        binding.country.setEnabled(enable);
        binding.terms.setEnabled(enable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
