/*
 * Binds one new_attendance_item layout into fifteen typed public fields. Its LinearLayout root
 * holds two TimelineView widgets, a plain view and a set of text views. A caller inflates through
 * either inflate overload or hands an existing row view to bind, and both routes end in bind. bind
 * searches the root's descendants by ID in a fixed order and stops at the first ID not found. Only
 * when every lookup returns a view does bind cast the root and pass all fifteen references to the
 * private constructor, so a built binding holds no null field.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

public final class NewAttendanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.defultColor. Renaming this field alone leaves the lookup unchanged, while
   * renaming the ID in the layout requires the matching change in bind.
   */
  @NonNull
  public final TimelineView defultColor;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textInTime;

  @NonNull
  public final TextView textOutTime;

  @NonNull
  public final TextView textPurpose;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textWorkingDuration;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final TextView tvWorkPlace;

  /**
   * Typed as a plain View, so any widget class may carry the view_line ID without a cast failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TimelineView whiteColorLine;

  @NonNull
  public final TextView workingDuration;

  /**
   * Argument order must match the call in bind. Many adjacent parameters share the TextView type,
   * so a swap would still compile.
   */
  private NewAttendanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TimelineView defultColor, @NonNull TextView inTime, @NonNull TextView outTime,
      @NonNull TextView textDate, @NonNull TextView textDay, @NonNull TextView textInTime,
      @NonNull TextView textOutTime, @NonNull TextView textPurpose, @NonNull TextView textToday,
      @NonNull TextView textWorkingDuration, @NonNull TextView textYear,
      @NonNull TextView tvWorkPlace, @NonNull View viewLine, @NonNull TimelineView whiteColorLine,
      @NonNull TextView workingDuration) {
    this.rootView = rootView;
    this.defultColor = defultColor;
    this.inTime = inTime;
    this.outTime = outTime;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textInTime = textInTime;
    this.textOutTime = textOutTime;
    this.textPurpose = textPurpose;
    this.textToday = textToday;
    this.textWorkingDuration = textWorkingDuration;
    this.textYear = textYear;
    this.tvWorkPlace = tvWorkPlace;
    this.viewLine = viewLine;
    this.whiteColorLine = whiteColorLine;
    this.workingDuration = workingDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAttendanceItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.defultColor;
      // findChildViewById casts its result to the declared type. A view with this ID that is not a
      // TimelineView therefore fails with ClassCastException on this assignment, not with the
      // missing-view error.
      TimelineView defultColor = ViewBindings.findChildViewById(rootView, id);
      if (defultColor == null) {
        break missingId;
      }

      id = R.id.in_time;
      TextView inTime = ViewBindings.findChildViewById(rootView, id);
      if (inTime == null) {
        break missingId;
      }

      id = R.id.out_time;
      TextView outTime = ViewBindings.findChildViewById(rootView, id);
      if (outTime == null) {
        break missingId;
      }

      // Lookups run top to bottom. If both text_date and text_year are absent, only text_date is
      // named, and text_year surfaces once text_date is present.
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_in_time;
      TextView textInTime = ViewBindings.findChildViewById(rootView, id);
      if (textInTime == null) {
        break missingId;
      }

      id = R.id.text_out_time;
      TextView textOutTime = ViewBindings.findChildViewById(rootView, id);
      if (textOutTime == null) {
        break missingId;
      }

      id = R.id.text_purpose;
      TextView textPurpose = ViewBindings.findChildViewById(rootView, id);
      if (textPurpose == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }

      id = R.id.text_working_duration;
      TextView textWorkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (textWorkingDuration == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.tv_work_place;
      TextView tvWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkPlace == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.whiteColorLine;
      TimelineView whiteColorLine = ViewBindings.findChildViewById(rootView, id);
      if (whiteColorLine == null) {
        break missingId;
      }

      id = R.id.working_duration;
      TextView workingDuration = ViewBindings.findChildViewById(rootView, id);
      if (workingDuration == null) {
        break missingId;
      }

      return new NewAttendanceItemBinding((LinearLayout) rootView, defultColor, inTime, outTime,
          textDate, textDay, textInTime, textOutTime, textPurpose, textToday, textWorkingDuration,
          textYear, tvWorkPlace, viewLine, whiteColorLine, workingDuration);
    }
    // getResourceName gives the package:type/entry form, so a missing working_duration yields a
    // message ending in :id/working_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
