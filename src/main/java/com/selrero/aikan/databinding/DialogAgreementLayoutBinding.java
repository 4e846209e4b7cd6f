/*
 * Wraps the dialog_agreement_layout layout, giving typed access to its LinearLayout root and three
 * TextViews: an agreement text and two buttons. Either inflate overload passes the new view to
 * bind, which resolves agr_tv, cancel_btn and confirm_btn in that order and stops at the first one
 * not found. Callers therefore get either a fully populated binding or an exception naming the
 * missing ID.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class DialogAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agrTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  private DialogAgreementLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agrTv,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn) {
    this.rootView = rootView;
    this.agrTv = agrTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to inflate without attaching lets it supply layout parameters for the root;
    // attachment, if requested, happens once through addView.
    View root = inflater.inflate(R.layout.dialog_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agr_tv;
      TextView agrTv = rootView.findViewById(id);
      if (agrTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new DialogAgreementLayoutBinding((LinearLayout) rootView, agrTv, cancelBtn,
          confirmBtn);
    }
    // getResourceName yields the package:type/entry form, so a missing cancel_btn is reported by
    // name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
