/*
 * Wraps the view tree of the item_medicine_hx layout in an object holding typed references to its
 * card root, one image and six text views. Either inflate overload builds the tree and hands it to
 * bind, which looks up each child by id in a fixed order. bind constructs the object only once all
 * seven are found; the first missing one aborts with a NullPointerException naming its resource.
 * Callers then read or set the public fields directly, and getRoot supplies the card for placing
 * in a list or container.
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

public final class ItemMedicineHxBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the passed view to CardView, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRxView;

  @NonNull
  public final TextView tvMedicineFor;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvReqDate;

  @NonNull
  public final TextView tvReqId;

  @NonNull
  public final TextView tvRxDate;

  @NonNull
  public final TextView tvTotalMed;

  private ItemMedicineHxBinding(@NonNull CardView rootView, @NonNull ImageView ivRxView,
      @NonNull TextView tvMedicineFor, @NonNull TextView tvRelation, @NonNull TextView tvReqDate,
      @NonNull TextView tvReqId, @NonNull TextView tvRxDate, @NonNull TextView tvTotalMed) {
    this.rootView = rootView;
    this.ivRxView = ivRxView;
    this.tvMedicineFor = tvMedicineFor;
    this.tvRelation = tvRelation;
    this.tvReqDate = tvReqDate;
    this.tvReqId = tvReqId;
    this.tvRxDate = tvRxDate;
    this.tvTotalMed = tvTotalMed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMedicineHxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters for the root while
    // leaving the adding to the step below; attachToParent true needs a non-null parent, since it
    // is dereferenced there.
    View root = inflater.inflate(R.layout.item_medicine_hx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineHxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_rx_view;
      // Searches the root's descendants; assigning the result to ImageView casts it, so a view
      // with this id of another class throws ClassCastException.
      ImageView ivRxView = ViewBindings.findChildViewById(rootView, id);
      if (ivRxView == null) {
        break missingId;
      }

      id = R.id.tv_medicine_for;
      TextView tvMedicineFor = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineFor == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_req_date;
      TextView tvReqDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReqDate == null) {
        break missingId;
      }

      id = R.id.tv_req_id;
      TextView tvReqId = ViewBindings.findChildViewById(rootView, id);
      if (tvReqId == null) {
        break missingId;
      }

      id = R.id.tv_rx_date;
      TextView tvRxDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRxDate == null) {
        break missingId;
      }

      id = R.id.tv_total_med;
      TextView tvTotalMed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMed == null) {
        break missingId;
      }

      return new ItemMedicineHxBinding((CardView) rootView, ivRxView, tvMedicineFor, tvRelation,
          tvReqDate, tvReqId, tvRxDate, tvTotalMed);
    }
    // Reached only by a break: if tv_relation is absent, the first two lookups succeed, id holds
    // R.id.tv_relation, the remaining four are skipped, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
