/*
 * Signs a user in by one of three routes: email and password through ApiRequests.login, Facebook
 * through LoginManager and a Graph "me" request, or a Google account picked through
 * startActivityForResult. The Facebook and Google routes both end in socialMediaLogin, which sends
 * the account's email, name and id to the server. A successful server reply stores the user id,
 * token, user details and an is_login flag in Hawk, then after two seconds opens MainActivity and
 * finishes this screen. enableElements locks the inputs while a request is pending and the
 * callbacks unlock them.
 */
package com.drasalio.bethlehem.controller.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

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
import com.drasalio.bethlehem.databinding.ActivityLoginBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.UserResponse;
import com.drasalio.bethlehem.network.retrofit.Results;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;

public class LoginActivity extends BaseActivity {

    ActivityLoginBinding binding;
    /**
     * Created in initView and shared by the Facebook callback registration and onActivityResult,
     * which hands it every activity result so the Facebook SDK can deliver its login outcome.
     */
    CallbackManager callbackManager;
    /**
     * Built from DEFAULT_SIGN_IN plus requestEmail so the returned account carries an email for
     * socialMediaLogin.
     */
    GoogleSignInClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        callbackManager = CallbackManager.Factory.create();

        //Google Client
        client = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());

        //Function Hide Navigator Bar
        Constants.hideSystemUI(this, binding.btnLogin);

        // The close button goes to MainActivity rather than back, and finish() takes this screen
        // off the back stack.
        binding.appbar.close.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });

        binding.forgot.setOnClickListener(v -> startActivity(new Intent(this, ForgotActivity.class)));

        binding.register.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));

        binding.btnLogin.setOnClickListener(v -> login());

        binding.btnFacebook.setOnClickListener(v -> facebook());

        binding.btnGoogle.setOnClickListener(v -> google());
    }

    private void login() {
        // Only non-empty email and password are required here; unlike ForgotActivity the email
        // format is not checked.
        if (isNotEmpty(binding.email) && isNotEmpty(binding.password)) {

            enableElements(false);

            new ApiRequests().login(getText(binding.email), getText(binding.password), this, new Results<UserResponse>() {
                @Override
                public void onSuccess(UserResponse response) {
                    if (response.getSuccess()) {
                        // These four Hawk entries are written the same way in socialMediaLogin;
                        // change both places together so every route leaves the same stored
                        // session.
                        Hawk.put("user_id", response.getUserDetails().getId());
                        Hawk.put("user_token", response.getToken());
                        Hawk.put("user", response.getUserDetails());
                        Hawk.put("is_login", true);

                        showAlert(LoginActivity.this, response.getMessage(), R.color.successColor);

                        // Inputs stay locked for the 2000 ms the success alert is visible, then
                        // MainActivity opens and finish() drops the login screen.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            //Function To Enable ViewGroup
                            enableElements(true);

                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }, 2000);
                    } else {
                        //Function To Enable ViewGroup
                        enableElements(true);

                        showAlert(LoginActivity.this, response.getMessage(), R.color.errorColor);
                    }
                }

                @Override
                public void onFailureInternet(String msg) {
                    //Function To Enable ViewGroup
                    showAlert(LoginActivity.this, msg, R.color.warningColor);
                    enableElements(true);
                }

                @Override
                public void onException(String msg) {
                    //Function To Enable ViewGroup
                    showAlert(LoginActivity.this, msg, R.color.errorColor);
                    enableElements(true);
                }
            });
        }
    }


    /**
     * Locks or unlocks every control that could start another request or navigation, including the
     * Facebook and Google buttons, so only one sign-in runs at a time; false also swaps the button
     * to shape_grey and shows loading.
     */
    private void enableElements(boolean clickable) {
        binding.btnLogin.setEnabled(clickable);
        if (!clickable) {
            binding.btnLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_grey));
            binding.loading.setVisibility(View.VISIBLE);
        } else {
            binding.btnLogin.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_accent));
            binding.loading.setVisibility(View.INVISIBLE);
        }

        binding.appbar.close.setEnabled(clickable);
        binding.password.setEnabled(clickable);
        binding.email.setEnabled(clickable);
        binding.register.setEnabled(clickable);
        binding.forgot.setEnabled(clickable);
        binding.btnGoogle.setEnabled(clickable);
        binding.btnFacebook.setEnabled(clickable);
    }

    private void facebook() {
        //Function To Disable ViewGroup
        enableElements(false);

        // Logging out of Facebook first makes each tap start a fresh login instead of reusing a
        // stored token; the click on signFb then launches the SDK login screen.
        LoginManager.getInstance().logOut();
        binding.signFb.performClick();
        binding.signFb.setPermissions("public_profile", "email");
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // The Graph "me" callback reads email and name and calls socialMediaLogin with
                // provider code 1 and the Facebook user id. If the profile lacks either field,
                // getString throws JSONException, which is only printed, so no server login
                // happens.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    try {
                        String email = object.getString("email");
                        String name = object.getString("name");

                        socialMediaLogin(email, name, "http://www.facebook.com", loginResult.getAccessToken().getUserId(), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });

                Bundle parameters = new Bundle();
                // The fields parameter decides what the Graph API returns; only email and name are
                // read above, so both must stay in this list.
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                // executeAsync returns at once, so the following enableElements(true) runs before
                // the Graph reply; socialMediaLogin locks the inputs again when it starts.
                request.executeAsync();

                //Function To Enable ViewGroup
                enableElements(true);
            }

            @Override
            public void onCancel() {
                //Function To Enable ViewGroup
                enableElements(true);
                Log.e("response", "onCancel");
                showAlert(LoginActivity.this, "Cancel by user", R.color.errorColor);
            }

            @Override
            public void onError(FacebookException exception) {
                //Function To Enable ViewGroup
                enableElements(true);
                Log.e("response", "exception = " + exception.getMessage());
                showAlert(LoginActivity.this, exception.getMessage(), R.color.errorColor);
            }
        });
    }

    private void google() {
        // Signing out the cached Google account first makes the account picker appear on each tap;
        // 10021 is the request code that onActivityResult matches.
        client.signOut();
        startActivityForResult(client.getSignInIntent(), 10021);
    }

    /**
     * Shared end of both social routes; the call below passes its values in a different order from
     * this method's parameters: email, uid, name, an empty string, the avatar value, then the
     * provider code.
     */
    private void socialMediaLogin(String email, String fullname, String avatarUrl, String oauth_uid, int oauth_provider) {
        //Function To Disable ViewGroup
        enableElements(false);
        new ApiRequests().socialMediaLogin(email, oauth_uid, fullname, "", avatarUrl, oauth_provider, this, new Results<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                if (response.getSuccess()) {
                    Hawk.put("user_id", response.getUserDetails().getId());
                    Hawk.put("user_token", response.getToken());
                    Hawk.put("user", response.getUserDetails());
                    Hawk.put("is_login", true);

                    showAlert(LoginActivity.this, response.getMessage(), R.color.successColor);

                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        //Function To Enable ViewGroup
                        enableElements(true);

                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }, 2000);
                } else {
                    //Function To Enable ViewGroup
                    enableElements(true);

                    showAlert(LoginActivity.this, response.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String msg) {
                //Function To Enable ViewGroup
                showAlert(LoginActivity.this, msg, R.color.warningColor);
                enableElements(true);
            }

            @Override
            public void onException(String msg) {
                //Function To Enable ViewGroup
                showAlert(LoginActivity.this, msg, R.color.errorColor);
                enableElements(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, before the Google check, so a Facebook login result
        // reaches the callback registered in facebook().
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10021) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in did not succeed, such as when the
                // picker is closed; the catch shows error_unknown followed by the exception
                // message and sends nothing to the server.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String email = account.getEmail();
                String name = account.getDisplayName();
                // A fixed site address is sent as the avatar value, as in the Facebook route, and
                // provider code 3 marks this as the Google route.
                String profile_pic = "http://www.google.com";
                String oauth_uid = account.getId();

                socialMediaLogin(email, name, profile_pic, oauth_uid, 3);
            } catch (ApiException e) {
                e.printStackTrace();
                showAlert(this, getString(R.string.error_unknown) + e.getMessage(), R.color.errorColor);
                Log.e("response", "ApiException = " + e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
