/*
 * Binds the goods list activity layout, exposing a RecyclerView, a title TextView and a Toolbar
 * beside the LinearLayoutCompat root. The inflate methods build the view tree and hand its root to
 * bind. bind looks up the three children in order and stops at the first absent one. That stop
 * becomes a NullPointerException naming the ID, so every exposed field is non-null.
 */
package com.belvenor.zjzzp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenor.zjzzp.R;

public final class AGoodsListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar tvToolbar;

  private AGoodsListActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listView, @NonNull TextView tvTitle, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.tvTitle = tvTitle;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AGoodsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AGoodsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout's own root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.a_goods_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AGoodsListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, with id still holding that view's ID for the message.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new AGoodsListActivityBinding((LinearLayoutCompat) rootView, listView, tvTitle,
          tvToolbar);
    }
    // Names the missing view by resource name, such as com.belvenor.zjzzp:id/tv_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
