/*
 * Binds the new_contact_list_test layout, rooted in a FrameLayout, into nine typed fields: six
 * text views, two image views and one LinearLayout. Either inflate overload inflates the layout
 * and passes its root to bind. bind searches the root's descendants for each ID in turn and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * that names the first missing ID. getRoot hands back the same FrameLayout that was bound.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class NewContactListTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blood;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView employeeDepartment;

  @NonNull
  public final TextView employeeDesignation;

  @NonNull
  public final ImageView employeeImage;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final ImageView ivShare;

  /**
   * Held as a LinearLayout, not a TextView, so it exposes container methods. The email field is
   * resolved separately by its own ID.
   */
  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Private; bind passes the nine views in this order. Because six of them are TextViews,
   * reordering arguments would compile yet swap fields.
   */
  private NewContactListTestBinding(@NonNull FrameLayout rootView, @NonNull TextView blood,
      @NonNull TextView email, @NonNull TextView employeeDepartment,
      @NonNull TextView employeeDesignation, @NonNull ImageView employeeImage,
      @NonNull TextView employeeName, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutEmail, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.blood = blood;
    this.email = email;
    this.employeeDepartment = employeeDepartment;
    this.employeeDesignation = employeeDesignation;
    this.employeeImage = employeeImage;
    this.employeeName = employeeName;
    this.ivShare = ivShare;
    this.layoutEmail = layoutEmail;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied to the root FrameLayout.
   */
  @NonNull
  public static NewContactListTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewContactListTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.new_contact_list_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewContactListTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blood;
      TextView blood = ViewBindings.findChildViewById(rootView, id);
      if (blood == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.employeeDepartment;
      TextView employeeDepartment = ViewBindings.findChildViewById(rootView, id);
      if (employeeDepartment == null) {
        break missingId;
      }

      id = R.id.employeeDesignation;
      TextView employeeDesignation = ViewBindings.findChildViewById(rootView, id);
      if (employeeDesignation == null) {
        break missingId;
      }

      // IDs in mixed styles such as employee_image and employeeName are matched literally, so each
      // lookup must use the ID exactly as the layout declares it.
      id = R.id.employee_image;
      ImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. The FrameLayout cast throws ClassCastException
      // if the layout's root is of another type.
      return new NewContactListTestBinding((FrameLayout) rootView, blood, email, employeeDepartment,
          employeeDesignation, employeeImage, employeeName, ivShare, layoutEmail, phoneNumber);
    }
    // A missing phoneNumber, the last lookup, is reported only after the eight before it were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
