/*
 * Binds the ticket_list_view layout, rooted in a RelativeLayout, to typed references for its
 * empty-state text, progress bar, register button, swipe-refresh container and RecyclerView. Both
 * inflate overloads inflate without attaching, optionally add the root to a parent, then delegate
 * to bind. bind resolves the five children by id in a fixed order. The first one missing produces
 * a NullPointerException carrying its resource name instead of a partly filled binding.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.bjpyuva.R;

public final class TicketListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton registerComplaint;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView ticketList;

  private TicketListViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton registerComplaint,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView ticketList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.registerComplaint = registerComplaint;
    this.swipeRefresh = swipeRefresh;
    this.ticketList = ticketList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build layout params from the
    // parent without adding the view, and keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.ticket_list_view, parent, false);
    if (attachToParent) {
      // parent must not be null here; the @Nullable annotation only covers the case where
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // For example, if emptyView and progressBar resolve but registerComplaint does not, the break
    // leaves id equal to R.id.registerComplaint, and that name ends up in the exception.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.ticketList;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException
      // instead of the named NullPointerException.
      return new TicketListViewBinding((RelativeLayout) rootView, emptyView, progressBar,
          registerComplaint, swipeRefresh, ticketList);
    }
    // Runs only after a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
