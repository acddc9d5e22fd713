/*
 * Binds the fragment_dashboard layout, whose root is a SwipeRefreshLayout, to typed fields:
 * fifteen Buttons, a LinearLayout stored as progressBar, and pullRefresh, which is the root
 * itself. Both inflate overloads end in bind. bind looks up sixteen children by id in field order
 * and builds the binding only when all of them are found; otherwise it throws with the first
 * missing id. Once construction succeeds, every field is non-null and final.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button absent;

  @NonNull
  public final Button attendance;

  @NonNull
  public final Button btnActivity;

  @NonNull
  public final Button btnClientVisit;

  @NonNull
  public final Button btnGroupFacility;

  @NonNull
  public final Button btnMealInfo;

  @NonNull
  public final Button btnMeeting;

  @NonNull
  public final Button btnSendLoc;

  @NonNull
  public final Button clientSupport;

  @NonNull
  public final Button contact;

  @NonNull
  public final Button leaveDetails;

  @NonNull
  public final Button movement;

  @NonNull
  public final Button overAll;

  /**
   * Typed LinearLayout despite its name, so callers get only layout and View methods on the view
   * under id progress_bar.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * Holds the same object as rootView, so a change made through pullRefresh is a change to the
   * view getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout pullRefresh;

  @NonNull
  public final Button schedule;

  @NonNull
  public final Button workReport;

  /**
   * Only bind calls this, after all sixteen lookups and the root cast have succeeded, so no
   * argument can be null.
   */
  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button absent,
      @NonNull Button attendance, @NonNull Button btnActivity, @NonNull Button btnClientVisit,
      @NonNull Button btnGroupFacility, @NonNull Button btnMealInfo, @NonNull Button btnMeeting,
      @NonNull Button btnSendLoc, @NonNull Button clientSupport, @NonNull Button contact,
      @NonNull Button leaveDetails, @NonNull Button movement, @NonNull Button overAll,
      @NonNull LinearLayout progressBar, @NonNull SwipeRefreshLayout pullRefresh,
      @NonNull Button schedule, @NonNull Button workReport) {
    this.rootView = rootView;
    this.absent = absent;
    this.attendance = attendance;
    this.btnActivity = btnActivity;
    this.btnClientVisit = btnClientVisit;
    this.btnGroupFacility = btnGroupFacility;
    this.btnMealInfo = btnMealInfo;
    this.btnMeeting = btnMeeting;
    this.btnSendLoc = btnSendLoc;
    this.clientSupport = clientSupport;
    this.contact = contact;
    this.leaveDetails = leaveDetails;
    this.movement = movement;
    this.overAll = overAll;
    this.progressBar = progressBar;
    this.pullRefresh = pullRefresh;
    this.schedule = schedule;
    this.workReport = workReport;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root that inflate created or that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout parameters, so the root's layout_*
    // attributes wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so that inflate returns the new root rather than the parent. Any attaching is
    // then done by addView below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any addView, so the root is already in the parent when the lookups
    // start.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first. A break therefore leaves id naming the first missing view,
    // and the remaining lookups never run.
    missingId: {
      id = R.id.absent;
      // findChildViewById searches only the children of rootView and returns null when the id is
      // absent. The cast to Button happens on assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking.
      Button absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.attendance;
      Button attendance = ViewBindings.findChildViewById(rootView, id);
      if (attendance == null) {
        break missingId;
      }

      id = R.id.btn_activity;
      Button btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.btn_client_visit;
      Button btnClientVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnClientVisit == null) {
        break missingId;
      }

      id = R.id.btn_group_facility;
      Button btnGroupFacility = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupFacility == null) {
        break missingId;
      }

      id = R.id.btn_meal_info;
      Button btnMealInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMealInfo == null) {
        break missingId;
      }

      id = R.id.btn_meeting;
      Button btnMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnMeeting == null) {
        break missingId;
      }

      id = R.id.btn_send_loc;
      Button btnSendLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLoc == null) {
        break missingId;
      }

      id = R.id.client_support;
      Button clientSupport = ViewBindings.findChildViewById(rootView, id);
      if (clientSupport == null) {
        break missingId;
      }

      id = R.id.contact;
      Button contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.leave_details;
      Button leaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetails == null) {
        break missingId;
      }

      id = R.id.movement;
      Button movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.overAll;
      Button overAll = ViewBindings.findChildViewById(rootView, id);
      if (overAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under progress_bar must be a LinearLayout, or this assignment throws
      // ClassCastException.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, since findChildViewById never matches rootView itself. It
      // sits in field order between lookups. id still holds R.id.progress_bar here, but that is
      // harmless because this step cannot break. A root of another class throws
      // ClassCastException.
      SwipeRefreshLayout pullRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.schedule;
      Button schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      // Example: if work_report is absent, all fifteen earlier lookups succeed, this one returns
      // null, and the message names work_report.
      id = R.id.work_report;
      Button workReport = ViewBindings.findChildViewById(rootView, id);
      if (workReport == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and pullRefresh
      // end up the same object.
      return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, absent, attendance,
          btnActivity, btnClientVisit, btnGroupFacility, btnMealInfo, btnMeeting, btnSendLoc,
          clientSupport, contact, leaveDetails, movement, overAll, progressBar, pullRefresh,
          schedule, workReport);
    }
    // Reached only through a break. The numeric id is expanded into its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
