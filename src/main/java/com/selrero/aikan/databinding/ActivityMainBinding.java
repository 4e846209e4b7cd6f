/*
 * Holds the views of activity_main: the bottom RadioGroup, its four RadioButtons and the
 * FrameLayout used as the fragment container, all looked up once by bind. inflate creates the tree
 * and then calls bind, so every instance passes the same ID checks. The fields are final and
 * non-null. The field name fragmetLayout follows the layout ID fragmet_layout.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

/**
 * Binding for activity_main: the fragment container and the bottom RadioGroup with its four tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bottomRg;

  @NonNull
  public final FrameLayout fragmetLayout;

  @NonNull
  public final RadioButton tabRb1;

  @NonNull
  public final RadioButton tabRb2;

  @NonNull
  public final RadioButton tabRb3;

  @NonNull
  public final RadioButton tabRb4;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup bottomRg,
      @NonNull FrameLayout fragmetLayout, @NonNull RadioButton tabRb1, @NonNull RadioButton tabRb2,
      @NonNull RadioButton tabRb3, @NonNull RadioButton tabRb4) {
    this.rootView = rootView;
    this.bottomRg = bottomRg;
    this.fragmetLayout = fragmetLayout;
    this.tabRb1 = tabRb1;
    this.tabRb2 = tabRb2;
    this.tabRb3 = tabRb3;
    this.tabRb4 = tabRb4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the addView below does it only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_rg;
      // findViewById searches every descendant of rootView, so the tabs are found whether or not
      // they sit directly in bottom_rg.
      RadioGroup bottomRg = rootView.findViewById(id);
      if (bottomRg == null) {
        break missingId;
      }

      id = R.id.fragmet_layout;
      FrameLayout fragmetLayout = rootView.findViewById(id);
      if (fragmetLayout == null) {
        break missingId;
      }

      id = R.id.tab_rb1;
      RadioButton tabRb1 = rootView.findViewById(id);
      if (tabRb1 == null) {
        break missingId;
      }

      id = R.id.tab_rb2;
      RadioButton tabRb2 = rootView.findViewById(id);
      if (tabRb2 == null) {
        break missingId;
      }

      id = R.id.tab_rb3;
      RadioButton tabRb3 = rootView.findViewById(id);
      if (tabRb3 == null) {
        break missingId;
      }

      id = R.id.tab_rb4;
      RadioButton tabRb4 = rootView.findViewById(id);
      if (tabRb4 == null) {
        break missingId;
      }

      // The tabs are passed in the order 1 to 4, the same order in which they were looked up.
      return new ActivityMainBinding((LinearLayout) rootView, bottomRg, fragmetLayout, tabRb1,
          tabRb2, tabRb3, tabRb4);
    }
    // Reached only through a break, and the message names the resource of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
