/*
 * Binds the views of the fragment_more layout to typed fields, so callers reach them without doing
 * their own lookups. The inflate methods build the view tree and pass its root to bind. bind looks
 * up nine required TextViews by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find. getRoot returns the ScrollView that bind cast the root
 * to, so a layout whose root is another type fails there with a ClassCastException.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasalio.bethlehem.R;

/**
 * Holds the views of R.layout.fragment_more.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView FAQ;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView profile;

  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull TextView FAQ,
      @NonNull TextView about, @NonNull TextView aboutApp, @NonNull TextView contactUs,
      @NonNull TextView currency, @NonNull TextView language, @NonNull TextView logout,
      @NonNull TextView name, @NonNull TextView profile) {
    this.rootView = rootView;
    this.FAQ = FAQ;
    this.about = about;
    this.aboutApp = aboutApp;
    this.contactUs = contactUs;
    this.currency = currency;
    this.language = language;
    this.logout = logout;
    this.name = name;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view below. With attach true, LayoutInflater
    // would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.FAQ;
      TextView FAQ = rootView.findViewById(id);
      if (FAQ == null) {
        break missingId;
      }

      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutApp;
      TextView aboutApp = rootView.findViewById(id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.contactUs;
      TextView contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded.
      return new FragmentMoreBinding((ScrollView) rootView, FAQ, about, aboutApp, contactUs,
          currency, language, logout, name, profile);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing logout view
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
