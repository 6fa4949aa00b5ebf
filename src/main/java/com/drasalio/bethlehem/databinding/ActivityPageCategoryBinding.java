/*
 * Collects the views of the activity_page_category layout into one object so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which checks the required ids one by one,
 * starting with the appbar that is bound as a nested ContentAppBarBackBinding. A missing id stops
 * the checks and throws a NullPointerException naming it; a complete layout yields an instance
 * whose final fields hold every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;
import com.mrq.library.stateful.StatefulLayout;

/**
 * Holds the views of R.layout.activity_page_category.
 */
public final class ActivityPageCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatefulLayout statefulLayoutParent;

  @NonNull
  public final TextView title;

  private ActivityPageCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull TextView description,
      @NonNull TextView empty, @NonNull ImageView image, @NonNull LinearLayout parent,
      @NonNull RecyclerView recyclerView, @NonNull StatefulLayout statefulLayoutParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.description = description;
    this.empty = empty;
    this.image = image;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.statefulLayoutParent = statefulLayoutParent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's root; the parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.activity_page_category, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every break jumps past the return to the error code below.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind throws on its own if the appbar lacks imgBack.
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.parent;
      // This parent is the view with id parent in the layout, not the ViewGroup given to inflate.
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statefulLayoutParent;
      StatefulLayout statefulLayoutParent = rootView.findViewById(id);
      if (statefulLayoutParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityPageCategoryBinding((LinearLayout) rootView, binding_appbar, description,
          empty, image, parent, recyclerView, statefulLayoutParent, title);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
