/*
 * Maps the views of the activity_reset layout, its EditText fields, reset button and SpinKitView,
 * to typed final fields. inflate builds the layout and calls bind, which finds each required id in
 * order and wraps the appbar in a ContentAppBarBackBinding. A missing id ends the search with a
 * NullPointerException naming that id.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of R.layout.activity_reset.
 */
public final class ActivityResetBinding implements ViewBinding {
  /**
   * The root is private and read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText email;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final EditText password;

  private ActivityResetBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull AppCompatButton btnReset,
      @NonNull EditText code, @NonNull EditText confirmPassword, @NonNull EditText email,
      @NonNull SpinKitView loading, @NonNull EditText password) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnReset = btnReset;
    this.code = code;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.loading = loading;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    int id;
    // The break statements below all target this label, skipping straight to the throw.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Fails from inside the nested bind if the appbar has no imgBack.
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.btnReset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.code;
      // A view with id code of a type other than EditText throws ClassCastException here.
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // Seven child views found; the root cast needs a LinearLayout.
      return new ActivityResetBinding((LinearLayout) rootView, binding_appbar, btnReset, code,
          confirmPassword, email, loading, password);
    }
    // id is the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
