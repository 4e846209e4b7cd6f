/*
 * Exposes the single FrameLayout inside the player_activity_shortvideo layout, which sits under a
 * RelativeLayout root. inflate hands the inflated root to bind, which finds player_frame_layout by
 * ID or throws with that ID's resource name.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class PlayerActivityShortvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout playerFrameLayout;

  private PlayerActivityShortvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout playerFrameLayout) {
    this.rootView = rootView;
    this.playerFrameLayout = playerFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityShortvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityShortvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params and the returned view is
    // the layout's own root. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.player_activity_shortvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityShortvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child the block has one exit: a missing player_frame_layout breaks here,
    // leaving id set for the message.
    missingId: {
      id = R.id.player_frame_layout;
      FrameLayout playerFrameLayout = rootView.findViewById(id);
      if (playerFrameLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PlayerActivityShortvideoBinding((RelativeLayout) rootView, playerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
