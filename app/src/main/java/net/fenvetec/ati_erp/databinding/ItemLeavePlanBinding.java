/*
 * Wraps an inflated item_leave_plan view, a CardView with one ImageView and three TextViews, in
 * final typed fields. Callers either inflate the layout, which then runs bind, or call bind on a
 * view tree they already have. bind resolves the children in one pass and fails on the first one
 * it cannot find, so a returned binding is always complete.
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

public final class ItemLeavePlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final TextView tvDaysRequired;

  @NonNull
  public final TextView tvLeaveFromToEnd;

  @NonNull
  public final TextView tvLeaveType;

  private ItemLeavePlanBinding(@NonNull CardView rootView, @NonNull ImageView ivPointer,
      @NonNull TextView tvDaysRequired, @NonNull TextView tvLeaveFromToEnd,
      @NonNull TextView tvLeaveType) {
    this.rootView = rootView;
    this.ivPointer = ivPointer;
    this.tvDaysRequired = tvDaysRequired;
    this.tvLeaveFromToEnd = tvLeaveFromToEnd;
    this.tvLeaveType = tvLeaveType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeavePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeavePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the flag is applied through addView so the root, not
    // the parent, is what gets bound. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_leave_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeavePlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so the break carries the failing ID out of the
    // block. Example: with tv_days_required missing, iv_pointer is found, the second lookup
    // returns null, and the later two are never searched.
    missingId: {
      id = R.id.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.tv_days_required;
      TextView tvDaysRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRequired == null) {
        break missingId;
      }

      id = R.id.tv_leave_from_to_end;
      TextView tvLeaveFromToEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveFromToEnd == null) {
        break missingId;
      }

      id = R.id.tv_leave_type;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other type throws ClassCastException.
      return new ItemLeavePlanBinding((CardView) rootView, ivPointer, tvDaysRequired,
          tvLeaveFromToEnd, tvLeaveType);
    }
    // getResourceName turns the stored integer into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
