/*
 * Wraps fragment_home_layout, a LinearLayout root that holds a SmartRefreshLayout and a
 * RecyclerView. Either inflate overload passes the inflated view to bind, which takes the root
 * itself as the container field and then looks up refreshLayout and video_list by ID. A returned
 * binding has all fields set; a missing child ends in a NullPointerException naming that ID.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root view; it is not looked up by ID, so it can never be the
   * cause of the missing-view exception.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoList;

  private FragmentHomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation; the optional addView afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taken straight from the root without a lookup; this cast runs before any check, so a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      // The layout must declare a SmartRefreshLayout or subclass under this ID, or the typed
      // assignment throws ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      return new FragmentHomeLayoutBinding((LinearLayout) rootView, container, refreshLayout,
          videoList);
    }
    // For example, a missing video_list leaves id at R.id.video_list, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
