/*
 * Lets a signed-in user edit the profile saved in Hawk under "user" and send the changes to the
 * server. initView fills the form from that saved user and starts loadCountries. The loadCountries
 * observer fills the shared country list and shows the name of the user's current country.
 * showDialog reads that list and writes the chosen id into countryId, which updateProfile sends. A
 * successful update replaces the saved "user" with the server's copy and leaves the screen after a
 * short pause, while enableElements keeps the form locked for the length of each request.
 */
package com.drasalio.bethlehem.controller.activities.auth;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.adapters.CountryAdapter;
import com.drasalio.bethlehem.controller.viewModels.CountryViewModel;
import com.drasalio.bethlehem.databinding.ActivityProfileBinding;
import com.drasalio.bethlehem.databinding.DialogCountryBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.LocaleHelper;
import com.drasalio.bethlehem.models.Country;
import com.drasalio.bethlehem.models.User;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.UserResponse;
import com.drasalio.bethlehem.network.retrofit.Results;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class ProfileActivity extends BaseActivity {
ActivityProfileBinding binding;
/**
 * Country list shared by the dialog and the loader. It is empty until CountryViewModel first emits
 * a list, and it is cleared and refilled on each later emission.
 */
ArrayList<Country> list=new ArrayList<>();
/**
 * Id of the selected country. It starts as the saved user's country, changes when a country is
 * applied in the dialog, and is the value updateProfile sends.
 */
int countryId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        binding.appbar.imgBack.setOnClickListener(v -> onBackPressed());
        // The picker is disabled before the dialog opens and turned back on 500 ms after the
        // dialog shows, so a quick second tap cannot open a second dialog.
        binding.country.setOnClickListener(v -> {
            binding.country.setEnabled(false);
            binding.country.setClickable(false);
            showDialog();
        });
        binding.btnSave.setOnClickListener(v -> updateProfile());

        // Reads the user saved in Hawk under "user"; the three text fields below are filled
        // straight from it.
        User user=Hawk.get("user",null);

        binding.name.setText(user.getName());
        binding.email.setText(user.getEmail());
        binding.mobile.setText(user.getMobile());

        // Set before loadCountries runs, so the list observer can look up this id and show its
        // name.
        countryId=user.getCountry();
        loadCountries();
    }

    private void updateProfile(){
        // The checks run left to right and && stops at the first one that fails. The request is
        // sent only when name, email and mobile are filled, the email is valid, and both password
        // fields are filled and match; a password is required even for a profile edit.
        if ((isNotEmpty(binding.name)&&isNotEmpty(binding.email)&&isValidEmail(binding.email)&&isNotEmpty(binding.mobile)
                &&isNotEmpty(binding.password)&&isNotEmpty(binding.confirmPassword)
                &&isPasswordMatch(binding.password,binding.confirmPassword))){
            // Locks the form before the request; every callback path below turns it back on.
            enableElements(false);
            new ApiRequests().updateProfile(getText(binding.name),getText(binding.email),getText(binding.mobile)
                    ,getText(binding.password),countryId,this,new Results<UserResponse>() {
                @Override
                public void onSuccess(UserResponse response) {
                    if (response.getSuccess()){
                        // Keeps the local copy in step with the server, so the next visit to this
                        // screen shows the saved values.
                        Hawk.put("user",response.getUserDetails());
                        showAlert(ProfileActivity.this,response.getMessage(), R.color.successColor);
                        // Keeps the form locked for 2000 ms while the success alert shows, then
                        // unlocks it and leaves the screen.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            enableElements(true);
                            onBackPressed();
                        },2000);
                    }else {
                        enableElements(true);
                        showAlert(ProfileActivity.this,response.getMessage(), R.color.errorColor);
                    }
                }

                @Override
                public void onFailureInternet(String message) {
                    showAlert(ProfileActivity.this,message,R.color.warningColor);
                    enableElements(true);
                }

                @Override
                public void onException(String message) {
                    showAlert(ProfileActivity.this,message,R.color.errorColor);
                    enableElements(true);
                }
            });
        }
    }

    private void loadCountries(){

        CountryViewModel countryViewModel= new ViewModelProvider(ProfileActivity.this).get(CountryViewModel.class);

        countryViewModel.getCountry(this);

        // Scans every entry of each emitted list for the one whose id equals countryId. For
        // example, with countryId 5 and ids 3, 5, 7, the second entry's name is shown. The loop
        // does not stop at a match, so if ids repeat the last match wins; if nothing matches, the
        // text is left unchanged.
        countryViewModel.list.observe(ProfileActivity.this, countries -> {
            for (int i=0;i<countries.size();i++){
                if (countries.get(i).getId()==countryId){
                    // Only the "en" language shows getName; every other language shows getArName.
                    if (LocaleHelper.INSTANCE.getLanguage(ProfileActivity.this).equals("en")){
                        binding.country.setText(countries.get(i).getName());
                    }else {
                        binding.country.setText(countries.get(i).getArName());
                    }
                }
            }
            list.clear();
            list.addAll(countries);
        });

        // Each failure kind from the view model becomes an alert. The offline case uses the
        // warning color; error and exception use the error color.
        countryViewModel.error.observe(ProfileActivity.this,message -> showAlert(ProfileActivity.this,message,R.color.errorColor));
        countryViewModel.offline.observe(ProfileActivity.this,message -> showAlert(ProfileActivity.this,message,R.color.warningColor));
        countryViewModel.exception.observe(ProfileActivity.this,message -> showAlert(ProfileActivity.this,message,R.color.errorColor));

    }

    private void showDialog(){
        DialogCountryBinding dialogBinding=DialogCountryBinding.inflate(getLayoutInflater());

        Dialog dialog = new Dialog(ProfileActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.animationName);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        dialogBinding.title.setText(getString(R.string.select_country));

        dialogBinding.relativeClose.setOnClickListener(v -> dialog.dismiss());

        // The adapter is given the list filled by loadCountries, so if the countries have not
        // arrived yet there is nothing to pick.
        CountryAdapter adapter=new CountryAdapter(this);

        adapter.setList(list);

        dialogBinding.recyclerView.setAdapter(adapter);

        dialogBinding.btnApply.setOnClickListener(v -> {
            // nothing selected: just close the dialog
            if (adapter.getSelectedPosition() != -1) {
                Country country=adapter.getList().get(adapter.getSelectedPosition());
                countryId=country.getId();
                // The name in the app's language, as loadCountries shows it.
                binding.country.setText(LocaleHelper.INSTANCE.getLanguage(this).equals("en") ? country.getName() : country.getArName());
            }
            dialog.dismiss();
        });

        dialog.show();

        new Handler(Looper.myLooper()).postDelayed(() -> {
            binding.country.setEnabled(true);
            binding.country.setClickable(true);
        },500);
    }

    /**
     * false locks the save button, back arrow and text fields, turns the button grey and shows the
     * spinner; true reverses all of this. INVISIBLE rather than GONE keeps the spinner's space in
     * the layout.
     */
    private void enableElements(boolean can){
        binding.btnSave.setEnabled(can);
        if (!can){
            binding.btnSave.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_grey));
            binding.loading.setVisibility(View.VISIBLE);
        }else {
            binding.btnSave.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_accent));
            binding.loading.setVisibility(View.INVISIBLE);
        }

        binding.appbar.imgBack.setEnabled(can);
        binding.name.setEnabled(can);
        binding.email.setEnabled(can);
        binding.mobile.setEnabled(can);
        binding.password.setEnabled(can);
        binding.confirmPassword.setEnabled(can);
    }

    /**
     * Reached from the back arrow and from the delayed success step; it closes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
