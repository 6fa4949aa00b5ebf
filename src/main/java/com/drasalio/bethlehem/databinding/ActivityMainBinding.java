/*
 * Wraps the activity_main layout, whose root is a RelativeLayout holding a search-style app bar, a
 * BottomNavigationView and a FrameLayout with id main_frame. inflate builds the tree and passes
 * its root to bind. bind looks up the three ids in order and binds the app bar through
 * ContentAppBarSearchBinding. It throws NullPointerException with the resource name of the first
 * id it cannot find.
 */
package com.drasalio.bethlehem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasalio.bethlehem.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root here is a RelativeLayout, so getRoot and the cast in bind
   * use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentAppBarSearchBinding appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainFrame;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentAppBarSearchBinding appbar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      ContentAppBarSearchBinding binding_appbar = ContentAppBarSearchBinding.bind(appbar);

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The layout id main_frame is stored in the camel-case field mainFrame.
      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, binding_appbar, bottomNavigation,
          mainFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
