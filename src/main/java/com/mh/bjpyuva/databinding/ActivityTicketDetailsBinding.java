/*
 * Binds the activity_ticket_details layout: its CoordinatorLayout root, three chips, a
 * RecyclerView, a text view, a RelativeLayout, a toolbar, and one nested TicketItemBinding for the
 * view with id ticketDetails. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the eight ids in order, builds the nested binding as soon as its view is found,
 * and throws on the first id that is missing.
 */
package com.mh.bjpyuva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.mh.bjpyuva.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip close;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Chip inProgress;

  @NonNull
  public final Chip inSubmitted;

  @NonNull
  public final RelativeLayout stateLayout;

  /**
   * Unlike the other fields, this holds a binding, not a view. bind builds it from the view with
   * id ticketDetails, so views inside that part are reached through this object.
   */
  @NonNull
  public final TicketItemBinding ticketDetails;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private; bind is the only caller, after every lookup and the nested bind succeeded.
   */
  private ActivityTicketDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip close,
      @NonNull RecyclerView commentList, @NonNull TextView emptyView, @NonNull Chip inProgress,
      @NonNull Chip inSubmitted, @NonNull RelativeLayout stateLayout,
      @NonNull TicketItemBinding ticketDetails, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.close = close;
    this.commentList = commentList;
    this.emptyView = emptyView;
    this.inProgress = inProgress;
    this.inSubmitted = inSubmitted;
    this.stateLayout = stateLayout;
    this.ticketDetails = ticketDetails;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent, if given, supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.close;
      Chip close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.inProgress;
      Chip inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.inSubmitted;
      Chip inSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (inSubmitted == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.ticketDetails;
      // Kept as a plain View because its typed children are resolved by TicketItemBinding.bind
      // rather than here.
      View ticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a view; any exception it
      // throws propagates from here, before toolBar is searched.
      TicketItemBinding binding_ticketDetails = TicketItemBinding.bind(ticketDetails);

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root tag; the constructor stores the nested binding,
      // not its view.
      return new ActivityTicketDetailsBinding((CoordinatorLayout) rootView, close, commentList,
          emptyView, inProgress, inSubmitted, stateLayout, binding_ticketDetails, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
