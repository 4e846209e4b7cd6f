/*
 * Holds the views of activity_video_info: the SmartRefreshLayout and the SuperShortVideoView.
 * inflate creates the tree and calls bind. bind looks up both views by ID and throws a
 * NullPointerException naming the first one missing. Both fields are final and set once in the
 * private constructor.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.player.demo.shortvideo.view.SuperShortVideoView;

/**
 * Binding for activity_video_info: the refresh layout and the short video view it wraps.
 */
public final class ActivityVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SuperShortVideoView superShortVideo;

  private ActivityVideoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SuperShortVideoView superShortVideo) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.superShortVideo = superShortVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attaching is requested it happens through the explicit addView, so
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // The refresh layout's ID is the camel-case refreshLayout, while the video's is snake case;
      // each field name follows its ID.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.super_short_video;
      SuperShortVideoView superShortVideo = rootView.findViewById(id);
      if (superShortVideo == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that the layout's root element is one.
      return new ActivityVideoInfoBinding((LinearLayout) rootView, refreshLayout, superShortVideo);
    }
    // Only a failed lookup reaches this line, and the exception message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
