/*
 * Binds the item_grid_drag_drop layout, a FrameLayout root containing a LinearLayout and a Button,
 * to typed fields. inflate builds the tree and passes it to bind. bind requires both children to
 * exist under the root and throws otherwise.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemGridDragDropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout handle;

  @NonNull
  public final Button overAll;

  private ItemGridDragDropBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout handle,
      @NonNull Button overAll) {
    this.rootView = rootView;
    this.handle = handle;
    this.overAll = overAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridDragDropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but adding to it is done separately so the returned root
    // is the inflated FrameLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_drag_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridDragDropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // handle is looked up before overAll, so if both are missing the exception names handle. The
    // ID constant is R.id.overAll, matching the field name exactly.
    missingId: {
      id = R.id.handle;
      LinearLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.overAll;
      Button overAll = ViewBindings.findChildViewById(rootView, id);
      if (overAll == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; another root type throws ClassCastException.
      return new ItemGridDragDropBinding((FrameLayout) rootView, handle, overAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
