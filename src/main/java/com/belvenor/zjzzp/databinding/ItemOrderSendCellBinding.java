/*
 * Binds the item_order_send_cell layout: a ConstraintLayout root with an icon, three TextViews and
 * three plain Views named as lines. inflate creates the tree and calls bind. bind looks up all
 * seven children in a fixed order and builds the holder only if each is found. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class ItemOrderSendCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget with this ID satisfies the binding. The same holds for tempLine
   * and topLine.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView sendContent;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final View tempLine;

  @NonNull
  public final View topLine;

  private ItemOrderSendCellBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView sendContent, @NonNull ImageView sendIcon, @NonNull TextView sendStatus,
      @NonNull TextView sendTime, @NonNull View tempLine, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.sendContent = sendContent;
    this.sendIcon = sendIcon;
    this.sendStatus = sendStatus;
    this.sendTime = sendTime;
    this.tempLine = tempLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSendCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSendCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated cell root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_order_send_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSendCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before searching. A break leaves id naming the view that failed, for
    // example R.id.send_time if the first four children were found.
    missingId: {
      id = R.id.bottom_line;
      // A View-typed lookup cannot fail on type, only on absence, unlike the typed lookups for
      // sendContent or sendIcon.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.send_content;
      TextView sendContent = ViewBindings.findChildViewById(rootView, id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.send_time;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.temp_line;
      View tempLine = ViewBindings.findChildViewById(rootView, id);
      if (tempLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A different root
      // type throws ClassCastException here.
      return new ItemOrderSendCellBinding((ConstraintLayout) rootView, bottomLine, sendContent,
          sendIcon, sendStatus, sendTime, tempLine, topLine);
    }
    // Builds the error text from the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
