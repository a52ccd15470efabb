/*
 * Binds the goods list header layout, whose only required child is a RecyclerView under a
 * LinearLayoutCompat root. The inflate methods build the views, optionally attach them, and pass
 * the root to bind. If the RecyclerView is absent, bind throws a NullPointerException naming its
 * ID.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AGoodsListHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView kindListView;

  private AGoodsListHeadViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView kindListView) {
    this.rootView = rootView;
    this.kindListView = kindListView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AGoodsListHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AGoodsListHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind receives the layout's own root and not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.a_goods_list_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AGoodsListHeadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kind_list_View;
      // A null result here means the layout lacks this child, and control jumps to the throw
      // below.
      RecyclerView kindListView = ViewBindings.findChildViewById(rootView, id);
      if (kindListView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new AGoodsListHeadViewBinding((LinearLayoutCompat) rootView, kindListView);
    }
    // The message carries the resource name, such as com.belvenor.zjzzp:id/kind_list_View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
