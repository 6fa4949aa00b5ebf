/*
 * Holds typed references to the views of the activity_register layout, which mixes EditText
 * fields, a CheckBox, a register button, two FrameLayouts, a LoginButton and a SpinKitView.
 * inflate creates the layout and hands the root to bind, which looks up all fourteen child views
 * in a fixed order, binding the appbar as a nested ContentAppBarBackBinding. The lookup stops at
 * the first absent id and throws a NullPointerException with its resource name; otherwise the
 * constructor stores each view in a final field.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;
import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of R.layout.activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final FrameLayout btnFacebook;

  @NonNull
  public final FrameLayout btnGoogle;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView country;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText password;

  @NonNull
  public final LoginButton signFb;

  @NonNull
  public final CheckBox terms;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull FrameLayout btnFacebook,
      @NonNull FrameLayout btnGoogle, @NonNull AppCompatButton btnRegister,
      @NonNull EditText confirmPassword, @NonNull TextView country, @NonNull EditText email,
      @NonNull EditText firstName, @NonNull EditText lastName, @NonNull SpinKitView loading,
      @NonNull EditText mobile, @NonNull EditText password, @NonNull LoginButton signFb,
      @NonNull CheckBox terms) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnRegister = btnRegister;
    this.confirmPassword = confirmPassword;
    this.country = country;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loading = loading;
    this.mobile = mobile;
    this.password = password;
    this.signFb = signFb;
    this.terms = terms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, even when a parent is given for
    // layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error path can name it.
    int id;
    // Every failed check breaks out of this block, past the return.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar child must itself contain imgBack, or ContentAppBarBackBinding.bind throws
      // first.
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.btnFacebook;
      // A view with this id but a type other than FrameLayout makes the assignment throw
      // ClassCastException instead of reaching the null check.
      FrameLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      FrameLayout btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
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

      id = R.id.firstName;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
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

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // The layout id sign_fb appears here as the field signFb.
      id = R.id.sign_fb;
      LoginButton signFb = rootView.findViewById(id);
      if (signFb == null) {
        break missingId;
      }

      id = R.id.terms;
      // terms is checked last, so it is reported only if every earlier view was found.
      CheckBox terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast needs a LinearLayout root.
      return new ActivityRegisterBinding((LinearLayout) rootView, binding_appbar, btnFacebook,
          btnGoogle, btnRegister, confirmPassword, country, email, firstName, lastName, loading,
          mobile, password, signFb, terms);
    }
    // Because id was set before each lookup, it holds the failed one; e.g. a layout without terms
    // reports the terms id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
