package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

// Stands in for the Facebook SDK's LoginManager: hands sign-in results to the given callback.
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    // The stand-in keeps no session between sign-ins, so there is nothing to clear.
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
    }
}
