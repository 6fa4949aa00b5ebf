package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;

import signin.SignInActivity;

// Stands in for the Facebook SDK's LoginButton: a click opens the sign-in screen for the hosting
// activity's result.
public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            Context host = getContext();
            while (!(host instanceof Activity)) {
                host = ((ContextWrapper) host).getBaseContext();
            }
            ((Activity) host).startActivityForResult(new Intent(host, SignInActivity.class)
                    .putExtra(Intent.EXTRA_TITLE, "Facebook"), CallbackManager.LOGIN_REQUEST_CODE);
        });
    }

    // The stand-in sign-in screen always returns the e-mail, so no permission is checked.
    public void setPermissions(String... permissions) {
    }
}
