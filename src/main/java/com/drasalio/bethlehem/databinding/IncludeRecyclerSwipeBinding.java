/*
 * Binds include_recycler_swipe: a FrameLayout root holding a RecyclerView, a StatefulLayout and a
 * SwipeRefreshLayout. It can be inflated on its own, or bound nested from FragmentTripBinding.bind
 * through that binding's include field. bind looks the views up in the order recyclerView,
 * statefulLayout, swipeToRefresh. The first one missing ends the lookup with a
 * NullPointerException naming its id. The root must be a FrameLayout, or the cast before
 * construction fails.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;
import com.mrq.library.stateful.StatefulLayout;

/**
 * Holds the views of R.layout.include_recycler_swipe.
 */
public final class IncludeRecyclerSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private IncludeRecyclerSwipeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatefulLayout statefulLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statefulLayout = statefulLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecyclerSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecyclerSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.include_recycler_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecyclerSwipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById is generic, so assigning to a RecyclerView casts the result; a view of
      // another type under this id throws ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statefulLayout;
      // StatefulLayout comes from an outside library but is looked up the same way.
      StatefulLayout statefulLayout = rootView.findViewById(id);
      if (statefulLayout == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // When bound from FragmentTripBinding, rootView is the view found there under R.id.include.
      return new IncludeRecyclerSwipeBinding((FrameLayout) rootView, recyclerView, statefulLayout,
          swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first view not found, following the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
