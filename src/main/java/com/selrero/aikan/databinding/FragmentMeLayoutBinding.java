/*
 * Wraps fragment_me_layout, a LinearLayout root whose children include an amount TextView, a user
 * name TextView, a circular profile image, several LinearLayout and RelativeLayout sections and an
 * included title view. Either inflate overload leads to bind, which takes the root itself as
 * container and looks up every other child by ID in the order of the fields, wrapping the title
 * view with TitleLayout2Binding.bind. The first missing ID aborts the process with a
 * NullPointerException, so a returned binding always has all eleven views and the nested binding
 * set.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout footmarkLayout;

  @NonNull
  public final LinearLayout goldLayout;

  @NonNull
  public final RelativeLayout outloginBtn;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout serviceLayout;

  @NonNull
  public final LinearLayout singleLayout;

  /**
   * Holds the typed binding for the included title view rather than the bare View, so callers
   * reach its children through it.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Twelve arguments matched by position; bind must pass them in this exact order, since several
   * share a type and a swap would still compile but bind the wrong view.
   */
  private FragmentMeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull LinearLayout container, @NonNull LinearLayout footmarkLayout,
      @NonNull LinearLayout goldLayout, @NonNull RelativeLayout outloginBtn,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout serviceLayout,
      @NonNull LinearLayout singleLayout, @NonNull TitleLayout2Binding titleLayout,
      @NonNull TextView userName, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.container = container;
    this.footmarkLayout = footmarkLayout;
    this.goldLayout = goldLayout;
    this.outloginBtn = outloginBtn;
    this.profileImage = profileImage;
    this.serviceLayout = serviceLayout;
    this.singleLayout = singleLayout;
    this.titleLayout = titleLayout;
    this.userName = userName;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below is the only attachment and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, starting with amount_tv and ending with video_layout; only
      // the first missing ID is ever reported.
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      // Taken from the root without a lookup; because this comes after the amount_tv check, a
      // missing amount_tv is reported before a wrong root type would surface as
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.footmark_layout;
      LinearLayout footmarkLayout = rootView.findViewById(id);
      if (footmarkLayout == null) {
        break missingId;
      }

      id = R.id.gold_layout;
      LinearLayout goldLayout = rootView.findViewById(id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.outlogin_btn;
      RelativeLayout outloginBtn = rootView.findViewById(id);
      if (outloginBtn == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The view under profile_image must be a CircleImageView or subclass for this assignment to
      // hold.
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.service_layout;
      RelativeLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.single_layout;
      LinearLayout singleLayout = rootView.findViewById(id);
      if (singleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built before user_name and video_layout are checked, so if either is
      // missing it is discarded when the exception is thrown.
      TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      return new FragmentMeLayoutBinding((LinearLayout) rootView, amountTv, container,
          footmarkLayout, goldLayout, outloginBtn, profileImage, serviceLayout, singleLayout,
          binding_titleLayout, userName, videoLayout);
    }
    // For example, if only user_name is missing, every earlier lookup and the title binding
    // succeed, then id holds R.id.user_name and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
