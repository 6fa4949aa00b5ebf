/*
 * Gives typed access to the views of the activity_social_media_register layout. The inflate
 * overloads create the layout and end in bind, which looks up each required id in turn, binding
 * the appbar as a nested ContentAppBarBackBinding. If any lookup returns null, bind throws a
 * NullPointerException carrying that id's resource name; otherwise the constructor fills the final
 * fields and getRoot returns the LinearLayout root.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds the views of R.layout.activity_social_media_register.
 */
public final class ActivitySocialMediaRegisterBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final AppCompatButton btnRegister;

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
  public final CheckBox terms;

  @NonNull
  public final TextView title;

  private ActivitySocialMediaRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull AppCompatButton btnRegister,
      @NonNull TextView country, @NonNull EditText email, @NonNull SpinKitView loading,
      @NonNull EditText mobile, @NonNull EditText name, @NonNull CheckBox terms,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRegister = btnRegister;
    this.country = country;
    this.email = email;
    this.loading = loading;
    this.mobile = mobile;
    this.name = name;
    this.terms = terms;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialMediaRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialMediaRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_social_media_register, parent, false);
    if (attachToParent) {
      // parent cannot be null here, or the call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialMediaRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for use in the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in that order
    // is reported.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind throws on its own when the appbar lacks imgBack.
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.btnRegister;
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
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

      id = R.id.terms;
      // A terms view that is not a CheckBox throws ClassCastException on this assignment.
      CheckBox terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All nine views are present at this point; the cast fails unless the root is a
      // LinearLayout.
      return new ActivitySocialMediaRegisterBinding((LinearLayout) rootView, binding_appbar,
          btnRegister, country, email, loading, mobile, name, terms, title);
    }
    // getResourceName gives the package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
