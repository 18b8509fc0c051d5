/*
 * Holds the views of one member_item card: a CardView root with three TextViews, an ImageView and
 * a LinearLayout. Cards can come from inflate, which creates a fresh hierarchy, or from bind,
 * which only looks up and checks views in a hierarchy that already exists. bind checks all five
 * IDs in order and builds the holder only when each one is found.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.bjpyuva.R;

public final class MemberItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView deleteItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView name;

  private MemberItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull ImageView deleteItem, @NonNull LinearLayout linearLayout,
      @NonNull TextView mobileNo, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.deleteItem = deleteItem;
    this.linearLayout = linearLayout;
    this.mobileNo = mobileNo;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card gets no container-specific layout params. Inflating this way
    // and adding the card to a list later can make it ignore the width and height set on the card
    // in the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent without attaching is the usual way to create list item views: the
    // card gets suitable layout params, and the list can add it itself later.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.deleteItem;
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      // This lookup expects a LinearLayout with the ID linearLayout inside the card. Renaming that
      // ID in the layout makes bind throw, naming linearLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root cast to CardView throws
      // ClassCastException if bind is given a view of another class.
      return new MemberItemBinding((CardView) rootView, address, deleteItem, linearLayout, mobileNo,
          name);
    }
    // getResourceName turns the int ID back into its package:id/name form, so the exception text
    // shows which view, such as deleteItem, the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
