/*
 * Binds a leave-status card holding five text views and a timeline button. inflate creates the
 * card and calls bind, which looks up the six children in order and builds the binding only when
 * all exist. It throws with the first missing id otherwise.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

/**
 * The private constructor leaves bind as the sole way to obtain an instance, so every field is
 * checked before use.
 */
public final class LeaveStatusItemBinding implements ViewBinding {
  /**
   * This is the card returned by getRoot, typed as CardView for direct access to card methods.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applicationTime;

  @NonNull
  public final TextView leaveReason;

  @NonNull
  public final TextView leaveStatus;

  @NonNull
  public final TextView leaveType;

  @NonNull
  public final TextView textActualAbsentDay;

  /**
   * This is the only ImageButton here. A view of another class with the timeLineButton id makes
   * bind throw ClassCastException rather than return.
   */
  @NonNull
  public final ImageButton timeLineButton;

  private LeaveStatusItemBinding(@NonNull CardView rootView, @NonNull TextView applicationTime,
      @NonNull TextView leaveReason, @NonNull TextView leaveStatus, @NonNull TextView leaveType,
      @NonNull TextView textActualAbsentDay, @NonNull ImageButton timeLineButton) {
    this.rootView = rootView;
    this.applicationTime = applicationTime;
    this.leaveReason = leaveReason;
    this.leaveStatus = leaveStatus;
    this.leaveType = leaveType;
    this.textActualAbsentDay = textActualAbsentDay;
    this.timeLineButton = timeLineButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation. It is joined only when attachToParent
   * is true, and it must then be non-null.
   */
  @NonNull
  public static LeaveStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leave_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is applicationTime, leaveReason, leaveStatus, leaveType, text_actual_absent_day,
   * timeLineButton. A missing later view is only reported once every earlier one resolves.
   */
  @NonNull
  public static LeaveStatusItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this label skips construction and falls to the throw.
    missingId: {
      id = R.id.applicationTime;
      TextView applicationTime = ViewBindings.findChildViewById(rootView, id);
      if (applicationTime == null) {
        break missingId;
      }

      id = R.id.leaveReason;
      TextView leaveReason = ViewBindings.findChildViewById(rootView, id);
      if (leaveReason == null) {
        break missingId;
      }

      id = R.id.leaveStatus;
      TextView leaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatus == null) {
        break missingId;
      }

      id = R.id.leaveType;
      TextView leaveType = ViewBindings.findChildViewById(rootView, id);
      if (leaveType == null) {
        break missingId;
      }

      id = R.id.text_actual_absent_day;
      TextView textActualAbsentDay = ViewBindings.findChildViewById(rootView, id);
      if (textActualAbsentDay == null) {
        break missingId;
      }

      id = R.id.timeLineButton;
      ImageButton timeLineButton = ViewBindings.findChildViewById(rootView, id);
      if (timeLineButton == null) {
        break missingId;
      }

      return new LeaveStatusItemBinding((CardView) rootView, applicationTime, leaveReason,
          leaveStatus, leaveType, textActualAbsentDay, timeLineButton);
    }
    // For example, if leaveStatus is absent, id holds leaveStatus's value when the break happens,
    // and leaveType and the rest are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
