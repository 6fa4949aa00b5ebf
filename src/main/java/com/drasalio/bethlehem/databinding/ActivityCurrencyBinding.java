/*
 * Wraps the activity_currency layout. The two inflate methods build the view tree and pass its
 * root to bind. bind looks up the app bar, the eur and usd text views, an inner LinearLayout with
 * id parent and a StatefulLayout, and stores them in final fields. The app bar is wrapped in turn
 * by ContentAppBarBackBinding.bind. If an id cannot be found, bind throws a NullPointerException
 * naming it, so a caller gets either every field non-null or no object at all.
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
import com.mrq.library.stateful.StatefulLayout;

public final class ActivityCurrencyBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, which matches the cast bind applies to the root it
   * is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentAppBarBackBinding appbar;

  @NonNull
  public final TextView eur;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final TextView usd;

  private ActivityCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ContentAppBarBackBinding appbar, @NonNull TextView eur,
      @NonNull LinearLayout parent, @NonNull StatefulLayout statefulLayout,
      @NonNull TextView usd) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.eur = eur;
    this.parent = parent;
    this.statefulLayout = statefulLayout;
    this.usd = usd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException;
   * the one-argument overload always passes null and false.
   */
  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view; the view is added below only when asked.
    View root = inflater.inflate(R.layout.activity_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      ContentAppBarBackBinding binding_appbar = ContentAppBarBackBinding.bind(appbar);

      id = R.id.eur;
      TextView eur = rootView.findViewById(id);
      if (eur == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.statefulLayout;
      StatefulLayout statefulLayout = rootView.findViewById(id);
      if (statefulLayout == null) {
        break missingId;
      }

      id = R.id.usd;
      TextView usd = rootView.findViewById(id);
      if (usd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityCurrencyBinding((LinearLayout) rootView, binding_appbar, eur, parent,
          statefulLayout, usd);
    }
    // getResourceName gives the full name, of the form package:id/eur when eur is the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
