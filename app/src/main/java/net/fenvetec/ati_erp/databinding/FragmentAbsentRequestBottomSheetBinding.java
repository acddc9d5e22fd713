/*
 * Wraps the absent request bottom sheet layout: a LinearLayout that is itself the sheet, holding
 * arrow icons, text inputs for reason, address and emergency contact, a floating action button and
 * three radio groups with their buttons. Bind maps the root and then looks up seventeen children
 * one by one, and the first one absent ends the search with an exception naming it.
 * FragmentAbsentRequestBinding reaches this class by calling bind on its included form view, so
 * the same checks run whether this layout is inflated alone or inside that fragment.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.fenvetec.ati_erp.R;

public final class FragmentAbsentRequestBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout root is the bottom sheet, so changes
   * through either field act on one view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetLeftArrow;

  @NonNull
  public final ImageView bottomSheetRightArrow;

  @NonNull
  public final TextInputEditText emergencyContact;

  @NonNull
  public final TextInputEditText etAbsentReason;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputLayout layoutAddress;

  @NonNull
  public final RadioButton rbAfterLaunch;

  @NonNull
  public final RadioButton rbBeforeLaunch;

  @NonNull
  public final RadioButton rbFullDay;

  @NonNull
  public final RadioButton rbHalfDay;

  @NonNull
  public final RadioButton rbOthers;

  @NonNull
  public final RadioButton rbPermanent;

  @NonNull
  public final RadioButton rbPresent;

  /**
   * Buttons and groups are exposed as separate fields and nothing here links a button to its
   * group, so callers pair them by id or by the layout's nesting.
   */
  @NonNull
  public final RadioGroup rgAbsentType;

  @NonNull
  public final RadioGroup rgAddressType;

  @NonNull
  public final RadioGroup rgHalfDayType;

  private FragmentAbsentRequestBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView bottomSheetLeftArrow,
      @NonNull ImageView bottomSheetRightArrow, @NonNull TextInputEditText emergencyContact,
      @NonNull TextInputEditText etAbsentReason, @NonNull TextInputEditText etAddress,
      @NonNull FloatingActionButton fab, @NonNull TextInputLayout layoutAddress,
      @NonNull RadioButton rbAfterLaunch, @NonNull RadioButton rbBeforeLaunch,
      @NonNull RadioButton rbFullDay, @NonNull RadioButton rbHalfDay, @NonNull RadioButton rbOthers,
      @NonNull RadioButton rbPermanent, @NonNull RadioButton rbPresent,
      @NonNull RadioGroup rgAbsentType, @NonNull RadioGroup rgAddressType,
      @NonNull RadioGroup rgHalfDayType) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetLeftArrow = bottomSheetLeftArrow;
    this.bottomSheetRightArrow = bottomSheetRightArrow;
    this.emergencyContact = emergencyContact;
    this.etAbsentReason = etAbsentReason;
    this.etAddress = etAddress;
    this.fab = fab;
    this.layoutAddress = layoutAddress;
    this.rbAfterLaunch = rbAfterLaunch;
    this.rbBeforeLaunch = rbBeforeLaunch;
    this.rbFullDay = rbFullDay;
    this.rbHalfDay = rbHalfDay;
    this.rbOthers = rbOthers;
    this.rbPermanent = rbPermanent;
    this.rbPresent = rbPresent;
    this.rgAbsentType = rgAbsentType;
    this.rgAddressType = rgAddressType;
    this.rgHalfDayType = rgHalfDayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsentRequestBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsentRequestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The second false keeps the inflater from returning parent, so bind receives this layout's
    // own LinearLayout root. Adding it to parent is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_absent_request_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsentRequestBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast rather than by lookup because the root is the sheet itself. A root that is
      // not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest, starting with the left arrow.
      id = R.id.bottom_sheet_left_arrow;
      ImageView bottomSheetLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLeftArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_right_arrow;
      ImageView bottomSheetRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRightArrow == null) {
        break missingId;
      }

      id = R.id.emergencyContact;
      TextInputEditText emergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContact == null) {
        break missingId;
      }

      id = R.id.et_absent_reason;
      TextInputEditText etAbsentReason = ViewBindings.findChildViewById(rootView, id);
      if (etAbsentReason == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout_address;
      TextInputLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      // Every radio button is required. A layout lacking any one of them makes bind throw at that
      // id, even if all the rest are present.
      id = R.id.rb_after_launch;
      RadioButton rbAfterLaunch = ViewBindings.findChildViewById(rootView, id);
      if (rbAfterLaunch == null) {
        break missingId;
      }

      id = R.id.rb_before_launch;
      RadioButton rbBeforeLaunch = ViewBindings.findChildViewById(rootView, id);
      if (rbBeforeLaunch == null) {
        break missingId;
      }

      id = R.id.rb_full_day;
      RadioButton rbFullDay = ViewBindings.findChildViewById(rootView, id);
      if (rbFullDay == null) {
        break missingId;
      }

      id = R.id.rb_half_day;
      RadioButton rbHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (rbHalfDay == null) {
        break missingId;
      }

      id = R.id.rb_others;
      RadioButton rbOthers = ViewBindings.findChildViewById(rootView, id);
      if (rbOthers == null) {
        break missingId;
      }

      id = R.id.rb_permanent;
      RadioButton rbPermanent = ViewBindings.findChildViewById(rootView, id);
      if (rbPermanent == null) {
        break missingId;
      }

      id = R.id.rb_present;
      RadioButton rbPresent = ViewBindings.findChildViewById(rootView, id);
      if (rbPresent == null) {
        break missingId;
      }

      // Groups are checked after all the buttons, so a layout missing both a button and a group
      // reports the button.
      id = R.id.rg_absent_type;
      RadioGroup rgAbsentType = ViewBindings.findChildViewById(rootView, id);
      if (rgAbsentType == null) {
        break missingId;
      }

      id = R.id.rg_address_type;
      RadioGroup rgAddressType = ViewBindings.findChildViewById(rootView, id);
      if (rgAddressType == null) {
        break missingId;
      }

      id = R.id.rg_half_day_type;
      RadioGroup rgHalfDayType = ViewBindings.findChildViewById(rootView, id);
      if (rgHalfDayType == null) {
        break missingId;
      }

      // bottomSheet and the cast root are the same view, passed twice so that both fields refer to
      // it.
      return new FragmentAbsentRequestBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetLeftArrow, bottomSheetRightArrow, emergencyContact, etAbsentReason, etAddress,
          fab, layoutAddress, rbAfterLaunch, rbBeforeLaunch, rbFullDay, rbHalfDay, rbOthers,
          rbPermanent, rbPresent, rgAbsentType, rgAddressType, rgHalfDayType);
    }
    // Reached only by a break, with id holding the failed lookup. For example, a missing address
    // layout leaves id at R.id.layout_address and the message ends with layout_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
