/*
 * Binds the activity_splash_screen layout to typed fields: its RelativeLayout root, three buttons,
 * an image and a text view. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the five ids in order, throws on the first one absent, and otherwise builds an
 * instance whose fields are all non-null.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mh.bjpyuva.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialButton complaintBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView notice;

  @NonNull
  public final MaterialButton profileBtn;

  /**
   * Private, so every instance comes from bind after all five lookups succeeded.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btn,
      @NonNull MaterialButton complaintBtn, @NonNull ImageView logo, @NonNull TextView notice,
      @NonNull MaterialButton profileBtn) {
    this.rootView = rootView;
    this.btn = btn;
    this.complaintBtn = complaintBtn;
    this.logo = logo;
    this.notice = notice;
    this.profileBtn = profileBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; parent, when given, only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The order btn, complaintBtn, logo, notice, profileBtn decides which id is reported when
    // several are missing: the first in that order.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.complaintBtn;
      MaterialButton complaintBtn = ViewBindings.findChildViewById(rootView, id);
      if (complaintBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.profileBtn;
      MaterialButton profileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      // Requires a RelativeLayout root tag; another class throws ClassCastException.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, btn, complaintBtn, logo,
          notice, profileBtn);
    }
    // id still holds the failed lookup, which is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
