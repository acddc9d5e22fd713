/*
 * Binds the item_month layout: a CardView root holding a LinearLayout and one TextView. inflate
 * builds the tree and bind fetches the two children by id. It returns the binding only if both
 * exist and otherwise throws a NullPointerException that names the missing resource.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemMonthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The inner layout of the card, found by the card_layout id rather than being the root itself.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView tvMonth;

  private ItemMonthBinding(@NonNull CardView rootView, @NonNull LinearLayout cardLayout,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the inflater from adding the view, so it is added at most
    // once, by the next step.
    View root = inflater.inflate(R.layout.item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.tv_month;
      // Reached only when card_layout was found; if tv_month is absent, id already holds its value
      // and the message names tv_month.
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ItemMonthBinding((CardView) rootView, cardLayout, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
