/*
 * Holds typed references into the item_meal_new layout: a CardView root and four TextViews.
 * inflate builds the view tree and hands it to bind. bind searches for each TextView by ID and
 * only constructs the binding when all four are found. The fields are final and public, and the
 * root is reached through getRoot.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemMealNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMealDate;

  @NonNull
  public final TextView tvMealStatus;

  @NonNull
  public final TextView tvMealTakenStatus;

  @NonNull
  public final TextView tvMealType;

  private ItemMealNewBinding(@NonNull CardView rootView, @NonNull TextView tvMealDate,
      @NonNull TextView tvMealStatus, @NonNull TextView tvMealTakenStatus,
      @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.tvMealDate = tvMealDate;
    this.tvMealStatus = tvMealStatus;
    this.tvMealTakenStatus = tvMealTakenStatus;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but false for attaching, then adds the root manually
    // when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four searches run in a fixed order, and a null at any step ends the block with id set to
    // that step's ID. Example: if tv_meal_taken_status and tv_meal_type are both missing, only
    // tv_meal_taken_status is reported.
    missingId: {
      id = R.id.tv_meal_date;
      TextView tvMealDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDate == null) {
        break missingId;
      }

      id = R.id.tv_meal_status;
      TextView tvMealStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMealStatus == null) {
        break missingId;
      }

      id = R.id.tv_meal_taken_status;
      TextView tvMealTakenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTakenStatus == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the root must be a CardView for the
      // cast.
      return new ItemMealNewBinding((CardView) rootView, tvMealDate, tvMealStatus, tvMealTakenStatus,
          tvMealType);
    }
    // Builds a message with the readable package:id/name form of the missing ID, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
