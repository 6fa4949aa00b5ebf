package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signin.SignInActivity;

// Stands in for Google's GoogleSignInClient: its sign-in intent opens the stand-in sign-in screen.
public class GoogleSignInClient {

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInActivity.class).putExtra(Intent.EXTRA_TITLE, "Google");
    }

    // The stand-in keeps no session between sign-ins, so there is nothing to sign out of.
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
