/*
 * Holds typed references to the views of the dialog_leave_submit layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called on a view inflated elsewhere; it looks up fifteen children by id
 * and hands them to the private constructor. An instance never changes: every field is final and
 * set once, and getRoot returns the RelativeLayout that bind received.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class DialogLeaveSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applicableEndDate;

  @NonNull
  public final TextView applicableEndTime;

  @NonNull
  public final TextView applicableStartDate;

  @NonNull
  public final TextView applicableStartTime;

  @NonNull
  public final TextView applyEndDate;

  @NonNull
  public final TextView applyFromTime;

  @NonNull
  public final TextView applyStartDate;

  @NonNull
  public final TextView applyToTime;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RadioGroup leaveGroup;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvApplicableDuration;

  @NonNull
  public final TextView tvApplyDuration;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check there.
   */
  private DialogLeaveSubmitBinding(@NonNull RelativeLayout rootView, @NonNull TextView applicableEndDate,
      @NonNull TextView applicableEndTime, @NonNull TextView applicableStartDate,
      @NonNull TextView applicableStartTime, @NonNull TextView applyEndDate,
      @NonNull TextView applyFromTime, @NonNull TextView applyStartDate,
      @NonNull TextView applyToTime, @NonNull Button cancel, @NonNull RadioGroup leaveGroup,
      @NonNull TextView message, @NonNull Button submit, @NonNull TextView title,
      @NonNull TextView tvApplicableDuration, @NonNull TextView tvApplyDuration) {
    this.rootView = rootView;
    this.applicableEndDate = applicableEndDate;
    this.applicableEndTime = applicableEndTime;
    this.applicableStartDate = applicableStartDate;
    this.applicableStartTime = applicableStartTime;
    this.applyEndDate = applyEndDate;
    this.applyFromTime = applyFromTime;
    this.applyStartDate = applyStartDate;
    this.applyToTime = applyToTime;
    this.cancel = cancel;
    this.leaveGroup = leaveGroup;
    this.message = message;
    this.submit = submit;
    this.title = title;
    this.tvApplicableDuration = tvApplicableDuration;
    this.tvApplyDuration = tvApplyDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // LayoutParams for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes yield matching LayoutParams.
    // Attaching is done separately so that inflate returns the layout root rather than the parent.
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_leave_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveSubmitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Example: if every view but submit exists, the first eleven lookups succeed, id is set to
    // R.id.submit, its null check breaks out, and title and the two duration views are never
    // searched. If several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.applicable_end_date;
      TextView applicableEndDate = ViewBindings.findChildViewById(rootView, id);
      if (applicableEndDate == null) {
        break missingId;
      }

      id = R.id.applicable_end_time;
      TextView applicableEndTime = ViewBindings.findChildViewById(rootView, id);
      if (applicableEndTime == null) {
        break missingId;
      }

      id = R.id.applicable_start_date;
      TextView applicableStartDate = ViewBindings.findChildViewById(rootView, id);
      if (applicableStartDate == null) {
        break missingId;
      }

      id = R.id.applicable_start_time;
      TextView applicableStartTime = ViewBindings.findChildViewById(rootView, id);
      if (applicableStartTime == null) {
        break missingId;
      }

      id = R.id.apply_end_date;
      TextView applyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (applyEndDate == null) {
        break missingId;
      }

      id = R.id.apply_from_time;
      TextView applyFromTime = ViewBindings.findChildViewById(rootView, id);
      if (applyFromTime == null) {
        break missingId;
      }

      id = R.id.apply_start_date;
      TextView applyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (applyStartDate == null) {
        break missingId;
      }

      id = R.id.apply_to_time;
      TextView applyToTime = ViewBindings.findChildViewById(rootView, id);
      if (applyToTime == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.leave_group;
      RadioGroup leaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaveGroup == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_applicable_duration;
      TextView tvApplicableDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableDuration == null) {
        break missingId;
      }

      id = R.id.tv_apply_duration;
      TextView tvApplyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDuration == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all fifteen children were found.
      return new DialogLeaveSubmitBinding((RelativeLayout) rootView, applicableEndDate,
          applicableEndTime, applicableStartDate, applicableStartTime, applyEndDate, applyFromTime,
          applyStartDate, applyToTime, cancel, leaveGroup, message, submit, title,
          tvApplicableDuration, tvApplyDuration);
    }
    // id still holds the value from the step that broke out, so the resource name in the message
    // is that of the first missing view. The label and this local share the name missingId because
    // Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
