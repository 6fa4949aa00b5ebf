/*
 * Any result that is not OK or lacks an id reaches onCancel in this stub, so onError is never
 * called, unlike the Facebook SDK, which reports failures through onError.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

// Stands in for the Facebook SDK's CallbackManager: turns the sign-in screen's result into a call on
// the registered login callback.
public class CallbackManager {

    public static final int LOGIN_REQUEST_CODE = 0xface;

    private FacebookCallback<LoginResult> loginCallback;

    public void registerLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) {
            return false;
        }
        String id = data == null ? null : data.getStringExtra("id");
        if (resultCode == Activity.RESULT_OK && id != null) {
            loginCallback.onSuccess(new LoginResult(
                    new AccessToken(id, data.getStringExtra("name"), data.getStringExtra("email"))));
        } else {
            loginCallback.onCancel();
        }
        return true;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
