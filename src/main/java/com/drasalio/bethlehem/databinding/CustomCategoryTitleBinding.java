/*
 * Gives typed access to the custom_category_title layout: its LinearLayout root and one TextView
 * under the title ID. inflate builds the tree from the layout resource, while bind wraps a tree
 * that already exists.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.custom_category_title.
 */
public final class CustomCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private CustomCategoryTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation finishes before bind runs, so a missing view is reported only after the whole tree
    // has been built.
    return bind(root);
  }

  @NonNull
  public static CustomCategoryTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // Assigning to TextView casts the found view, so a view with this ID of another type throws
      // ClassCastException.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CustomCategoryTitleBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
