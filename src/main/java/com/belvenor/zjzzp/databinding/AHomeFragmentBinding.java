/*
 * Binds the home fragment layout: a RecyclerView, a SwipeRefreshLayout, and the ConstraintLayout
 * root. The root is exposed twice, through getRoot and as layoutBaseView. bind looks up the two
 * children in order and throws a NullPointerException naming the first absent ID. Because
 * layoutBaseView comes straight from the root, it can never be reported as missing.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ahomeRecyclerview;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutBaseView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private AHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ahomeRecyclerview, @NonNull ConstraintLayout layoutBaseView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ahomeRecyclerview = ahomeRecyclerview;
    this.layoutBaseView = layoutBaseView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root; attaching with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.a_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ahome_recyclerview;
      RecyclerView ahomeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ahomeRecyclerview == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so this step cannot break out, and id
      // keeps the previous value.
      ConstraintLayout layoutBaseView = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and layoutBaseView are the same instance in this call.
      return new AHomeFragmentBinding((ConstraintLayout) rootView, ahomeRecyclerview, layoutBaseView,
          refreshLayout);
    }
    // Names the missing child by resource name, such as com.belvenor.zjzzp:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
