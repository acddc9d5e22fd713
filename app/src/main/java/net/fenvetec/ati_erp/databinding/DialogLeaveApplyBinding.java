/*
 * Binds the dialog_leave_apply layout, a LinearLayout root holding eighteen looked-up child views:
 * TextViews and edit fields, three CheckBoxes, two Spinners, a FloatingActionButton, two
 * ImageViews and several container layouts. inflate builds the tree and passes it to bind, which
 * resolves each child in turn and throws an exception naming the first absent id, so a binding it
 * returns has every field set. The root is held twice, as rootView and as bottomSheet, and both
 * refer to the same view.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import net.fenvetec.ati_erp.R;

public final class DialogLeaveApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actonButton;

  @NonNull
  public final EditText addressDuringLeave;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetLeftArrow;

  @NonNull
  public final ImageView bottomSheetRightArrow;

  /**
   * A LinearLayout found under the id checkbox, separate from the three CheckBox fields below.
   */
  @NonNull
  public final LinearLayout checkbox;

  @NonNull
  public final EditText emergencyContact;

  @NonNull
  public final Spinner endTimeSpinner;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final CheckBox halfDayCheckBox;

  @NonNull
  public final LinearLayout layoutOthers;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final CheckBox multipleCheckBox;

  @NonNull
  public final TextInputEditText reasonLeave;

  @NonNull
  public final CheckBox singleCheckBox;

  @NonNull
  public final Spinner startTimeSpinner;

  @NonNull
  public final TextView textToTime;

  @NonNull
  public final TextView toDate;

  /**
   * Takes nineteen views in field order; bind must pass them in exactly this order, because
   * several share a type and a swapped argument would still compile.
   */
  private DialogLeaveApplyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actonButton, @NonNull EditText addressDuringLeave,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView bottomSheetLeftArrow,
      @NonNull ImageView bottomSheetRightArrow, @NonNull LinearLayout checkbox,
      @NonNull EditText emergencyContact, @NonNull Spinner endTimeSpinner,
      @NonNull FloatingActionButton fab, @NonNull TextView fromDate,
      @NonNull CheckBox halfDayCheckBox, @NonNull LinearLayout layoutOthers,
      @NonNull LinearLayout layoutTime, @NonNull CheckBox multipleCheckBox,
      @NonNull TextInputEditText reasonLeave, @NonNull CheckBox singleCheckBox,
      @NonNull Spinner startTimeSpinner, @NonNull TextView textToTime, @NonNull TextView toDate) {
    this.rootView = rootView;
    this.actonButton = actonButton;
    this.addressDuringLeave = addressDuringLeave;
    this.bottomSheet = bottomSheet;
    this.bottomSheetLeftArrow = bottomSheetLeftArrow;
    this.bottomSheetRightArrow = bottomSheetRightArrow;
    this.checkbox = checkbox;
    this.emergencyContact = emergencyContact;
    this.endTimeSpinner = endTimeSpinner;
    this.fab = fab;
    this.fromDate = fromDate;
    this.halfDayCheckBox = halfDayCheckBox;
    this.layoutOthers = layoutOthers;
    this.layoutTime = layoutTime;
    this.multipleCheckBox = multipleCheckBox;
    this.reasonLeave = reasonLeave;
    this.singleCheckBox = singleCheckBox;
    this.startTimeSpinner = startTimeSpinner;
    this.textToTime = textToTime;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent only when attachToParent is true, in which case
    // parent must be non-null; bind then sees the same root either way.
    View root = inflater.inflate(R.layout.dialog_leave_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical field order, from acton_button to toDate; the ids mix snake case
    // (end_time_spinner) and camel case (fromDate), and each must match the layout exactly.
    missingId: {
      id = R.id.acton_button;
      FrameLayout actonButton = ViewBindings.findChildViewById(rootView, id);
      if (actonButton == null) {
        break missingId;
      }

      id = R.id.addressDuringLeave;
      EditText addressDuringLeave = ViewBindings.findChildViewById(rootView, id);
      if (addressDuringLeave == null) {
        break missingId;
      }

      // bottomSheet is the root itself, because findChildViewById searches only below the root and
      // could not find it. id keeps R.id.addressDuringLeave here, which is harmless because the
      // next step overwrites it before any break.
      LinearLayout bottomSheet = (LinearLayout) rootView;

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

      id = R.id.checkbox;
      // Declared as LinearLayout, so if the checkbox id sits on a real CheckBox in the layout, the
      // inferred cast throws ClassCastException here instead of breaking to the missing-id path.
      LinearLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.emergencyContact;
      EditText emergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContact == null) {
        break missingId;
      }

      id = R.id.end_time_spinner;
      Spinner endTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (endTimeSpinner == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.halfDayCheckBox;
      CheckBox halfDayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (halfDayCheckBox == null) {
        break missingId;
      }

      id = R.id.layout_others;
      LinearLayout layoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthers == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.multipleCheckBox;
      CheckBox multipleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (multipleCheckBox == null) {
        break missingId;
      }

      id = R.id.reasonLeave;
      TextInputEditText reasonLeave = ViewBindings.findChildViewById(rootView, id);
      if (reasonLeave == null) {
        break missingId;
      }

      id = R.id.singleCheckBox;
      CheckBox singleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (singleCheckBox == null) {
        break missingId;
      }

      id = R.id.start_time_spinner;
      Spinner startTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSpinner == null) {
        break missingId;
      }

      id = R.id.text_to_time;
      TextView textToTime = ViewBindings.findChildViewById(rootView, id);
      if (textToTime == null) {
        break missingId;
      }

      // Last lookup; if only toDate is missing, id is R.id.toDate at the break after seventeen
      // successful lookups, and the message names it.
      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the LinearLayout cast repeats the one
      // already made for bottomSheet, so it cannot fail here.
      return new DialogLeaveApplyBinding((LinearLayout) rootView, actonButton, addressDuringLeave,
          bottomSheet, bottomSheetLeftArrow, bottomSheetRightArrow, checkbox, emergencyContact,
          endTimeSpinner, fab, fromDate, halfDayCheckBox, layoutOthers, layoutTime, multipleCheckBox,
          reasonLeave, singleCheckBox, startTimeSpinner, textToTime, toDate);
    }
    // getResourceName gives the full package:type/name form, so the message shows the complete
    // resource name and not just the short id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
