/*
 * Holds typed references to the views of the fragment_weather_layout resource, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds each required child by ID and wraps the nested title block
 * in a TitleLayout2Binding. If any child is absent, it throws with that child's ID, so a returned
 * binding never holds a null view.
 */
package com.selrero.aikan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrero.aikan.R;

public final class FragmentWeatherLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cityTv;

  /**
   * This is the same object as the root, because bind casts rootView itself instead of looking up
   * a child. Anything done to container also affects what getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView qualityTv;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  /**
   * Built by TitleLayout2Binding.bind from the view found under title_layout, so that block's own
   * children are checked there rather than in this class.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  @NonNull
  public final TextView warnTv;

  private FragmentWeatherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView cityTv, @NonNull LinearLayout container,
      @NonNull TextView dateTv, @NonNull TextView qualityTv, @NonNull TextView temperatureTv,
      @NonNull TextView tipsTv1, @NonNull TextView tipsTv2, @NonNull TitleLayout2Binding titleLayout,
      @NonNull TextView warnTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cityTv = cityTv;
    this.container = container;
    this.dateTv = dateTv;
    this.qualityTv = qualityTv;
    this.temperatureTv = temperatureTv;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.titleLayout = titleLayout;
    this.warnTv = warnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params but the inflated root, not the parent, is returned and then attached by hand. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // block. After the block, id names the first absent view in lookup order.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.quality_tv;
      TextView qualityTv = rootView.findViewById(id);
      if (qualityTv == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = rootView.findViewById(id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.tips_tv1;
      TextView tipsTv1 = rootView.findViewById(id);
      if (tipsTv1 == null) {
        break missingId;
      }

      id = R.id.tips_tv2;
      TextView tipsTv2 = rootView.findViewById(id);
      if (tipsTv2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Throws from the nested bind, naming the nested layout's ID, if myView or title_tv is
      // absent inside title_layout.
      TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

      id = R.id.warn_tv;
      TextView warnTv = rootView.findViewById(id);
      if (warnTv == null) {
        break missingId;
      }

      return new FragmentWeatherLayoutBinding((LinearLayout) rootView, adContainer, cityTv,
          container, dateTv, qualityTv, temperatureTv, tipsTv1, tipsTv2, binding_titleLayout,
          warnTv);
    }
    // Reached only through a break. For example, with date_tv absent, id still holds R.id.date_tv
    // and the message ends with that ID's resource name in package:id/date_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
