/*
 * Gives typed access to the cover image and title text of the item_video_layout resource, whose
 * root is a RelativeLayout. Inflating goes through bind, which looks up both children by ID and
 * throws naming the first one not found, so a returned binding holds both views.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class ItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView videoTitleTv;

  private ItemVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImg,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching happens below, so the inflated
    // root itself is what reaches bind.
    View root = inflater.inflate(R.layout.item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cover_img is checked before video_title_tv, so if both are absent the error names cover_img.
    missingId: {
      id = R.id.cover_img;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = rootView.findViewById(id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // If the root view is of any other type, the cast to RelativeLayout throws
      // ClassCastException.
      return new ItemVideoLayoutBinding((RelativeLayout) rootView, coverImg, videoTitleTv);
    }
    // getResourceName turns the numeric ID left in id into a readable package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
