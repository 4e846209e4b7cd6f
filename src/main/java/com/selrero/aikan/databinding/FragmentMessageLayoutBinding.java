/*
 * Wraps fragment_message_layout, a LinearLayout root with a FrameLayout ad container and an
 * included title view. Either inflate overload hands the inflated view to bind, which looks up
 * ad_container, takes the root itself as container and wraps the title view with
 * TitleLayout2Binding.bind. A returned binding has all fields set; a missing ad_container or
 * title_layout ends in a NullPointerException naming that ID.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class FragmentMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The same object as the root view, exposed under a second name; bind never looks it up by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  private FragmentMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout container,
      @NonNull TitleLayout2Binding titleLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.container = container;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached, and the optional addView is the only attachment; a null
    // parent there throws.
    View root = inflater.inflate(R.layout.fragment_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // Cast before the title lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if title_layout is missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included view in its own typed binding so the title's children are reached
      // through titleLayout instead of separate lookups here.
      TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

      return new FragmentMessageLayoutBinding((LinearLayout) rootView, adContainer, container,
          binding_titleLayout);
    }
    // If ad_container is absent, id still holds R.id.ad_container, and its resource name becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
