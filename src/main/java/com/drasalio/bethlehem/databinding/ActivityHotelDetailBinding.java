/*
 * Wraps the activity_hotel_detail layout: text views for address, hours, phone, review and title,
 * an image, a rating bar, a FragmentContainerView with id map, and a back-style app bar. inflate
 * creates the tree from the layout and always finishes in bind. bind finds the nine child views by
 * id in alphabetical order of their ids, binds the app bar through ContentAppBarBackBinding, and
 * passes them all to the private constructor. The first id not found is turned into its resource
 * name and thrown as a NullPointerException, so a returned object never holds a null field.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

public final class ActivityHotelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final TextView hours;

  @NonNull
  public final ImageView image;

  /**
   * Holds only the container view; whatever fragment it shows is not reachable through this class.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView phone;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView title;

  /**
   * Parameter order follows the field order, with the root first. Five parameters share the
   * TextView type, so bind must pass them in exactly this order.
   */
  private ActivityHotelDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ContentAppBarBackBinding appbar, @NonNull TextView hours, @NonNull ImageView image,
      @NonNull FragmentContainerView map, @NonNull TextView phone,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView review, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.appbar = appbar;
    this.hours = hours;
    this.image = image;
    this.map = map;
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
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // Looked up as a plain View because the field keeps the ContentAppBarBackBinding built from
      // it, not the view itself.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.hours;
      TextView hours = rootView.findViewById(id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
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

      return new ActivityHotelDetailBinding((LinearLayout) rootView, address, binding_appbar, hours,
          image, map, phone, ratingBar, review, title);
    }
    // If hours is missing, for example, the message reads Missing required view with ID: followed
    // by the package:id/hours name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
