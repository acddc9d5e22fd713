/*
 * Wraps R.layout.over_all_adapter, whose root is a CardView, and binds fifteen child views: eleven
 * TextViews, a nested LinearLayout, two TimelineView widgets and one plain View. Inflation and
 * direct binding both go through bind, which finds each child by id in a fixed order and aborts on
 * the first one missing. Only a complete set reaches the private constructor. The resulting final
 * fields let callers update the card without further view lookups.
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

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

public final class OverAllAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView absent;

  /**
   * A nested LinearLayout inside the card, distinct from the CardView root returned by getRoot.
   */
  @NonNull
  public final LinearLayout attendance;

  @NonNull
  public final TimelineView defultColor;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final TextView leaveDetails;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textPurpose;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TimelineView whiteColorLine;

  @NonNull
  public final TextView workingDuration;

  /**
   * Private so instances come only from bind, after all fifteen views were found.
   */
  private OverAllAdapterBinding(@NonNull CardView rootView, @NonNull TextView absent,
      @NonNull LinearLayout attendance, @NonNull TimelineView defultColor,
      @NonNull TextView inTime, @NonNull TextView leaveDetails, @NonNull TextView outTime,
      @NonNull TextView text, @NonNull TextView textDate, @NonNull TextView textDay,
      @NonNull TextView textPurpose, @NonNull TextView textToday, @NonNull TextView textYear,
      @NonNull View viewLine, @NonNull TimelineView whiteColorLine,
      @NonNull TextView workingDuration) {
    this.rootView = rootView;
    this.absent = absent;
    this.attendance = attendance;
    this.defultColor = defultColor;
    this.inTime = inTime;
    this.leaveDetails = leaveDetails;
    this.outTime = outTime;
    this.text = text;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textPurpose = textPurpose;
    this.textToday = textToday;
    this.textYear = textYear;
    this.viewLine = viewLine;
    this.whiteColorLine = whiteColorLine;
    this.workingDuration = workingDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView so callers can use card-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static OverAllAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverAllAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it; the
    // addView below then attaches it once.
    View root = inflater.inflate(R.layout.over_all_adapter, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverAllAdapterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // The search stops at the first missing id in this order, so a layout lacking both attendance
    // and working_duration reports only attendance.
    missingId: {
      id = R.id.absent;
      TextView absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.attendance;
      // Lookup is by id alone, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      LinearLayout attendance = ViewBindings.findChildViewById(rootView, id);
      if (attendance == null) {
        break missingId;
      }

      id = R.id.defultColor;
      TimelineView defultColor = ViewBindings.findChildViewById(rootView, id);
      if (defultColor == null) {
        break missingId;
      }

      id = R.id.in_time;
      TextView inTime = ViewBindings.findChildViewById(rootView, id);
      if (inTime == null) {
        break missingId;
      }

      id = R.id.leave_details;
      TextView leaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetails == null) {
        break missingId;
      }

      id = R.id.out_time;
      TextView outTime = ViewBindings.findChildViewById(rootView, id);
      if (outTime == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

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

      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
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

      // Reached only after all fifteen lookups returned views; the root cast requires a CardView
      // root.
      return new OverAllAdapterBinding((CardView) rootView, absent, attendance, defultColor, inTime,
          leaveDetails, outTime, text, textDate, textDay, textPurpose, textToday, textYear,
          viewLine, whiteColorLine, workingDuration);
    }
    // id holds the last value assigned before the break, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // net.fenvetec.ati_erp:id/out_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
