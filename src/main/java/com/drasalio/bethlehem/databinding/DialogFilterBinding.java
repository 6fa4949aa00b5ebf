/*
 * Binds dialog_filter, exposing its LinearLayout root, an AppCompatButton, a RecyclerView, a
 * RelativeLayout and a title TextView as final fields. Inflation feeds into bind, which checks the
 * four IDs in order btnApply, recyclerView, relativeClose, title; the first absent one ends the
 * search and is named in a NullPointerException.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.dialog_filter.
 */
public final class DialogFilterBinding implements ViewBinding {
  /**
   * Private and final; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeClose;

  @NonNull
  public final TextView title;

  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnApply,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.recyclerView = recyclerView;
    this.relativeClose = relativeClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form does the work; the one-argument form calls it with null and false.
   */
  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and reaches the error path.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // With btnApply found, a missing recyclerView stops the search here and the error names
      // recyclerView.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeClose;
      RelativeLayout relativeClose = rootView.findViewById(id);
      if (relativeClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No view is changed during binding; the fields just reference what the tree already holds.
      return new DialogFilterBinding((LinearLayout) rootView, btnApply, recyclerView, relativeClose,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
