/*
 * Gives typed, non-null references to thirty-four views of the activity_main layout, so callers
 * need no findViewById calls or casts. Both inflate overloads inflate the layout and then hand its
 * root to bind. bind can also be called directly on a root inflated elsewhere. bind looks up each
 * id under the root in a fixed order and throws at the first id it cannot find; otherwise it
 * passes the root and all views to the private constructor. The resulting object never changes:
 * every field is final and set once, and getRoot returns the root that was bound.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mh.bjpyuva.R;
import com.msa.dateedittext.DateEditText;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed CoordinatorLayout because bind
   * casts the bound root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same order, sorted by id
   * name. Many neighbours share the type TextInputLayout, so the positional constructor call would
   * still compile if two arguments were swapped, yet each field would then hold the other view.
   * Adding or removing a view means changing all three places together.
   */
  @NonNull
  public final DateEditText bDate;

  @NonNull
  public final TextInputLayout bDateText;

  @NonNull
  public final TextInputLayout bloodGrp;

  @NonNull
  public final TextInputEditText bloodGrpName;

  @NonNull
  public final TextInputLayout boothNo;

  @NonNull
  public final TextInputLayout categoryInput;

  @NonNull
  public final TextInputEditText categoryName;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputLayout currentDesignation;

  @NonNull
  public final TextInputLayout designation;

  @NonNull
  public final TextInputLayout educationInput;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputLayout facebookUrl;

  @NonNull
  public final CheckBox facebookUrlCheck;

  @NonNull
  public final TextInputLayout grampanchayatWardNo;

  @NonNull
  public final CheckBox instaCheck;

  @NonNull
  public final TextInputLayout instagramUrl;

  @NonNull
  public final TextInputLayout middleName;

  @NonNull
  public final TextInputLayout mobileNo;

  @NonNull
  public final TextInputLayout nameTxt;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final AppCompatImageView profilePic;

  @NonNull
  public final CheckBox sameWhatUpNo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextInputLayout surnameName;

  @NonNull
  public final TextInputLayout talukaName;

  @NonNull
  public final TextInputEditText talukaNameEdit;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CheckBox twitterCheck;

  @NonNull
  public final TextInputLayout twitterUrl;

  @NonNull
  public final TextInputLayout villageName;

  @NonNull
  public final TextInputEditText villageNameEdit;

  @NonNull
  public final TextInputLayout whatAppsNo;

  /**
   * Private, so bind is the only way to build an instance, and the non-null promise of every field
   * rests on the checks bind makes before calling it.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull DateEditText bDate,
      @NonNull TextInputLayout bDateText, @NonNull TextInputLayout bloodGrp,
      @NonNull TextInputEditText bloodGrpName, @NonNull TextInputLayout boothNo,
      @NonNull TextInputLayout categoryInput, @NonNull TextInputEditText categoryName,
      @NonNull FrameLayout container, @NonNull TextInputLayout currentDesignation,
      @NonNull TextInputLayout designation, @NonNull TextInputLayout educationInput,
      @NonNull TextInputLayout emailInput, @NonNull TextInputLayout facebookUrl,
      @NonNull CheckBox facebookUrlCheck, @NonNull TextInputLayout grampanchayatWardNo,
      @NonNull CheckBox instaCheck, @NonNull TextInputLayout instagramUrl,
      @NonNull TextInputLayout middleName, @NonNull TextInputLayout mobileNo,
      @NonNull TextInputLayout nameTxt, @NonNull TextView photoLabel,
      @NonNull AppCompatImageView profilePic, @NonNull CheckBox sameWhatUpNo,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton submit,
      @NonNull TextInputLayout surnameName, @NonNull TextInputLayout talukaName,
      @NonNull TextInputEditText talukaNameEdit, @NonNull Toolbar toolBar,
      @NonNull CheckBox twitterCheck, @NonNull TextInputLayout twitterUrl,
      @NonNull TextInputLayout villageName, @NonNull TextInputEditText villageNameEdit,
      @NonNull TextInputLayout whatAppsNo) {
    // Each argument is stored as given, with no check here.
    this.rootView = rootView;
    this.bDate = bDate;
    this.bDateText = bDateText;
    this.bloodGrp = bloodGrp;
    this.bloodGrpName = bloodGrpName;
    this.boothNo = boothNo;
    this.categoryInput = categoryInput;
    this.categoryName = categoryName;
    this.container = container;
    this.currentDesignation = currentDesignation;
    this.designation = designation;
    this.educationInput = educationInput;
    this.emailInput = emailInput;
    this.facebookUrl = facebookUrl;
    this.facebookUrlCheck = facebookUrlCheck;
    this.grampanchayatWardNo = grampanchayatWardNo;
    this.instaCheck = instaCheck;
    this.instagramUrl = instagramUrl;
    this.middleName = middleName;
    this.mobileNo = mobileNo;
    this.nameTxt = nameTxt;
    this.photoLabel = photoLabel;
    this.profilePic = profilePic;
    this.sameWhatUpNo = sameWhatUpNo;
    this.scrollView = scrollView;
    this.submit = submit;
    this.surnameName = surnameName;
    this.talukaName = talukaName;
    this.talukaNameEdit = talukaNameEdit;
    this.toolBar = toolBar;
    this.twitterCheck = twitterCheck;
    this.twitterUrl = twitterUrl;
    this.villageName = villageName;
    this.villageNameEdit = villageNameEdit;
    this.whatAppsNo = whatAppsNo;
  }

  /**
   * Returns the concrete CoordinatorLayout type, a covariant override of the interface method, so
   * callers get the root's layout class without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build LayoutParams for the root, so layout_ attributes
   * on the root tag are dropped and the root is attached nowhere; the caller must place it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false while still passing parent. The parent lets the
    // inflater build LayoutParams for the root from its layout_ attributes, and false makes
    // inflate return the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attachment, so if one fails, the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself. It
   * returns null when rootView is not a ViewGroup, in which case the first lookup already fails.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups stop at the first miss, so only one id is reported even if several are absent. With
    // bloodGrp and submit both missing, id still holds R.id.bloodGrp when the block is left, the
    // message names bloodGrp, and submit is never searched.
    missingId: {
      id = R.id.bDate;
      // The result is cast to the local's type on assignment, so a view that has this id but
      // another class throws ClassCastException here instead of the missing-view error.
      DateEditText bDate = ViewBindings.findChildViewById(rootView, id);
      if (bDate == null) {
        break missingId;
      }

      id = R.id.bDateText;
      TextInputLayout bDateText = ViewBindings.findChildViewById(rootView, id);
      if (bDateText == null) {
        break missingId;
      }

      id = R.id.bloodGrp;
      TextInputLayout bloodGrp = ViewBindings.findChildViewById(rootView, id);
      if (bloodGrp == null) {
        break missingId;
      }

      id = R.id.bloodGrpName;
      TextInputEditText bloodGrpName = ViewBindings.findChildViewById(rootView, id);
      if (bloodGrpName == null) {
        break missingId;
      }

      id = R.id.boothNo;
      TextInputLayout boothNo = ViewBindings.findChildViewById(rootView, id);
      if (boothNo == null) {
        break missingId;
      }

      id = R.id.categoryInput;
      TextInputLayout categoryInput = ViewBindings.findChildViewById(rootView, id);
      if (categoryInput == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextInputEditText categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentDesignation;
      TextInputLayout currentDesignation = ViewBindings.findChildViewById(rootView, id);
      if (currentDesignation == null) {
        break missingId;
      }

      id = R.id.designation;
      TextInputLayout designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.educationInput;
      TextInputLayout educationInput = ViewBindings.findChildViewById(rootView, id);
      if (educationInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.facebookUrl;
      TextInputLayout facebookUrl = ViewBindings.findChildViewById(rootView, id);
      if (facebookUrl == null) {
        break missingId;
      }

      id = R.id.facebookUrlCheck;
      CheckBox facebookUrlCheck = ViewBindings.findChildViewById(rootView, id);
      if (facebookUrlCheck == null) {
        break missingId;
      }

      id = R.id.grampanchayatWardNo;
      TextInputLayout grampanchayatWardNo = ViewBindings.findChildViewById(rootView, id);
      if (grampanchayatWardNo == null) {
        break missingId;
      }

      id = R.id.instaCheck;
      CheckBox instaCheck = ViewBindings.findChildViewById(rootView, id);
      if (instaCheck == null) {
        break missingId;
      }

      id = R.id.instagramUrl;
      TextInputLayout instagramUrl = ViewBindings.findChildViewById(rootView, id);
      if (instagramUrl == null) {
        break missingId;
      }

      id = R.id.middleName;
      TextInputLayout middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextInputLayout mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextInputLayout nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.photoLabel;
      TextView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.profilePic;
      AppCompatImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.sameWhatUpNo;
      CheckBox sameWhatUpNo = ViewBindings.findChildViewById(rootView, id);
      if (sameWhatUpNo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.surnameName;
      TextInputLayout surnameName = ViewBindings.findChildViewById(rootView, id);
      if (surnameName == null) {
        break missingId;
      }

      id = R.id.talukaName;
      TextInputLayout talukaName = ViewBindings.findChildViewById(rootView, id);
      if (talukaName == null) {
        break missingId;
      }

      id = R.id.talukaNameEdit;
      TextInputEditText talukaNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (talukaNameEdit == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.twitterCheck;
      CheckBox twitterCheck = ViewBindings.findChildViewById(rootView, id);
      if (twitterCheck == null) {
        break missingId;
      }

      id = R.id.twitterUrl;
      TextInputLayout twitterUrl = ViewBindings.findChildViewById(rootView, id);
      if (twitterUrl == null) {
        break missingId;
      }

      id = R.id.villageName;
      TextInputLayout villageName = ViewBindings.findChildViewById(rootView, id);
      if (villageName == null) {
        break missingId;
      }

      id = R.id.villageNameEdit;
      TextInputEditText villageNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (villageNameEdit == null) {
        break missingId;
      }

      // whatAppsNo is the last lookup; reaching the return below means all thirty-four views were
      // found.
      id = R.id.whatAppsNo;
      TextInputLayout whatAppsNo = ViewBindings.findChildViewById(rootView, id);
      if (whatAppsNo == null) {
        break missingId;
      }

      // The cast demands that the layout's root tag be a CoordinatorLayout; another root class
      // throws ClassCastException even though every id was found. Arguments follow the
      // constructor's parameter order exactly.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bDate, bDateText, bloodGrp,
          bloodGrpName, boothNo, categoryInput, categoryName, container, currentDesignation,
          designation, educationInput, emailInput, facebookUrl, facebookUrlCheck,
          grampanchayatWardNo, instaCheck, instagramUrl, middleName, mobileNo, nameTxt, photoLabel,
          profilePic, sameWhatUpNo, scrollView, submit, surnameName, talukaName, talukaNameEdit,
          toolBar, twitterCheck, twitterUrl, villageName, villageNameEdit, whatAppsNo);
    }
    // Reached only by a break, with id naming the failed lookup. getResourceName turns the number
    // into its package:type/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it; the message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
