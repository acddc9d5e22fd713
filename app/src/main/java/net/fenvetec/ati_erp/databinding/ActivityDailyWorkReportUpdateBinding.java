/*
 * Holds typed references to the views of the activity_daily_work_report_update layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up the 25 child
 * views by id in a fixed order and hands them, together with the RelativeLayout root, to the
 * private constructor. Every field is final and set once, so an instance never changes after it is
 * built. A layout that lacks any of these ids makes bind throw rather than return an object with
 * some fields unset.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import net.fenvetec.ati_erp.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the tree through getRoot.
 */
public final class ActivityDailyWorkReportUpdateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field points to one descendant view found by id in bind. None is null after
   * construction, because bind throws before it calls the constructor if any lookup fails.
   */
  @NonNull
  public final AutoCompleteTextView actvProblem;

  @NonNull
  public final ImageButton btnAddProb;

  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final TextInputLayout descriptionWrapper;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final TextInputLayout reasonLayout;

  @NonNull
  public final RecyclerView rvProblems;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * The five searchable spinners are declared with that library type, so bind's lookups for them
   * are cast to it. workStation, further down, is a plain Spinner.
   */
  @NonNull
  public final SearchableSpinner spAssignBy;

  @NonNull
  public final SearchableSpinner spClient;

  @NonNull
  public final SearchableSpinner spRequestedBy;

  @NonNull
  public final SearchableSpinner spTaskCat;

  @NonNull
  public final SearchableSpinner spWorkPlace;

  @NonNull
  public final TextInputEditText taskDescription;

  @NonNull
  public final EditText taskPercentage;

  @NonNull
  public final TextInputEditText taskTittle;

  @NonNull
  public final TextInputLayout titleWrapper;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toTime;

  @NonNull
  public final TextView tvAssignDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvForecastDate;

  @NonNull
  public final TextInputEditText tvForecastReason;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final Spinner workStation;

  /**
   * Private, so bind is the only way to build an instance, and the non-null rule for every field
   * holds.
   */
  private ActivityDailyWorkReportUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvProblem, @NonNull ImageButton btnAddProb,
      @NonNull LinearLayout clientLayout, @NonNull TextInputLayout descriptionWrapper,
      @NonNull TextView fromTime, @NonNull TextInputLayout reasonLayout,
      @NonNull RecyclerView rvProblems, @NonNull ProgressBar simpleProgressBar,
      @NonNull SearchableSpinner spAssignBy, @NonNull SearchableSpinner spClient,
      @NonNull SearchableSpinner spRequestedBy, @NonNull SearchableSpinner spTaskCat,
      @NonNull SearchableSpinner spWorkPlace, @NonNull TextInputEditText taskDescription,
      @NonNull EditText taskPercentage, @NonNull TextInputEditText taskTittle,
      @NonNull TextInputLayout titleWrapper, @NonNull TextView toDate, @NonNull TextView toTime,
      @NonNull TextView tvAssignDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvForecastDate, @NonNull TextInputEditText tvForecastReason,
      @NonNull TextView tvStartTime, @NonNull Spinner workStation) {
    this.rootView = rootView;
    this.actvProblem = actvProblem;
    this.btnAddProb = btnAddProb;
    this.clientLayout = clientLayout;
    this.descriptionWrapper = descriptionWrapper;
    this.fromTime = fromTime;
    this.reasonLayout = reasonLayout;
    this.rvProblems = rvProblems;
    this.simpleProgressBar = simpleProgressBar;
    this.spAssignBy = spAssignBy;
    this.spClient = spClient;
    this.spRequestedBy = spRequestedBy;
    this.spTaskCat = spTaskCat;
    this.spWorkPlace = spWorkPlace;
    this.taskDescription = taskDescription;
    this.taskPercentage = taskPercentage;
    this.taskTittle = taskTittle;
    this.titleWrapper = titleWrapper;
    this.toDate = toDate;
    this.toTime = toTime;
    this.tvAssignDate = tvAssignDate;
    this.tvEndTime = tvEndTime;
    this.tvForecastDate = tvForecastDate;
    this.tvForecastReason = tvForecastReason;
    this.tvStartTime = tvStartTime;
    this.workStation = workStation;
  }

  /**
   * Returns the object given to bind, not a copy. It is the top of the tree that contains every
   * view held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The inflater then has no parent to build LayoutParams from, so
   * layout_* attributes on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityDailyWorkReportUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyWorkReportUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from it, but with attach false.
    // Attaching happens in the next step, so the view returned here is always the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_daily_work_report_update, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. A null parent is only valid together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind. Any missing view therefore surfaces here, after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyWorkReportUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after the
    // break.
    int id;
    // Each successful lookup falls through to the next. The first null result breaks out to the
    // throw below and skips all later lookups. Reaching the return inside the block means all 25
    // were found.
    missingId: {
      id = R.id.actv_problem;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException here,
      // not NullPointerException.
      AutoCompleteTextView actvProblem = ViewBindings.findChildViewById(rootView, id);
      if (actvProblem == null) {
        break missingId;
      }

      // Example: if the layout has actv_problem but no btn_add_prob, id is R.id.btn_add_prob at
      // the break. The message names btn_add_prob, and the 23 lookups after it never run.
      id = R.id.btn_add_prob;
      ImageButton btnAddProb = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProb == null) {
        break missingId;
      }

      id = R.id.client_layout;
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.descriptionWrapper;
      TextInputLayout descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.fromTime;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      TextInputLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.rv_problems;
      RecyclerView rvProblems = ViewBindings.findChildViewById(rootView, id);
      if (rvProblems == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.sp_assign_by;
      SearchableSpinner spAssignBy = ViewBindings.findChildViewById(rootView, id);
      if (spAssignBy == null) {
        break missingId;
      }

      id = R.id.sp_client;
      SearchableSpinner spClient = ViewBindings.findChildViewById(rootView, id);
      if (spClient == null) {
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

      id = R.id.sp_work_place;
      SearchableSpinner spWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (spWorkPlace == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      TextInputEditText taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskPercentage;
      EditText taskPercentage = ViewBindings.findChildViewById(rootView, id);
      if (taskPercentage == null) {
        break missingId;
      }

      id = R.id.taskTittle;
      TextInputEditText taskTittle = ViewBindings.findChildViewById(rootView, id);
      if (taskTittle == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      TextInputLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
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

      id = R.id.tv_assign_date;
      TextView tvAssignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_forecast_date;
      TextView tvForecastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastDate == null) {
        break missingId;
      }

      id = R.id.tv_forecast_reason;
      TextInputEditText tvForecastReason = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastReason == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.workStation;
      Spinner workStation = ViewBindings.findChildViewById(rootView, id);
      if (workStation == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has succeeded. A root of another
      // type throws ClassCastException at this point.
      return new ActivityDailyWorkReportUpdateBinding((RelativeLayout) rootView, actvProblem,
          btnAddProb, clientLayout, descriptionWrapper, fromTime, reasonLayout, rvProblems,
          simpleProgressBar, spAssignBy, spClient, spRequestedBy, spTaskCat, spWorkPlace,
          taskDescription, taskPercentage, taskTittle, titleWrapper, toDate, toTime, tvAssignDate,
          tvEndTime, tvForecastDate, tvForecastReason, tvStartTime, workStation);
    }
    // Gives the full name in package:type/entry form, e.g. "net.fenvetec.ati_erp:id/actv_problem", so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in the lookup order above. Other missing views
    // show up one at a time, in later calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
