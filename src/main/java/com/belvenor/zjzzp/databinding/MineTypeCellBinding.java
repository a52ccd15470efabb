/*
 * Turns an inflated mine_type_cell tree into typed references to a row's key and value text views.
 * Both inflate overloads lead to bind, which finds mine_title_key_view and then
 * mine_title_value_view. It builds the binding when both exist and otherwise throws, naming the
 * first missing id.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

/**
 * Binding for mine_type_cell: a row title and its value.
 */
public final class MineTypeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineTitleKeyView;

  @NonNull
  public final TextView mineTitleValueView;

  /**
   * Reached only from bind, so both text views are non-null.
   */
  private MineTypeCellBinding(@NonNull LinearLayout rootView, @NonNull TextView mineTitleKeyView,
      @NonNull TextView mineTitleValueView) {
    this.rootView = rootView;
    this.mineTitleKeyView = mineTitleKeyView;
    this.mineTitleValueView = mineTitleValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it on request (parent must then be non-null).
    View root = inflater.inflate(R.layout.mine_type_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTypeCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves the id of the first missing view.
    missingId: {
      // Only views below the root are searched, so neither id may sit on the root itself.
      id = R.id.mine_title_key_view;
      TextView mineTitleKeyView = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleKeyView == null) {
        break missingId;
      }

      id = R.id.mine_title_value_view;
      TextView mineTitleValueView = ViewBindings.findChildViewById(rootView, id);
      if (mineTitleValueView == null) {
        break missingId;
      }

      return new MineTypeCellBinding((LinearLayout) rootView, mineTitleKeyView, mineTitleValueView);
    }
    // For example, a layout lacking mine_title_key_view breaks at the first check, and the value
    // view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
