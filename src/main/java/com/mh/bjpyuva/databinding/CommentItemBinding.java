/*
 * Wraps an inflated comment_item layout, a CardView with one TextView child, so callers reach that
 * text view as a typed field. The inflate methods and bind all end in bind, which finds the child,
 * checks it is present and builds the holder.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.bjpyuva.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView commentText;

  private CommentItemBinding(@NonNull CardView rootView, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new card and not the parent.
    // The card is then added by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The cast runs only after the child is found, and throws ClassCastException if the view
      // handed to bind is not a CardView.
      return new CommentItemBinding((CardView) rootView, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without commentText produces a message ending in a name of the form
    // package:id/commentText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
