/*
 * Binds the views of the fragment_daily_work_report layout to typed fields so callers can reach
 * them without their own lookups. A caller either inflates the layout with one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which resolves 26
 * child views by id and only then runs the private constructor. The result is that a binding
 * either holds every view or is never created, because a missing id throws instead.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import net.fenvetec.ati_erp.R;

public final class FragmentDailyWorkReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchableSpinner assignBy;

  @NonNull
  public final MaterialCheckBox cbPreviousTask;

  @NonNull
  public final MaterialCheckBox cbStartNow;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final TextInputEditText etDay;

  @NonNull
  public final TextInputEditText etHour;

  @NonNull
  public final TextInputEditText etMinute;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layoutWorkPlace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchableSpinner projectName;

  @NonNull
  public final SearchableSpinner spOldTask;

  @NonNull
  public final SearchableSpinner spRequestedBy;

  @NonNull
  public final SearchableSpinner spTaskCat;

  @NonNull
  public final SearchableSpinner spTaskPriority;

  @NonNull
  public final SearchableSpinner spWorkPlace;

  @NonNull
  public final EditText taskStatus;

  @NonNull
  public final AutoCompleteTextView taskTittle;

  @NonNull
  public final EditText textDescription;

  @NonNull
  public final TextView textTittle;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toTime;

  @NonNull
  public final Spinner workStation;

  private FragmentDailyWorkReportBinding(@NonNull LinearLayout rootView,
      @NonNull SearchableSpinner assignBy, @NonNull MaterialCheckBox cbPreviousTask,
      @NonNull MaterialCheckBox cbStartNow, @NonNull LinearLayout dateRange,
      @NonNull TextInputEditText etDay, @NonNull TextInputEditText etHour,
      @NonNull TextInputEditText etMinute, @NonNull TextInputEditText etRemarks,
      @NonNull TextView fromDate, @NonNull TextView fromTime, @NonNull ImageView ivSend,
      @NonNull LinearLayout layoutWorkPlace, @NonNull ProgressBar progressBar,
      @NonNull SearchableSpinner projectName, @NonNull SearchableSpinner spOldTask,
      @NonNull SearchableSpinner spRequestedBy, @NonNull SearchableSpinner spTaskCat,
      @NonNull SearchableSpinner spTaskPriority, @NonNull SearchableSpinner spWorkPlace,
      @NonNull EditText taskStatus, @NonNull AutoCompleteTextView taskTittle,
      @NonNull EditText textDescription, @NonNull TextView textTittle, @NonNull TextView toDate,
      @NonNull TextView toTime, @NonNull Spinner workStation) {
    this.rootView = rootView;
    this.assignBy = assignBy;
    this.cbPreviousTask = cbPreviousTask;
    this.cbStartNow = cbStartNow;
    this.dateRange = dateRange;
    this.etDay = etDay;
    this.etHour = etHour;
    this.etMinute = etMinute;
    this.etRemarks = etRemarks;
    this.fromDate = fromDate;
    this.fromTime = fromTime;
    this.ivSend = ivSend;
    this.layoutWorkPlace = layoutWorkPlace;
    this.progressBar = progressBar;
    this.projectName = projectName;
    this.spOldTask = spOldTask;
    this.spRequestedBy = spRequestedBy;
    this.spTaskCat = spTaskCat;
    this.spTaskPriority = spTaskPriority;
    this.spWorkPlace = spWorkPlace;
    this.taskStatus = taskStatus;
    this.taskTittle = taskTittle;
    this.textDescription = textDescription;
    this.textTittle = textTittle;
    this.toDate = toDate;
    this.toTime = toTime;
    this.workStation = workStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that inflate produced or that was handed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentDailyWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has nothing to derive layout parameters from, and the
    // root's own layout_* attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. With true, inflate would return
    // the parent instead of the new root, and bind would then search the wrong view. The parent is
    // still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_daily_work_report, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyWorkReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first view
    // that was not found, and no later views are searched. Falling out of the block's end happens
    // only through the return, once all 26 lookups have succeeded.
    missingId: {
      id = R.id.assignBy;
      // findChildViewById searches the children of rootView and returns null when nothing matches.
      // Its result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking.
      SearchableSpinner assignBy = ViewBindings.findChildViewById(rootView, id);
      if (assignBy == null) {
        break missingId;
      }

      id = R.id.cb_previous_task;
      MaterialCheckBox cbPreviousTask = ViewBindings.findChildViewById(rootView, id);
      if (cbPreviousTask == null) {
        break missingId;
      }

      // Example: if the layout lacks cb_start_now, assignBy and cbPreviousTask resolve, this
      // lookup returns null, and the break leaves id equal to R.id.cb_start_now for the error
      // below.
      id = R.id.cb_start_now;
      MaterialCheckBox cbStartNow = ViewBindings.findChildViewById(rootView, id);
      if (cbStartNow == null) {
        break missingId;
      }

      id = R.id.dateRange;
      LinearLayout dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.et_day;
      TextInputEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_hour;
      TextInputEditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.et_minute;
      TextInputEditText etMinute = ViewBindings.findChildViewById(rootView, id);
      if (etMinute == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.fromTime;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_work_place;
      LinearLayout layoutWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkPlace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.projectName;
      SearchableSpinner projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.sp_old_task;
      SearchableSpinner spOldTask = ViewBindings.findChildViewById(rootView, id);
      if (spOldTask == null) {
        break missingId;
      }

      id = R.id.sp_requested_by;
      SearchableSpinner spRequestedBy = ViewBindings.findChildViewById(rootView, id);
      if (spRequestedBy == null) {
        break missingId;
      }

      id = R.id.sp_task_cat;
      SearchableSpinner spTaskCat = ViewBindings.findChildViewById(rootView, id);
      if (spTaskCat == null) {
        break missingId;
      }

      id = R.id.sp_task_priority;
      SearchableSpinner spTaskPriority = ViewBindings.findChildViewById(rootView, id);
      if (spTaskPriority == null) {
        break missingId;
      }

      id = R.id.sp_work_place;
      SearchableSpinner spWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (spWorkPlace == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      EditText taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.taskTittle;
      AutoCompleteTextView taskTittle = ViewBindings.findChildViewById(rootView, id);
      if (taskTittle == null) {
        break missingId;
      }

      id = R.id.text_description;
      EditText textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_tittle;
      TextView textTittle = ViewBindings.findChildViewById(rootView, id);
      if (textTittle == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.toTime;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      id = R.id.workStation;
      Spinner workStation = ViewBindings.findChildViewById(rootView, id);
      if (workStation == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentDailyWorkReportBinding((LinearLayout) rootView, assignBy,
          cbPreviousTask, cbStartNow, dateRange, etDay, etHour, etMinute, etRemarks, fromDate,
          fromTime, ivSend, layoutWorkPlace, progressBar, projectName, spOldTask, spRequestedBy,
          spTaskCat, spTaskPriority, spWorkPlace, taskStatus, taskTittle, textDescription,
          textTittle, toDate, toTime, workStation);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full
    // package:type/entry name, so the cb_start_now example yields a name ending in
    // id/cb_start_now.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the name of the first missing
    // view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
