/*
 * Binds the title_layout2 resource, a LinearLayout root holding myView and title_tv. It is built
 * either through inflate or by FragmentWeatherLayoutBinding.bind, which passes in the view found
 * under title_layout. In both cases bind resolves the two children and throws with the first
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

public final class TitleLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View myView;

  @NonNull
  public final TextView titleTv;

  private TitleLayout2Binding(@NonNull LinearLayout rootView, @NonNull View myView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.myView = myView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // myView is checked before title_tv, so when both are absent the error names myView.
    missingId: {
      id = R.id.myView;
      View myView = rootView.findViewById(id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The passed view must itself be a LinearLayout. For an included title block, that is the
      // included root, not the outer fragment layout.
      return new TitleLayout2Binding((LinearLayout) rootView, myView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
