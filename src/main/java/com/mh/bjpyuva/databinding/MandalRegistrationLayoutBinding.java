/*
 * Binds the mandal_registration_layout hierarchy: a RelativeLayout root holding sixteen views.
 * These are three AppCompatButtons, TextInputLayouts with one TextInputEditText, TextViews, two
 * ProgressBars, two RecyclerViews, a LinearLayout and a NestedScrollView. Both inflate methods
 * hand the new root to bind. bind checks each ID in declaration order and creates the holder only
 * once all sixteen are found, so a caller never sees a partly filled instance.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mh.bjpyuva.R;

public final class MandalRegistrationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton addMember;

  @NonNull
  public final AppCompatButton addMemberAfter;

  /**
   * Of the four TextInputLayouts, only address has its inner TextInputEditText bound, as
   * addressEdit. For adhyakshaRegNo, boothNo and nameTxt, the text field has to be reached through
   * the layout itself.
   */
  @NonNull
  public final TextInputLayout address;

  @NonNull
  public final TextInputEditText addressEdit;

  @NonNull
  public final TextView adhyakshaNameTxt;

  @NonNull
  public final TextInputLayout adhyakshaRegNo;

  @NonNull
  public final TextInputLayout boothNo;

  /**
   * checkingProgress and progressBar are separate ProgressBars with separate IDs, so showing or
   * hiding one leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar checkingProgress;

  @NonNull
  public final LinearLayout details;

  /**
   * memberList and memberList1 are two independent RecyclerViews, and each needs its own adapter
   * and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final RecyclerView memberList1;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextInputLayout nameTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton registerComplaint;

  /**
   * The scroll container is looked up last. If it is missing, every other lookup has already
   * succeeded and the error names scrollable.
   */
  @NonNull
  public final NestedScrollView scrollable;

  private MandalRegistrationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton addMember, @NonNull AppCompatButton addMemberAfter,
      @NonNull TextInputLayout address, @NonNull TextInputEditText addressEdit,
      @NonNull TextView adhyakshaNameTxt, @NonNull TextInputLayout adhyakshaRegNo,
      @NonNull TextInputLayout boothNo, @NonNull ProgressBar checkingProgress,
      @NonNull LinearLayout details, @NonNull RecyclerView memberList,
      @NonNull RecyclerView memberList1, @NonNull TextView msg, @NonNull TextInputLayout nameTxt,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton registerComplaint,
      @NonNull NestedScrollView scrollable) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.addMemberAfter = addMemberAfter;
    this.address = address;
    this.addressEdit = addressEdit;
    this.adhyakshaNameTxt = adhyakshaNameTxt;
    this.adhyakshaRegNo = adhyakshaRegNo;
    this.boothNo = boothNo;
    this.checkingProgress = checkingProgress;
    this.details = details;
    this.memberList = memberList;
    this.memberList1 = memberList1;
    this.msg = msg;
    this.nameTxt = nameTxt;
    this.progressBar = progressBar;
    this.registerComplaint = registerComplaint;
    this.scrollable = scrollable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandalRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then gets no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandalRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's own RelativeLayout.
    // Attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.mandal_registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandalRegistrationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each lookup searches only below the given root. A view with a matching ID elsewhere on
    // screen, or the root itself, is never picked up.
    missingId: {
      id = R.id.addMember;
      AppCompatButton addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.addMemberAfter;
      AppCompatButton addMemberAfter = ViewBindings.findChildViewById(rootView, id);
      if (addMemberAfter == null) {
        break missingId;
      }

      id = R.id.address;
      TextInputLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      TextInputEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.adhyakshaNameTxt;
      TextView adhyakshaNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (adhyakshaNameTxt == null) {
        break missingId;
      }

      id = R.id.adhyakshaRegNo;
      TextInputLayout adhyakshaRegNo = ViewBindings.findChildViewById(rootView, id);
      if (adhyakshaRegNo == null) {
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

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.memberList1;
      RecyclerView memberList1 = ViewBindings.findChildViewById(rootView, id);
      if (memberList1 == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextInputLayout nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // Other layouts also use the progressBar ID for views of different classes. Here the lookup
      // is confined to this root and typed as ProgressBar, so this layout's view with that ID must
      // be a ProgressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerComplaint;
      AppCompatButton registerComplaint = ViewBindings.findChildViewById(rootView, id);
      if (registerComplaint == null) {
        break missingId;
      }

      id = R.id.scrollable;
      NestedScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above. Inserting a view means updating the field list, the constructor and this call
      // together.
      return new MandalRegistrationLayoutBinding((RelativeLayout) rootView, addMember, addMemberAfter,
          address, addressEdit, adhyakshaNameTxt, adhyakshaRegNo, boothNo, checkingProgress, details,
          memberList, memberList1, msg, nameTxt, progressBar, registerComplaint, scrollable);
    }
    // id holds the first ID that failed. With a layout that lacks both boothNo and msg, the name
    // resolved here is the one for boothNo, because boothNo is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
