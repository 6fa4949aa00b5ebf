/*
 * Creates an account in one of two ways: from a filled-in form, or by passing a Facebook or Google
 * identity on to SocialMediaRegisterActivity. initView sets up the Facebook callback manager and a
 * Google sign-in client that asks for the email, wires the buttons and starts loadCountries.
 * loadCountries keeps the shared country list current for the picker dialog. The dialog sets
 * countryId and the country text, both of which register reads; on success register saves the
 * login data in Hawk and opens MainActivity. Facebook and Google results both return through
 * onActivityResult, with Google told apart by its request code.
 */
package com.drasalio.bethlehem.controller.activities.auth;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.adapters.CountryAdapter;
import com.drasalio.bethlehem.controller.viewModels.CountryViewModel;
import com.drasalio.bethlehem.databinding.ActivityRegisterBinding;
import com.drasalio.bethlehem.databinding.DialogCountryBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.LocaleHelper;
import com.drasalio.bethlehem.models.Country;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.UserResponse;
import com.drasalio.bethlehem.network.retrofit.Results;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.json.JSONException;

public class RegisterActivity extends BaseActivity {
ActivityRegisterBinding binding;
/**
 * Created in initView. onActivityResult hands every result to it, which is how the callback
 * registered in facebook() receives its outcome.
 */
CallbackManager callbackManager;
/**
 * Google sign-in client built from the default options plus an email request, so the returned
 * account carries an email.
 */
GoogleSignInClient client;
ArrayList<Country> list=new ArrayList<>();
/**
 * Stays 0 until a country is applied in the dialog. In this class the country text that register
 * checks is set only by that dialog.
 */
int countryId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        callbackManager=CallbackManager.Factory.create();
        client= GoogleSignIn.getClient(
                this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build());
        binding.appbar.imgBack.setOnClickListener(v -> onBackPressed());
        binding.country.setOnClickListener(v -> {
            binding.country.setEnabled(false);
            binding.country.setClickable(false);
            showDialog();
        });
        binding.btnRegister.setOnClickListener(v -> register());
        binding.btnFacebook.setOnClickListener(v -> {
            facebook();
        });
        binding.btnGoogle.setOnClickListener(v -> {
            google();
        });
        loadCountries();
    }

    private void register(){
        // The checks run in order and && stops at the first failure. Beyond the filled fields,
        // valid email and matching passwords, the country text must be set and the terms box must
        // pass isNotChecked, which is given R.string.must_agree_policy.
        if ((isNotEmpty(binding.firstName)&&isNotEmpty(binding.lastName)&&isNotEmpty(binding.email)
                &&isValidEmail(binding.email)&&isNotEmpty(binding.mobile)&&isNotEmpty(binding.password)
                &&isNotEmpty(binding.confirmPassword)&&isPasswordMatch(binding.password,binding.confirmPassword)
                &&isNotEmpty(binding.country)&&isNotChecked(this,binding.terms,R.string.must_agree_policy))){

            enableElements(false);

            // First and last names are joined with one space, so "Ana" and "Ruiz" are sent as "Ana
            // Ruiz".
            new ApiRequests().register(getText(binding.firstName)+" "+getText(binding.lastName),getText(binding.email)
                    ,getText(binding.mobile),getText(binding.password),countryId,this,new Results<UserResponse>() {
                @Override
                public void onSuccess(UserResponse response) {
                    if (response.getSuccess()){

                        // On success, these four Hawk keys make up the login state: user id,
                        // token, user details and a logged-in flag set to true.
                        Hawk.put("user_id",response.getUserDetails().getId());
                        Hawk.put("user_token",response.getToken());
                        Hawk.put("user",response.getUserDetails());
                        Hawk.put("is_login",true);

                        showAlert(RegisterActivity.this,response.getMessage(), R.color.successColor);
                        // Keeps the form locked for 2000 ms while the success alert shows, then
                        // opens MainActivity and calls finish so this screen is not left on the
                        // back stack.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            enableElements(true);
                            startActivity(new Intent(RegisterActivity.this
                                    ,MainActivity.class));
                            finish();
                        },2000);
                    }else {
                        enableElements(true);
                        showAlert(RegisterActivity.this,response.getMessage(), R.color.errorColor);
                    }
                }

                @Override
                public void onFailureInternet(String message) {
                    showAlert(RegisterActivity.this,message,R.color.warningColor);
                    enableElements(true);
                }

                @Override
                public void onException(String message) {
                    showAlert(RegisterActivity.this,message,R.color.errorColor);
                    enableElements(true);
                }
            });
        }
    }

    private void loadCountries(){

        CountryViewModel countryViewModel= new ViewModelProvider(RegisterActivity.this).get(CountryViewModel.class);

        countryViewModel.getCountry(this);

        countryViewModel.loading.observe(RegisterActivity.this, loading -> {

        });

        countryViewModel.isEmpty.observe(RegisterActivity.this, empty -> {

        });

        // No country is preselected on this screen, so the observer only replaces the shared
        // list's contents.
        countryViewModel.list.observe(RegisterActivity.this, countries -> {
            list.clear();
            list.addAll(countries);
        });

        // The offline case uses the warning color; error and exception use the error color.
        countryViewModel.error.observe(RegisterActivity.this,message -> showAlert(RegisterActivity.this,message,R.color.errorColor));
        countryViewModel.offline.observe(RegisterActivity.this,message -> showAlert(RegisterActivity.this,message,R.color.warningColor));
        countryViewModel.exception.observe(RegisterActivity.this,message -> showAlert(RegisterActivity.this,message,R.color.errorColor));

    }

    /**
     * Builds a full-width, untitled dialog over the shared country list. Apply copies the selected
     * entry's id and localized name into the form; Close or a touch outside dismisses the dialog
     * without changes.
     */
    private void showDialog(){
        DialogCountryBinding dialogBinding=DialogCountryBinding.inflate(getLayoutInflater());

        Dialog dialog = new Dialog(RegisterActivity.this);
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

        CountryAdapter adapter=new CountryAdapter(this);

        adapter.setList(list);

        dialogBinding.recyclerView.setAdapter(adapter);

        dialogBinding.btnApply.setOnClickListener(v -> {
            // nothing selected: just close the dialog
            if (adapter.getSelectedPosition() != -1) {
                Country country=adapter.getList().get(adapter.getSelectedPosition());
                countryId=country.getId();
                // This text, the name in the app's language, is what register's
                // isNotEmpty(binding.country) check reads.
                binding.country.setText(LocaleHelper.INSTANCE.getLanguage(this).equals("en") ? country.getName() : country.getArName());
            }
            dialog.dismiss();
        });

        dialog.show();

        // The picker was disabled by its own click listener. It is turned back on 500 ms after the
        // dialog shows, so a quick second tap cannot open a second dialog.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            binding.country.setEnabled(true);
            binding.country.setClickable(true);
        },500);
    }

    /**
     * Locks or unlocks the whole form together, including the country picker, terms box and both
     * social buttons, so none of them can be used while a request is running.
     */
    private void enableElements(boolean can){
        binding.btnRegister.setEnabled(can);
        if (!can){
            binding.btnRegister.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_grey));
            binding.loading.setVisibility(View.VISIBLE);
        }else {
            binding.btnRegister.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_accent));
            binding.loading.setVisibility(View.INVISIBLE);
        }

        binding.appbar.imgBack.setEnabled(can);
        binding.firstName.setEnabled(can);
        binding.lastName.setEnabled(can);
        binding.email.setEnabled(can);
        binding.mobile.setEnabled(can);
        binding.password.setEnabled(can);
        binding.confirmPassword.setEnabled(can);
        binding.country.setEnabled(can);
        binding.terms.setEnabled(can);
        binding.btnGoogle.setEnabled(can);
        binding.btnFacebook.setEnabled(can);
    }

    /**
     * Locks the form, clears any current Facebook session with logOut, triggers the signFb button
     * and registers the callback that receives the login outcome.
     */
    private void facebook() {
        enableElements(false);
        LoginManager.getInstance().logOut();
        binding.signFb.performClick();
        binding.signFb.setPermissions("public_profile","email");
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Asks the Graph API for the logged-in user's id, name and email. The handler
                // starts SocialMediaRegisterActivity with auth_type 1 and the Facebook user id as
                // auth_id.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            try {
                                // getString throws JSONException when a field is absent from the
                                // response. The exception is only printed, and no screen opens.
                                String email=object.getString("email");
                                String fullname=object.getString("name");

                                startActivity(new Intent(RegisterActivity.this, SocialMediaRegisterActivity.class)
                                                .putExtra("email",email).putExtra("fullname",fullname)
                                        .putExtra("auth_id",loginResult.getAccessToken().getUserId()).putExtra("auth_type",1));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
                // Runs right after the request is queued, so the form is unlocked before the Graph
                // response arrives.
                enableElements(true);
            }

            @Override
            public void onCancel() {
                enableElements(true);
                Log.e("response","onCancel");
                showAlert(RegisterActivity.this,"Cancel by user",R.color.errorColor);
            }

            @Override
            public void onError(FacebookException exception) {
                enableElements(true);
                Log.e("response","exception = "+exception.getMessage());
                showAlert(RegisterActivity.this,exception.getMessage(),R.color.errorColor);
            }
        });
    }

    /**
     * Signs the Google client out first so the account choice is offered again. It then starts the
     * sign-in screen under request code 10021, which onActivityResult checks.
     */
    private void google() {
        client.signOut();
        startActivityForResult(client.getSignInIntent(), 10021);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Facebook callback manager first, whatever its request
        // code; the Google branch below runs only for 10021.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10021) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. On success,
                // the account's email, display name and id are passed on with auth_type 3.
                GoogleSignInAccount account = task.getResult(ApiException.class);


                startActivity(new Intent(RegisterActivity.this, SocialMediaRegisterActivity.class)
                        .putExtra("email",account.getEmail()).putExtra("fullname",account.getDisplayName())
                        .putExtra("auth_id",account.getId()).putExtra("auth_type",3));
            } catch (ApiException e) {
                e.printStackTrace();
                // The alert text is the error_unknown string followed directly by the exception
                // message.
                showAlert(RegisterActivity.this,getString(R.string.error_unknown)+e.getMessage(),R.color.errorColor);
                Log.e("response" , "ApiException = "+e.getMessage());
            }
        }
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
