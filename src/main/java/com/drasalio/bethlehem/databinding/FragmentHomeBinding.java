/*
 * Wraps fragment_home: its LinearLayout root, two RecyclerViews, a StatefulLayout and a
 * SwipeRefreshLayout. bind resolves recyclerCategory, recyclerSubCategory, statefulLayout and
 * swipeToRefresh in that order and throws a NullPointerException naming the first ID not present;
 * both inflate overloads end there. The class only stores references and sets no state on the
 * views.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;
import com.mrq.library.stateful.StatefulLayout;

/**
 * Holds the views of R.layout.fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RecyclerViews share a type, so only their IDs, recyclerCategory and
   * recyclerSubCategory, decide which field gets which view.
   */
  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerSubCategory;

  @NonNull
  public final StatefulLayout statefulLayout;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the view under swipeToRefresh must be that class
   * or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerSubCategory,
      @NonNull StatefulLayout statefulLayout, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.recyclerCategory = recyclerCategory;
    this.recyclerSubCategory = recyclerSubCategory;
    this.statefulLayout = statefulLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; true would return parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Starts unassigned; the first lookup sets it before any break can occur.
    int id;
    missingId: {
      id = R.id.recyclerCategory;
      RecyclerView recyclerCategory = rootView.findViewById(id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recyclerSubCategory;
      RecyclerView recyclerSubCategory = rootView.findViewById(id);
      if (recyclerSubCategory == null) {
        break missingId;
      }

      id = R.id.statefulLayout;
      StatefulLayout statefulLayout = rootView.findViewById(id);
      if (statefulLayout == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all four views are present.
      return new FragmentHomeBinding((LinearLayout) rootView, recyclerCategory, recyclerSubCategory,
          statefulLayout, swipeToRefresh);
    }
    // For instance, if statefulLayout is absent the two recyclers were found, but the message
    // names statefulLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
