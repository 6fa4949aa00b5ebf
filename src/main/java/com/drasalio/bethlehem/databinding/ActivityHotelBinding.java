/*
 * Wraps the activity_hotel layout: a search field, submit and type buttons, a back-style app bar
 * and an included section with id include. bind resolves the ids in order. It turns the two
 * included sections into their own binding objects by calling ContentAppBarBackBinding.bind and
 * IncludeRecyclerSwipeBinding.bind on the views it finds. A missing id stops bind with a
 * NullPointerException naming it, and no ActivityHotelBinding is created.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

public final class ActivityHotelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  /**
   * Wraps the view with id include, so its children are reached through this binding's own fields
   * rather than through this class.
   */
  @NonNull
  public final IncludeRecyclerSwipeBinding include;

  @NonNull
  public final EditText search;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatButton type;

  private ActivityHotelBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull IncludeRecyclerSwipeBinding include,
      @NonNull EditText search, @NonNull AppCompatButton submit, @NonNull AppCompatButton type) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.include = include;
    this.search = search;
    this.submit = submit;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater. When attachToParent
   * is true, parent must be non-null.
   */
  @NonNull
  public static ActivityHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound before search, submit and type are looked up.
      IncludeRecyclerSwipeBinding binding_include = IncludeRecyclerSwipeBinding.bind(include);

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatButton type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      return new ActivityHotelBinding((LinearLayout) rootView, binding_appbar, binding_include,
          search, submit, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
