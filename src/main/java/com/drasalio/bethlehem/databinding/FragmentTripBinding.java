/*
 * Binds fragment_trip's views: two TextViews and an included layout. bind wraps the included
 * layout in its own IncludeRecyclerSwipeBinding, so its list, stateful layout and swipe-refresh
 * views are reached through the include field. The flow matches the other bindings: inflate, then
 * bind, which either builds the object or throws, naming the first missing id. The root must be a
 * LinearLayout.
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
 * Holds the views of R.layout.fragment_trip.
 */
public final class FragmentTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView clear;

  /**
   * Nested binding whose views are searched only inside the view found under R.id.include.
   */
  @NonNull
  public final IncludeRecyclerSwipeBinding include;

  private FragmentTripBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView clear, @NonNull IncludeRecyclerSwipeBinding include) {
    this.rootView = rootView;
    this.add = add;
    this.clear = clear;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when asked, the view is added to the parent separately, so bind
    // gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because the nested bind does its own checks and casts it to
      // FrameLayout.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the nested bind throws naming that
      // view's id, not R.id.include.
      IncludeRecyclerSwipeBinding binding_include = IncludeRecyclerSwipeBinding.bind(include);

      return new FragmentTripBinding((LinearLayout) rootView, add, clear, binding_include);
    }
    // Turns the id left over from the failed lookup into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
