/*
 * Binds the user_details_fragment layout to typed references for its edit button, message text,
 * profile image, progress bar, scroll view and user name text. The layout's root is itself the
 * SwipeRefreshLayout, so the swipeRefresh field and getRoot return the same object. Both inflate
 * overloads funnel into bind. bind looks up the remaining children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.bjpyuva.R;

/**
 * Exposes the same SwipeRefreshLayout twice: privately as rootView behind getRoot, and publicly as
 * swipeRefresh.
 */
public final class UserDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton editProfile;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView userName;

  private UserDetailsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton editProfile, @NonNull TextView message,
      @NonNull ImageView profilePic, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scroll, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.message = message;
    this.profilePic = profilePic;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.swipeRefresh = swipeRefresh;
    this.userName = userName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a caller adding it to a container must provide layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the SwipeRefreshLayout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.user_details_fragment, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Five of the six children are resolved by lookup; a null result breaks out with id naming the
    // missing view.
    missingId: {
      id = R.id.editProfile;
      AppCompatButton editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // swipeRefresh is not searched for by id because it is the root view. A root of another type
      // throws ClassCastException here rather than reaching the named-id exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // id is reassigned only here, after the cast, so a missing userName is reported under its
      // own name.
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView and swipeRefresh receive the same instance, so either field can drive the refresh
      // indicator.
      return new UserDetailsFragmentBinding((SwipeRefreshLayout) rootView, editProfile, message,
          profilePic, progressBar, scroll, swipeRefresh, userName);
    }
    // Looks up the name of the id stored by the failed lookup, giving the message the resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
