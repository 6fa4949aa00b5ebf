/*
 * Binds the views of the activity_profile layout, EditText fields, a TextView, an AppCompatButton
 * and a SpinKitView, into typed final fields. inflate creates the layout and delegates to bind,
 * which resolves each required id in turn and nests a ContentAppBarBackBinding for the appbar. The
 * first absent id aborts binding with a NullPointerException that names it.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of R.layout.activity_profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other views are reached through the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView country;

  @NonNull
  public final EditText email;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull AppCompatButton btnSave,
      @NonNull EditText confirmPassword, @NonNull TextView country, @NonNull EditText email,
      @NonNull SpinKitView loading, @NonNull EditText mobile, @NonNull EditText name,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.confirmPassword = confirmPassword;
    this.country = country;
    this.email = email;
    this.loading = loading;
    this.mobile = mobile;
    this.name = name;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the result is the inflated root; attaching, when asked, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any break below skips the constructor call and falls to the throw.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Requires the appbar view to contain imgBack; otherwise the nested bind throws with that
      // id.
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      // A view with this id but another type makes the assignment throw ClassCastException rather
      // than reach the null check.
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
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

      id = R.id.mobile;
      EditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, binding_appbar, btnSave,
          confirmPassword, country, email, loading, mobile, name, password);
    }
    // getResourceName maps the id to package:type/name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
