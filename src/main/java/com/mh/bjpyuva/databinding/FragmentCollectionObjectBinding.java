/*
 * Holds typed references to the root RelativeLayout of fragment_collection_object and twelve views
 * below it: two TextInputLayouts with their TextInputEditTexts, two buttons, two TextViews, an
 * ImageView and three nested layouts. The inflate methods and bind all lead to bind. bind resolves
 * each view in a fixed order and exits at the first absent one. Construction happens only after
 * every lookup has succeeded, so every public field of a returned instance refers to a view in the
 * same hierarchy.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mh.bjpyuva.R;

public final class FragmentCollectionObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TextInputLayout categoryInput;

  @NonNull
  public final TextInputEditText categoryName;

  @NonNull
  public final MaterialButton imageBtn;

  @NonNull
  public final TextView imageName;

  @NonNull
  public final LinearLayout imageNameLayout;

  @NonNull
  public final TextView infoText;

  /**
   * This ID is bound as a RelativeLayout, so the view that carries it in this layout must be a
   * RelativeLayout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextInputLayout ticketDes;

  @NonNull
  public final TextInputEditText ticketDesText;

  private FragmentCollectionObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull TextInputLayout categoryInput,
      @NonNull TextInputEditText categoryName, @NonNull MaterialButton imageBtn,
      @NonNull TextView imageName, @NonNull LinearLayout imageNameLayout,
      @NonNull TextView infoText, @NonNull RelativeLayout progressBar, @NonNull ImageView remove,
      @NonNull AppCompatButton submit, @NonNull TextInputLayout ticketDes,
      @NonNull TextInputEditText ticketDesText) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.categoryInput = categoryInput;
    this.categoryName = categoryName;
    this.imageBtn = imageBtn;
    this.imageName = imageName;
    this.imageNameLayout = imageNameLayout;
    this.infoText = infoText;
    this.progressBar = progressBar;
    this.remove = remove;
    this.submit = submit;
    this.ticketDes = ticketDes;
    this.ticketDesText = ticketDesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent-specific layout params for the root, and the
    // returned form stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach still lets it build layout
    // params that suit that parent. It also returns the RelativeLayout itself, which bind needs as
    // its root; letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_collection_object, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException, after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionObjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // ViewBindings.findChildViewById looks among the root's descendants and returns null if it
    // finds no match. Its result is cast to each local's declared type, so changing a view's class
    // in the layout also means changing the type here.
    missingId: {
      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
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

      id = R.id.imageBtn;
      MaterialButton imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.imageName;
      TextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.imageNameLayout;
      LinearLayout imageNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageNameLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ticketDes;
      TextInputLayout ticketDes = ViewBindings.findChildViewById(rootView, id);
      if (ticketDes == null) {
        break missingId;
      }

      id = R.id.ticketDesText;
      TextInputEditText ticketDesText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDesText == null) {
        break missingId;
      }

      // Each argument is non-null at this point because any null lookup above has already left the
      // block. The cast of the root to RelativeLayout is the last check and can still throw.
      return new FragmentCollectionObjectBinding((RelativeLayout) rootView, attachmentLayout,
          categoryInput, categoryName, imageBtn, imageName, imageNameLayout, infoText, progressBar,
          remove, submit, ticketDes, ticketDesText);
    }
    // id keeps the value of the failed lookup. For example, if both categoryInput and submit are
    // absent, the message names only categoryInput, because categoryInput is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
