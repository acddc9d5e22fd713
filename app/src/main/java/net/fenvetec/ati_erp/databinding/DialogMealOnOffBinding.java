/*
 * Binds the dialog_meal_on_off layout: two ImageButtons, an ImageView and two TextViews under a
 * RelativeLayout root. Callers either inflate, which creates the tree and delegates to bind, or
 * call bind on an existing root. bind finds the five children in declaration order, and the
 * constructor stores them in public final fields that do not change afterwards.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class DialogMealOnOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnOff;

  @NonNull
  public final ImageButton btnOn;

  @NonNull
  public final ImageView ivCook;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStatus;

  private DialogMealOnOffBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnOff,
      @NonNull ImageButton btnOn, @NonNull ImageView ivCook, @NonNull TextView tvMsg,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.ivCook = ivCook;
    this.tvMsg = tvMsg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogMealOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; the separate addView keeps the
    // returned binding wrapped around the inflated root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meal_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealOnOffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Example: if the layout lacks iv_cook, btn_off and btn_on are found, id is set to
    // R.id.iv_cook, the null check breaks out, and the exception reports iv_cook. tv_msg and
    // tv_status are never looked up.
    missingId: {
      id = R.id.btn_off;
      ImageButton btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      ImageButton btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.iv_cook;
      ImageView ivCook = ViewBindings.findChildViewById(rootView, id);
      if (ivCook == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type,
      // even after all five lookups passed.
      return new DialogMealOnOffBinding((RelativeLayout) rootView, btnOff, btnOn, ivCook, tvMsg,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
