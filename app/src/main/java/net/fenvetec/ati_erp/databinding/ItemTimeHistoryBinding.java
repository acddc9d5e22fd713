/*
 * Binds the item_time_history layout: a CardView root with an ImageView and a TextView. inflate
 * creates the tree and bind resolves the two children by id. It returns the binding when both
 * exist and throws a NullPointerException with the missing resource name when either does not.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemTimeHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by iv_pointer; bind looks it up first, so if both children are missing only iv_pointer
   * is named.
   */
  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final TextView tvStartEndTime;

  private ItemTimeHistoryBinding(@NonNull CardView rootView, @NonNull ImageView ivPointer,
      @NonNull TextView tvStartEndTime) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.tvStartEndTime = tvStartEndTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry both ids and whose own class is CardView, which lets
   * an already inflated row be wrapped without inflating again.
   */
  @NonNull
  public static ItemTimeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      return new ItemTimeHistoryBinding((CardView) rootView, ivPointer, tvStartEndTime);
    }
    // id holds the lookup that failed, and getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
