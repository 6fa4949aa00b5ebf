/*
 * Gives typed access to the views of the activity_page layout. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind, which looks up each required id in
 * a fixed order and wraps the appbar in its own ContentAppBarBackBinding. The first id not found
 * ends the lookup and is reported by resource name in a NullPointerException; otherwise every view
 * is stored in final fields and getRoot returns the outer LinearLayout.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;
import com.mrq.library.stateful.StatefulLayout;

/**
 * Holds the views of R.layout.activity_page.
 */
public final class ActivityPageBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView hotels;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout pages;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView restaurants;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private ActivityPageBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull ImageView calender,
      @NonNull LinearLayout container, @NonNull ImageView favorite, @NonNull TextView hotels,
      @NonNull ImageView image, @NonNull LinearLayout pages, @NonNull LinearLayout parent,
      @NonNull TextView restaurants, @NonNull StatefulLayout statefulLayout,
      @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.calender = calender;
    this.container = container;
    this.favorite = favorite;
    this.hotels = hotels;
    this.image = image;
    this.pages = pages;
    this.parent = parent;
    this.restaurants = restaurants;
    this.statefulLayout = statefulLayout;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not turned into layout params at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, because attaching here would return
    // the parent instead of the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.activity_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Binding the appbar also requires its imgBack child; if that is missing, the nested bind
      // throws.
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.calender;
      ImageView calender = rootView.findViewById(id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.hotels;
      TextView hotels = rootView.findViewById(id);
      if (hotels == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pages;
      LinearLayout pages = rootView.findViewById(id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.parent;
      // This parent is the view with id parent inside the layout, distinct from the ViewGroup
      // passed to inflate.
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.restaurants;
      TextView restaurants = rootView.findViewById(id);
      if (restaurants == null) {
        break missingId;
      }

      id = R.id.statefulLayout;
      StatefulLayout statefulLayout = rootView.findViewById(id);
      if (statefulLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityPageBinding((LinearLayout) rootView, binding_appbar, calender, container,
          favorite, hotels, image, pages, parent, restaurants, statefulLayout, title, webView);
    }
    // Turns the numeric id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
