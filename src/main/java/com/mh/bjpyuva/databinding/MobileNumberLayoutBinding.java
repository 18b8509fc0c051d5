/*
 * Binds mobile_number_layout, a LinearLayout holding one TextInputLayout and one AppCompatButton.
 * Both inflate methods hand the new root to bind, which finds the two children in order and throws
 * if either is absent.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mh.bjpyuva.R;

public final class MobileNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the TextInputLayout is bound, not the text field inside it. Reading or setting the typed
   * number goes through the layout's getEditText, which may return null if it wraps no EditText.
   */
  @NonNull
  public final TextInputLayout mobileNo;

  @NonNull
  public final AppCompatButton sendOTP;

  private MobileNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout mobileNo, @NonNull AppCompatButton sendOTP) {
    this.rootView = rootView;
    this.mobileNo = mobileNo;
    this.sendOTP = sendOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as this layout's LinearLayout, which bind needs
    // as its root. The parent is added to by hand only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.mobile_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.mobileNo;
      TextInputLayout mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.sendOTP;
      AppCompatButton sendOTP = ViewBindings.findChildViewById(rootView, id);
      if (sendOTP == null) {
        break missingId;
      }

      // At this point mobileNo and sendOTP are both non-null. The cast throws ClassCastException
      // if the view given to bind is not a LinearLayout.
      return new MobileNumberLayoutBinding((LinearLayout) rootView, mobileNo, sendOTP);
    }
    // For example, a layout that has mobileNo but lacks sendOTP fails the second lookup, and the
    // message ends with a name of the form package:id/sendOTP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
