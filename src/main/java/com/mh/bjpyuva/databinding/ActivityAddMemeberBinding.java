/*
 * Binds the inflated add-member layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up each required child by id and either wraps them all or throws, naming
 * the first one absent. The root must be a CoordinatorLayout, since bind casts it. Fields are set
 * once in the private constructor, so callers get a binding only through inflate or bind.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mh.bjpyuva.R;
import com.msa.dateedittext.DateEditText;

/**
 * View binding for R.layout.activity_add_memeber: the member form with its yuva number lookup.
 */
public final class ActivityAddMemeberBinding implements ViewBinding {
  /**
   * The layout's top view, reached through getRoot rather than as a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final TextInputLayout address;

  @NonNull
  public final TextInputLayout boothNo;

  @NonNull
  public final ProgressBar checkingProgress;

  @NonNull
  public final TextInputLayout dob;

  /**
   * The editor inside the dob layout, bound on its own with its DateEditText type rather than
   * reached through the layout.
   */
  @NonNull
  public final DateEditText dobEdit;

  @NonNull
  public final TextInputLayout mobileNo;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final AppCompatImageView profilePic;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextInputLayout yuvaNo;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityAddMemeberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton add, @NonNull TextInputLayout address,
      @NonNull TextInputLayout boothNo, @NonNull ProgressBar checkingProgress,
      @NonNull TextInputLayout dob, @NonNull DateEditText dobEdit,
      @NonNull TextInputLayout mobileNo, @NonNull TextInputLayout name,
      @NonNull AppCompatImageView profilePic, @NonNull Toolbar toolBar,
      @NonNull TextInputLayout yuvaNo) {
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.boothNo = boothNo;
    this.checkingProgress = checkingProgress;
    this.dob = dob;
    this.dobEdit = dobEdit;
    this.mobileNo = mobileNo;
    this.name = name;
    this.profilePic = profilePic;
    this.toolBar = toolBar;
    this.yuvaNo = yuvaNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view the layout root
    // itself, not the parent, so bind sees the CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_add_memeber, parent, false);
    // parent must be non-null when attachToParent is true, or addView on it throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemeberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Checks run in a fixed order, so with several views absent the error names the first of them
    // in this sequence; id always holds the last id tried.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      TextInputLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.boothNo;
      TextInputLayout boothNo = ViewBindings.findChildViewById(rootView, id);
      if (boothNo == null) {
        break missingId;
      }

      id = R.id.checkingProgress;
      ProgressBar checkingProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkingProgress == null) {
        break missingId;
      }

      id = R.id.dob;
      TextInputLayout dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dobEdit;
      DateEditText dobEdit = ViewBindings.findChildViewById(rootView, id);
      if (dobEdit == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextInputLayout mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profilePic;
      AppCompatImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.yuvaNo;
      TextInputLayout yuvaNo = ViewBindings.findChildViewById(rootView, id);
      if (yuvaNo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityAddMemeberBinding((CoordinatorLayout) rootView, add, address, boothNo,
          checkingProgress, dob, dobEdit, mobileNo, name, profilePic, toolBar, yuvaNo);
    }
    // getResourceName turns the int id back into its full resource name for the message, one
    // ending in id/yuvaNo when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops one of these ids fails here at bind time instead of leaving a null in a
    // field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
