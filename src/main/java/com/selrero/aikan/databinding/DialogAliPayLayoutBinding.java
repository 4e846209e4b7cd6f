/*
 * Wraps the dialog_ali_pay_layout layout, exposing its LinearLayout root, three EditText fields
 * for account, name and phone, and two TextView buttons. Either inflate overload hands the
 * inflated view to bind, which checks account_et, cancel_btn, confirm_btn, name_et and phone_et in
 * that order. A binding is returned only when all five are found; otherwise the first missing ID
 * ends the lookup and is reported in a NullPointerException.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class DialogAliPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  /**
   * Private and called only from bind, after each view has been found non-null, so the non-null
   * annotations on the fields hold.
   */
  private DialogAliPayLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEt,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull EditText nameEt,
      @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAliPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAliPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout parameters; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_ali_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAliPayLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_et;
      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      EditText accountEt = rootView.findViewById(id);
      if (accountEt == null) {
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

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      return new DialogAliPayLayoutBinding((LinearLayout) rootView, accountEt, cancelBtn,
          confirmBtn, nameEt, phoneEt);
    }
    // If, for example, name_et is absent, id still holds R.id.name_et when control leaves the
    // block, so the message names that ID and the phone_et check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
