/*
 * Binds the home_size_list_view layout, a LinearLayoutCompat root around one required
 * RecyclerView, size_list_View. inflate builds the tree and calls bind, which looks up the list by
 * id and stores it with the root in final fields. When the list is absent, bind throws with its
 * resource name instead.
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

public final class HomeSizeListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView sizeListView;

  /**
   * Called only from bind, after the list was found, so neither field is null.
   */
  private HomeSizeListViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView sizeListView) {
    this.rootView = rootView;
    this.sizeListView = sizeListView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSizeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSizeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below. A true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_size_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSizeListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, falling out of this block always means size_list_View was missing from
    // the tree.
    missingId: {
      id = R.id.size_list_View;
      RecyclerView sizeListView = ViewBindings.findChildViewById(rootView, id);
      if (sizeListView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new HomeSizeListViewBinding((LinearLayoutCompat) rootView, sizeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
