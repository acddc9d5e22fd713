/*
 * Holds a typed reference to the single RecyclerView of the
 * activity_movement_recyclerview_show_list layout, under a RelativeLayout root. inflate builds the
 * tree and bind looks up that one view by id. bind throws if the view is absent and otherwise
 * returns an instance holding both views.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ActivityMovementRecyclerviewShowListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so bind is the only way to obtain an instance, and recycler is never null.
   */
  private ActivityMovementRecyclerviewShowListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovementRecyclerviewShowListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovementRecyclerviewShowListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_movement_recyclerview_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovementRecyclerviewShowListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only separates the success return from the throw.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the recycler was
      // found.
      return new ActivityMovementRecyclerviewShowListBinding((RelativeLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message always names the recycler id, the only lookup in this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
