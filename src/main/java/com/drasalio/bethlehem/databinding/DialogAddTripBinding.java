/*
 * Binds dialog_add_trip, a LinearLayout root with an AppCompatButton, a RelativeLayout and an
 * EditText under the title ID. The inflate overloads build the tree and hand it to bind, which
 * resolves btnApply, relativeClose and title in that order and refuses to build an instance if any
 * is absent.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.dialog_add_trip.
 */
public final class DialogAddTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final RelativeLayout relativeClose;

  /**
   * Typed as EditText, so the view under the title ID must be an editable text field or a subclass
   * of one.
   */
  @NonNull
  public final EditText title;

  private DialogAddTripBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnApply,
      @NonNull RelativeLayout relativeClose, @NonNull EditText title) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.relativeClose = relativeClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which bind needs; with true the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.dialog_add_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.relativeClose;
      // relativeClose is bound as a RelativeLayout, so the layout must use that container type for
      // this ID.
      RelativeLayout relativeClose = rootView.findViewById(id);
      if (relativeClose == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogAddTripBinding((LinearLayout) rootView, btnApply, relativeClose, title);
    }
    // Only the first missing ID is named, even when more than one view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
