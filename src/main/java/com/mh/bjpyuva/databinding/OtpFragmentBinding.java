/*
 * Binds otp_fragment: a LinearLayout root with four TextViews, an OTP entry view, a ProgressBar
 * and an AppCompatButton. Both inflate methods and bind produce the holder the same way: bind
 * resolves the seven children in a fixed order and builds the holder only if every one is found,
 * otherwise it throws naming the first one missing.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.bjpyuva.R;
import com.mukesh.mukeshotpview.mukeshOtpView.MukeshOtpView;

public final class OtpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeNo;

  /**
   * In this layout, mobileNo is a plain TextView, while in mobile_number_layout the same ID names
   * a TextInputLayout. Each binding looks only inside its own root, so the two never collide.
   */
  @NonNull
  public final TextView mobileNo;

  /**
   * The OTP entry view is a custom View class, so the layout must declare this ID with exactly
   * that class for the typed lookup to succeed.
   */
  @NonNull
  public final MukeshOtpView otpView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sendOTPTxt;

  @NonNull
  public final TextView timeOut;

  @NonNull
  public final AppCompatButton verifyOtp;

  private OtpFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView changeNo,
      @NonNull TextView mobileNo, @NonNull MukeshOtpView otpView,
      @NonNull ProgressBar progressBar, @NonNull TextView sendOTPTxt, @NonNull TextView timeOut,
      @NonNull AppCompatButton verifyOtp) {
    this.rootView = rootView;
    this.changeNo = changeNo;
    this.mobileNo = mobileNo;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.sendOTPTxt = sendOTPTxt;
    this.timeOut = timeOut;
    this.verifyOtp = verifyOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root receives no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the LinearLayout root instead of the
    // parent. This root is what bind casts and stores.
    View root = inflater.inflate(R.layout.otp_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.changeNo;
      TextView changeNo = ViewBindings.findChildViewById(rootView, id);
      if (changeNo == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.otpView;
      // Like every other lookup in bind, this one returns null only when no descendant of the root
      // has this ID; a view of the wrong class throws ClassCastException instead of exiting the
      // block.
      MukeshOtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendOTPTxt;
      TextView sendOTPTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendOTPTxt == null) {
        break missingId;
      }

      id = R.id.timeOut;
      TextView timeOut = ViewBindings.findChildViewById(rootView, id);
      if (timeOut == null) {
        break missingId;
      }

      id = R.id.verifyOtp;
      AppCompatButton verifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtp == null) {
        break missingId;
      }

      // All seven children are known to be non-null here. The root is stored as the LinearLayout
      // that getRoot returns.
      return new OtpFragmentBinding((LinearLayout) rootView, changeNo, mobileNo, otpView,
          progressBar, sendOTPTxt, timeOut, verifyOtp);
    }
    // If changeNo and verifyOtp are both absent, only changeNo is reported, because it is the
    // first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
