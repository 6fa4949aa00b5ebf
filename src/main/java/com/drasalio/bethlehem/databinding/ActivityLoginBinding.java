/*
 * Wraps the activity_login layout. It holds email and password fields, a login button, forgot and
 * register text views, and a SpinKitView loading indicator. It also holds two FrameLayout
 * containers named btnFacebook and btnGoogle, a LoginButton, a SignInButton, and an app bar bound
 * through ContentAppBarLoginBinding. inflate builds the tree and hands the root to bind, which
 * checks eleven ids one after another and only then builds the object. A single missing view
 * anywhere in that list stops bind with a NullPointerException naming it.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.common.SignInButton;
import com.drasalio.bethlehem.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarLoginBinding appbar;

  /**
   * Typed as FrameLayout, so this field is the container found under btnFacebook, not the
   * LoginButton held in signFb.
   */
  @NonNull
  public final FrameLayout btnFacebook;

  @NonNull
  public final FrameLayout btnGoogle;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  /**
   * Found through the layout id sign_fb; the field name turns the underscore into camel case, as
   * signGoogle does for sign_google.
   */
  @NonNull
  public final LoginButton signFb;

  @NonNull
  public final SignInButton signGoogle;

  /**
   * Takes eleven views plus the root. email and password are both EditText, and forgot and
   * register are both TextView, so only the argument order in bind keeps them apart.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarLoginBinding appbar, @NonNull FrameLayout btnFacebook,
      @NonNull FrameLayout btnGoogle, @NonNull AppCompatButton btnLogin, @NonNull EditText email,
      @NonNull TextView forgot, @NonNull SpinKitView loading, @NonNull EditText password,
      @NonNull TextView register, @NonNull LoginButton signFb, @NonNull SignInButton signGoogle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.email = email;
    this.forgot = forgot;
    this.loading = loading;
    this.password = password;
    this.register = register;
    this.signFb = signFb;
    this.signGoogle = signGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout parameters. When attachToParent is true the root is then
   * added with addView, and a null parent would throw NullPointerException there.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar here is bound with ContentAppBarLoginBinding, unlike the screens that use
      // ContentAppBarBackBinding.
      ContentAppBarLoginBinding binding_appbar = ContentAppBarLoginBinding.bind(appbar);

      id = R.id.btnFacebook;
      FrameLayout btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      FrameLayout btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = rootView.findViewById(id);
      if (forgot == null) {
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

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sign_fb;
      LoginButton signFb = rootView.findViewById(id);
      if (signFb == null) {
        break missingId;
      }

      id = R.id.sign_google;
      SignInButton signGoogle = rootView.findViewById(id);
      if (signGoogle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast assumes the root passed to bind is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_appbar, btnFacebook,
          btnGoogle, btnLogin, email, forgot, loading, password, register, signFb, signGoogle);
    }
    // getResourceName turns the numeric id into its full package:id/name form; an id unknown to
    // these resources would make it throw Resources.NotFoundException before the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
