/*
 * Wraps the activity_forgot layout: an email field, a reset button and a SpinKitView loading
 * indicator under a back-style app bar. inflate builds the views and always ends in bind. bind
 * resolves each id in turn, wraps the app bar through ContentAppBarBackBinding.bind, and only then
 * runs the private constructor, so every public field holds a view. A missing id ends bind with a
 * NullPointerException carrying that id's resource name.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.drasalio.bethlehem.R;

public final class ActivityForgotBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final EditText email;

  @NonNull
  public final SpinKitView loading;

  private ActivityForgotBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull AppCompatButton btnReset,
      @NonNull EditText email, @NonNull SpinKitView loading) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnReset = btnReset;
    this.email = email;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent when one is given. The view is added to parent only if
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs before btnReset is looked up, so the app bar is dealt with before any
      // later id is checked.
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.btnReset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      return new ActivityForgotBinding((LinearLayout) rootView, binding_appbar, btnReset, email,
          loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
