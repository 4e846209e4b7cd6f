/*
 * Turns the activity_gold layout into views: inflate creates the tree and hands its root to bind.
 * bind finds each required child by ID and keeps them in final fields. Any missing view ends in an
 * exception, so a built instance never holds a null field. The included title layout is kept as a
 * TitleLayoutBinding rather than as a bare view.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

/**
 * Binding for activity_gold. titleLayout wraps the included title_layout; the three actions are
 * Buttons.
 */
public final class ActivityGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final Button convertBtn;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final Button txRecordsBtn;

  @NonNull
  public final Button withdrawBtn;

  private ActivityGoldBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull Button convertBtn, @NonNull TextView goldTv, @NonNull TitleLayoutBinding titleLayout,
      @NonNull Button txRecordsBtn, @NonNull Button withdrawBtn) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.convertBtn = convertBtn;
    this.goldTv = goldTv;
    this.titleLayout = titleLayout;
    this.txRecordsBtn = txRecordsBtn;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the XML root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the layout root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_gold, parent, false);
    // A caller passing true must also pass a parent; a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.convert_btn;
      Button convertBtn = rootView.findViewById(id);
      if (convertBtn == null) {
        break missingId;
      }

      id = R.id.gold_tv;
      TextView goldTv = rootView.findViewById(id);
      if (goldTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The include is found as a plain View and then wrapped by TitleLayoutBinding.bind, so the
      // field holds a binding, not the view.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tx_records_btn;
      Button txRecordsBtn = rootView.findViewById(id);
      if (txRecordsBtn == null) {
        break missingId;
      }

      id = R.id.withdraw_btn;
      Button withdrawBtn = rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityGoldBinding((LinearLayout) rootView, amountTv, convertBtn, goldTv,
          binding_titleLayout, txRecordsBtn, withdrawBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // withdraw_btn is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
