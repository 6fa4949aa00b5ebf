/*
 * Binds fragment_favorite, whose LinearLayout root contains one included layout under the include
 * ID. Instead of a plain view, the field holds an IncludeRecyclerSwipeBinding, so callers reach
 * the included views through a nested binding built in bind.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.fragment_favorite.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeRecyclerSwipeBinding include;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRecyclerSwipeBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View, since only the nested binding's bind needs its type.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs on the included subtree alone; any exception it throws passes
      // straight out of this method.
      IncludeRecyclerSwipeBinding binding_include = IncludeRecyclerSwipeBinding.bind(include);

      return new FragmentFavoriteBinding((LinearLayout) rootView, binding_include);
    }
    // Only the include ID itself is checked here; this message names it when no view with that ID
    // is in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
