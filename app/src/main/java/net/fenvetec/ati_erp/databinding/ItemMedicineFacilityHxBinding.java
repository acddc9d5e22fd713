/*
 * Wraps the item_medicine_facility_hx layout, a CardView with two TextViews, in typed final
 * fields. inflate creates the tree and passes it to bind, which looks up both children and throws
 * if either is absent.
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

public final class ItemMedicineFacilityHxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the same R.id.tv_prod_name constant as ItemMedicineBinding. Lookups are limited to this
   * binding's own rootView, so the shared ID does not make the two layouts clash.
   */
  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdQty;

  private ItemMedicineFacilityHxBinding(@NonNull CardView rootView, @NonNull TextView tvProdName,
      @NonNull TextView tvProdQty) {
    this.rootView = rootView;
    this.tvProdName = tvProdName;
    this.tvProdQty = tvProdQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineFacilityHxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineFacilityHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, then attaches by hand if asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medicine_facility_hx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineFacilityHxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_prod_name is checked before tv_prod_qty. If the name view is missing, id holds
    // R.id.tv_prod_name at the break and the quantity view is never searched.
    missingId: {
      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_prod_qty;
      TextView tvProdQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProdQty == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView and throws ClassCastException otherwise.
      return new ItemMedicineFacilityHxBinding((CardView) rootView, tvProdName, tvProdQty);
    }
    // Turns the failing ID into its package:id/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
