/*
 * Wraps custom_restaurant: a LinearLayout root with four TextViews, one ImageView and an
 * AppCompatRatingBar. inflate creates the tree and always passes it to bind, which looks up the
 * six IDs in order address, image, phone, ratingBar, review, title and throws on the first one
 * missing. Callers then read the views through final public fields without further lookups.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.custom_restaurant.
 */
public final class CustomRestaurantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView phone;

  /**
   * Typed as the AppCompat rating bar, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView title;

  private CustomRestaurantBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView image, @NonNull TextView phone, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView review, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.image = image;
    this.phone = phone;
    this.ratingBar = ratingBar;
    this.review = review;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true the inflater would return
    // the parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.custom_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRestaurantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup stops at the first miss, so later views are never searched once one fails.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = rootView.findViewById(id);
      if (review == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several are TextViews
      // and a swap would still compile.
      return new CustomRestaurantBinding((LinearLayout) rootView, address, image, phone, ratingBar,
          review, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
