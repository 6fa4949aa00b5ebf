/*
 * Inflates or binds content_app_bar_search and keeps its LinearLayout root plus the TextView with
 * the search ID. Every path to an instance passes through bind, so the search field is non-null
 * once construction succeeds.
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
 * Holds the views of R.layout.content_app_bar_search.
 */
public final class ContentAppBarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView search;

  private ContentAppBarSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAppBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAppBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_app_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAppBarSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to the error path with id still set to the view
    // that was sought.
    missingId: {
      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContentAppBarSearchBinding((LinearLayout) rootView, search);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
