/*
 * Wraps the pending-movement-update dialog layout in an object that holds typed references to its
 * root LinearLayout and to eighteen child views found by id. Both inflate methods end in bind, and
 * bind can also be given a view inflated elsewhere. bind resolves every child once and throws if
 * any is absent, so each public field is non-null for the life of the object and callers never
 * repeat a findViewById. The object has no other state: it is a fixed bundle of view references.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenvetec.ati_erp.R;

/**
 * The constructor is private and every field is final, so instances come only from bind and never
 * point at a different view afterwards.
 */
public final class FragmentDialogPendingUpdateMovementBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout; callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final EditText clientName;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final ImageView employeeImage;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final EditText movementArea;

  @NonNull
  public final EditText movementPurpose;

  @NonNull
  public final EditText movementType;

  @NonNull
  public final TextView presenceOn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final EditText projectName;

  @NonNull
  public final EditText startVisit;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toTime;

  /**
   * Only stores references; all checking for missing views happens in bind before this runs.
   */
  private FragmentDialogPendingUpdateMovementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull EditText clientName,
      @NonNull LinearLayout dateRange, @NonNull ImageView employeeImage,
      @NonNull FloatingActionButton fab, @NonNull TextView fromDate, @NonNull TextView fromTime,
      @NonNull EditText movementArea, @NonNull EditText movementPurpose,
      @NonNull EditText movementType, @NonNull TextView presenceOn, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage, @NonNull EditText projectName,
      @NonNull EditText startVisit, @NonNull LinearLayout time, @NonNull TextView toDate,
      @NonNull TextView toTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clientName = clientName;
    this.dateRange = dateRange;
    this.employeeImage = employeeImage;
    this.fab = fab;
    this.fromDate = fromDate;
    this.fromTime = fromTime;
    this.movementArea = movementArea;
    this.movementPurpose = movementPurpose;
    this.movementType = movementType;
    this.presenceOn = presenceOn;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.projectName = projectName;
    this.startVisit = startVisit;
    this.time = time;
    this.toDate = toDate;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPendingUpdateMovementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPendingUpdateMovementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is deferred (false) and done by hand below, so the returned root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_pending_update_movement, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, binding happens after the root has been added, so the returned
    // object references views that are already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPendingUpdateMovementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if client_name is absent, the block exits after the second lookup
      // with id equal to R.id.client_name, and no later id is checked.
      id = R.id.btn_close;
      // findChildViewById returns null when no descendant of rootView has the id. Its generic
      // result is cast on assignment, so a view with this id but of another class throws
      // ClassCastException instead.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.client_name;
      EditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.dateRange;
      LinearLayout dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.employee_image;
      ImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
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

      id = R.id.fromTime;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.movementArea;
      EditText movementArea = ViewBindings.findChildViewById(rootView, id);
      if (movementArea == null) {
        break missingId;
      }

      id = R.id.movement_Purpose;
      EditText movementPurpose = ViewBindings.findChildViewById(rootView, id);
      if (movementPurpose == null) {
        break missingId;
      }

      id = R.id.movementType;
      EditText movementType = ViewBindings.findChildViewById(rootView, id);
      if (movementType == null) {
        break missingId;
      }

      id = R.id.presenceOn;
      TextView presenceOn = ViewBindings.findChildViewById(rootView, id);
      if (presenceOn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.project_name;
      EditText projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.startVisit;
      EditText startVisit = ViewBindings.findChildViewById(rootView, id);
      if (startVisit == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // Reached only when every lookup found its view. The cast requires the layout's root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new FragmentDialogPendingUpdateMovementBinding((LinearLayout) rootView, btnClose,
          clientName, dateRange, employeeImage, fab, fromDate, fromTime, movementArea,
          movementPurpose, movementType, presenceOn, progressBar, progressMessage, projectName,
          startVisit, time, toDate, toTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resolved
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
