/*
 * Binds the ticket_item layout, whose root is a CardView, to typed references for its attachment
 * button, right icon, status chip and four text views. Callers either inflate the layout with one
 * of the inflate overloads or hand an already inflated view to bind. Both routes end in bind,
 * which looks up each child by id and builds the holder. A missing child stops construction with a
 * NullPointerException naming the absent id, so a constructed instance holds no null view.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.mh.bjpyuva.R;

public final class TicketItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton attachment;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Chip status;

  @NonNull
  public final TextView ticketCategory;

  @NonNull
  public final TextView ticketDes;

  @NonNull
  public final TextView ticketNo;

  @NonNull
  public final TextView ticketTime;

  private TicketItemBinding(@NonNull CardView rootView, @NonNull MaterialButton attachment,
      @NonNull ImageView rightIcon, @NonNull Chip status, @NonNull TextView ticketCategory,
      @NonNull TextView ticketDes, @NonNull TextView ticketNo, @NonNull TextView ticketTime) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.rightIcon = rightIcon;
    this.status = status;
    this.ticketCategory = ticketCategory;
    this.ticketDes = ticketDes;
    this.ticketNo = ticketNo;
    this.ticketTime = ticketTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root,
    // so the caller must supply them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root itself rather than the
    // parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.ticket_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, and the first one that returns null ends the block with id
    // still holding that lookup's id.
    missingId: {
      id = R.id.attachment;
      MaterialButton attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.status;
      Chip status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ticketCategory;
      TextView ticketCategory = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategory == null) {
        break missingId;
      }

      id = R.id.ticketDes;
      TextView ticketDes = ViewBindings.findChildViewById(rootView, id);
      if (ticketDes == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = ViewBindings.findChildViewById(rootView, id);
      if (ticketNo == null) {
        break missingId;
      }

      id = R.id.ticketTime;
      TextView ticketTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new TicketItemBinding((CardView) rootView, attachment, rightIcon, status,
          ticketCategory, ticketDes, ticketNo, ticketTime);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
