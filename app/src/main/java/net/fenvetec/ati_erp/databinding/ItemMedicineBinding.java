/*
 * Binds the item_medicine layout, a CardView containing an ImageView, a LinearLayout and two
 * TextViews, to typed fields. Both inflate overloads end in bind, which checks every child before
 * building the binding, so callers never receive a partly filled instance. Fields are final, so a
 * binding stays tied to the single view tree it was created from.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemMedicineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdQty;

  private ItemMedicineBinding(@NonNull CardView rootView, @NonNull ImageView ivRemove,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvProdName,
      @NonNull TextView tvProdQty) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.layoutHeader = layoutHeader;
    this.tvProdName = tvProdName;
    this.tvProdQty = tvProdQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; the root is added with addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_remove is searched first and tv_prod_qty last; the first null breaks out with id still
    // set to that view's ID, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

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

      // All four children were found; the cast then requires the root to be a CardView, otherwise
      // ClassCastException.
      return new ItemMedicineBinding((CardView) rootView, ivRemove, layoutHeader, tvProdName,
          tvProdQty);
    }
    // Resolves the stored ID to its package:id/name string so the thrown message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
