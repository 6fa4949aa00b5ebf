/*
 * Binds custom_trip, giving a LinearLayout root and typed fields for two ImageViews, image and
 * trip, and two TextViews, move and title. Inflation and binding are separate steps: inflate
 * builds the tree, then bind resolves the four IDs and builds the instance only when all of them
 * exist.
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
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.custom_trip.
 */
public final class CustomTripBinding implements ViewBinding {
  /**
   * Held as the concrete LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView move;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trip;

  private CustomTripBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView move, @NonNull TextView title, @NonNull ImageView trip) {
    this.rootView = rootView;
    this.image = image;
    this.move = move;
    this.title = title;
    this.trip = trip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_trip, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation has already given it layout
      // params from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTripBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all four checks one shared failure exit.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.move;
      TextView move = rootView.findViewById(id);
      if (move == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trip;
      ImageView trip = rootView.findViewById(id);
      if (trip == null) {
        break missingId;
      }

      // Constructed only after the fourth check passes, so no half-filled binding exists.
      return new CustomTripBinding((LinearLayout) rootView, image, move, title, trip);
    }
    // Reached only by a break, with id naming the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
