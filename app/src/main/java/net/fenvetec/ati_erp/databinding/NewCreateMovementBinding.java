/*
 * Binds the new_create_movement layout into eighteen typed public fields. Its LinearLayout root
 * holds spinners, edit fields, date and time text views, a progress bar and a RecyclerView. Both
 * inflate overloads end in bind, which resolves each descendant by ID in a fixed order and
 * constructs the binding only when all are found. One field, rootLayout, is not searched for: it
 * is the root view itself, so getRoot and rootLayout return the same object. A missing view stops
 * bind at that ID and raises a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class NewCreateMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AutoCompleteTextView here, while movementlist binds its clientName ID as a TextView. Each
   * binding casts to its own declared type, so the two layouts may differ.
   */
  @NonNull
  public final AutoCompleteTextView clientName;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final ImageView employeeSelect;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final EditText movementArea;

  @NonNull
  public final EditText movementPurpose;

  @NonNull
  public final Spinner movementType;

  @NonNull
  public final TextView presenceOn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final Spinner projectName;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Refers to the same LinearLayout as rootView; it is set from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Spinner startVisit;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toTime;

  /**
   * Private and positional: bind supplies nineteen arguments in declaration order, and rootView
   * and rootLayout receive the same LinearLayout.
   */
  private NewCreateMovementBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView clientName, @NonNull LinearLayout dateRange,
      @NonNull ImageView employeeSelect, @NonNull TextView fromDate, @NonNull TextView fromTime,
      @NonNull EditText movementArea, @NonNull EditText movementPurpose,
      @NonNull Spinner movementType, @NonNull TextView presenceOn,
      @NonNull ProgressBar progressBar, @NonNull TextView progressMessage,
      @NonNull Spinner projectName, @NonNull RecyclerView recycler,
      @NonNull LinearLayout rootLayout, @NonNull Spinner startVisit, @NonNull LinearLayout time,
      @NonNull TextView toDate, @NonNull TextView toTime) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.dateRange = dateRange;
    this.employeeSelect = employeeSelect;
    this.fromDate = fromDate;
    this.fromTime = fromTime;
    this.movementArea = movementArea;
    this.movementPurpose = movementPurpose;
    this.movementType = movementType;
    this.presenceOn = presenceOn;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.projectName = projectName;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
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
  public static NewCreateMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCreateMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply the root's layout params.
    // Attachment is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_create_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCreateMovementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clientName;
      // A view under clientName of a type other than AutoCompleteTextView throws
      // ClassCastException on this assignment, before the null check runs.
      AutoCompleteTextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.dateRange;
      LinearLayout dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.employee_select;
      ImageView employeeSelect = ViewBindings.findChildViewById(rootView, id);
      if (employeeSelect == null) {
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

      // The ID keeps its mixed case, movement_Purpose. The lookup matches it literally, so the
      // layout and this line must agree.
      id = R.id.movement_Purpose;
      EditText movementPurpose = ViewBindings.findChildViewById(rootView, id);
      if (movementPurpose == null) {
        break missingId;
      }

      id = R.id.movementType;
      Spinner movementType = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.projectName;
      Spinner projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so the root's
      // own ID would not be found. The root is therefore cast directly, and this step cannot take
      // the missing-view path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.startVisit;
      Spinner startVisit = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after every lookup from clientName to toTime returns a view. A failure at
      // startVisit, for example, skips this and jumps to the error below with id still set to
      // R.id.startVisit.
      return new NewCreateMovementBinding((LinearLayout) rootView, clientName, dateRange,
          employeeSelect, fromDate, fromTime, movementArea, movementPurpose, movementType,
          presenceOn, progressBar, progressMessage, projectName, recycler, rootLayout, startVisit,
          time, toDate, toTime);
    }
    // id holds the last ID assigned before the break, which is the one that failed. A missing
    // R.id.time gives a message ending in :id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
