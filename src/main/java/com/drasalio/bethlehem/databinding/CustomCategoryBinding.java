/*
 * Turns the custom_category layout into an object with typed references to its root LinearLayout,
 * two FrameLayouts, three ImageViews and a TextView. The inflate overloads create the view tree
 * and hand it to bind, which resolves the six IDs in a fixed order and stops at the first one
 * absent. Only a fully resolved tree yields an instance, so all six public fields are filled.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.custom_category.
 */
public final class CustomCategoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aCalender;

  @NonNull
  public final FrameLayout aFavorite;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private CustomCategoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aCalender,
      @NonNull FrameLayout aFavorite, @NonNull ImageView calender, @NonNull ImageView favorite,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.aCalender = aCalender;
    this.aFavorite = aFavorite;
    this.calender = calender;
    this.favorite = favorite;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCategoryBinding bind(@NonNull View rootView) {
    // Set again before each lookup, so after a break it holds the first missing ID; with aCalender
    // and title both absent, only aCalender is reported.
    int id;
    missingId: {
      id = R.id.aCalender;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth below it.
      FrameLayout aCalender = rootView.findViewById(id);
      if (aCalender == null) {
        break missingId;
      }

      id = R.id.aFavorite;
      FrameLayout aFavorite = rootView.findViewById(id);
      if (aFavorite == null) {
        break missingId;
      }

      id = R.id.calender;
      ImageView calender = rootView.findViewById(id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new CustomCategoryBinding((LinearLayout) rootView, aCalender, aFavorite, calender,
          favorite, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Binding never returns null; a layout lacking one of these views surfaces only as this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
