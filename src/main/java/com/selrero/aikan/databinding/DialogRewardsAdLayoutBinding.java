/*
 * Wraps dialog_rewards_ad_layout, a RelativeLayout root holding a FrameLayout ad area, a close
 * TextView and a LinearLayout used as a show-video button. Both inflate overloads funnel into
 * bind, which resolves ad_view, close_btn and show_video_btn in that order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore has all three
 * children set.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class DialogRewardsAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView closeBtn;

  /**
   * Typed as LinearLayout, so the view with ID show_video_btn must be a LinearLayout or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout showVideoBtn;

  private DialogRewardsAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adView, @NonNull TextView closeBtn,
      @NonNull LinearLayout showVideoBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.closeBtn = closeBtn;
    this.showVideoBtn = showVideoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardsAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardsAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below; with attachToParent true and a null parent,
    // that call throws.
    View root = inflater.inflate(R.layout.dialog_rewards_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardsAdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.show_video_btn;
      LinearLayout showVideoBtn = rootView.findViewById(id);
      if (showVideoBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type getRoot returns; a layout with
      // another root type fails here.
      return new DialogRewardsAdLayoutBinding((RelativeLayout) rootView, adView, closeBtn,
          showVideoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
