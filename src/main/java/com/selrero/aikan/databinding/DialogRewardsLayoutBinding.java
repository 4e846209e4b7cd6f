/*
 * Wraps dialog_rewards_layout, a RelativeLayout root holding a FrameLayout ad area, an OK TextView
 * and a TextView for the reward value. Either inflate overload hands the inflated view to bind,
 * which looks up ad_view, ok_btn and reward_val_tv in that order. If all are present it returns a
 * binding with every field set; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class DialogRewardsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rewardValTv;

  private DialogRewardsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adView, @NonNull TextView okBtn, @NonNull TextView rewardValTv) {
    this.rootView = rootView;
    this.adView = adView;
    this.okBtn = okBtn;
    this.rewardValTv = rewardValTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that at most one addView happens, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_rewards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      // If both ok_btn and reward_val_tv were missing, the break at ok_btn means only ok_btn is
      // reported.
      id = R.id.reward_val_tv;
      TextView rewardValTv = rootView.findViewById(id);
      if (rewardValTv == null) {
        break missingId;
      }

      // The RelativeLayout cast must agree with the layout's actual root type, or
      // ClassCastException is thrown after every lookup succeeded.
      return new DialogRewardsLayoutBinding((RelativeLayout) rootView, adView, okBtn, rewardValTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
