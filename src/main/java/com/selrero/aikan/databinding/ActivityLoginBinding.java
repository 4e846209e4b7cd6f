/*
 * Holds the views of activity_login in final fields: the two EditTexts, the login Button, the
 * agreement CheckBox, the LinearLayout row and two TextViews. bind checks their IDs from login_btn
 * to user_tv and stops at the first one absent from the tree. Fields are set only through the
 * private constructor, so a returned binding always has all seven views.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

/**
 * Binding for activity_login: the phone and password inputs, the login button and the agreement
 * row with its checkbox and two links.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final CheckBox policyCb;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TextView userTv;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull EditText passwordEt, @NonNull EditText phoneEt, @NonNull CheckBox policyCb,
      @NonNull LinearLayout policyLayout, @NonNull TextView policyTv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.policyCb = policyCb;
    this.policyLayout = policyLayout;
    this.policyTv = policyTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent null and attach false: the root is built standalone, for a caller such as
    // setContentView to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is left to the addView below, so the returned
    // View is the layout root either way.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.policy_cb;
      CheckBox policyCb = rootView.findViewById(id);
      if (policyCb == null) {
        break missingId;
      }

      id = R.id.policy_layout;
      // The row is looked up like the leaf views, so a layout without policy_layout fails even if
      // its children exist.
      LinearLayout policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = rootView.findViewById(id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.user_tv;
      TextView userTv = rootView.findViewById(id);
      if (userTv == null) {
        break missingId;
      }

      // A cast failure here means the layout's root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, loginBtn, passwordEt, phoneEt,
          policyCb, policyLayout, policyTv, userTv);
    }
    // id still holds the ID that failed, e.g. a missing user_tv makes the message end with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
