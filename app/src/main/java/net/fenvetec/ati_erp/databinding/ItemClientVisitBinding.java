/*
 * Binds the item_client_visit layout, a LinearLayout root holding one ImageView and seven
 * TextViews, to typed fields. inflate creates the tree and passes it to bind. bind resolves the
 * eight children one after another and builds the binding only once all of them are present.
 * Callers then fill the row through the public fields and place it via getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemClientVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eight child fields are public and final. The constructor sets them from lookups that bind
   * has already null-checked, which is what makes the NonNull marks hold.
   */
  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvClientAddress;

  @NonNull
  public final TextView tvClientEmail;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientPhone;

  @NonNull
  public final TextView tvClientWebAddress;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvToTime;

  private ItemClientVisitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFace,
      @NonNull TextView tvClientAddress, @NonNull TextView tvClientEmail,
      @NonNull TextView tvClientName, @NonNull TextView tvClientPhone,
      @NonNull TextView tvClientWebAddress, @NonNull TextView tvFromTime,
      @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvClientAddress = tvClientAddress;
    this.tvClientEmail = tvClientEmail;
    this.tvClientName = tvClientName;
    this.tvClientPhone = tvClientPhone;
    this.tvClientWebAddress = tvClientWebAddress;
    this.tvFromTime = tvFromTime;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root keeps whatever layout params the layout
    // file alone gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and the attachToParent flag is applied through
    // addView instead, so this method returns the root, not the parent. A true flag with a null
    // parent cannot reach addView on a real container.
    View root = inflater.inflate(R.layout.item_client_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed sequence, and the first null ends the block. Example: if both
    // tv_client_phone and tv_to_time are missing, id holds R.id.tv_client_phone at the break, so
    // only that one is named.
    missingId: {
      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_client_address;
      TextView tvClientAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClientAddress == null) {
        break missingId;
      }

      id = R.id.tv_client_email;
      TextView tvClientEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvClientEmail == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_client_phone;
      TextView tvClientPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvClientPhone == null) {
        break missingId;
      }

      id = R.id.tv_client_web_address;
      TextView tvClientWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClientWebAddress == null) {
        break missingId;
      }

      id = R.id.tv_from_time;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tv_to_time;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ItemClientVisitBinding((LinearLayout) rootView, ivFace, tvClientAddress,
          tvClientEmail, tvClientName, tvClientPhone, tvClientWebAddress, tvFromTime, tvToTime);
    }
    // Converts the numeric ID back to its package:id/name form, so the exception message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
