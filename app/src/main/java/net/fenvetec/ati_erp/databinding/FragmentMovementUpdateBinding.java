/*
 * Binds the views of the fragment_movement_update layout to typed fields, so callers can reach
 * them without looking each one up by id. A caller first gets a LayoutInflater and calls one of
 * the inflate methods, or calls bind on a view tree it already holds. Every route ends in bind,
 * which finds each required child by id, stops at the first one that is missing, and otherwise
 * builds an object holding all twenty child references plus the LinearLayout root. The fields are
 * final and set only in the private constructor, so each instance always refers to the same view
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fenvetec.ati_erp.R;

public final class FragmentMovementUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View; bind's cast means the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final ImageView employeeSelect;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final TextView line;

  @NonNull
  public final EditText movementArea;

  @NonNull
  public final EditText movementPurpose;

  @NonNull
  public final TextView movementType;

  @NonNull
  public final TextView presenceOn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView startVisit;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toTime;

  private FragmentMovementUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull TextView clientName, @NonNull LinearLayout dateRange, @NonNull ImageView employeeSelect,
      @NonNull FloatingActionButton fab, @NonNull TextView fromDate, @NonNull TextView fromTime,
      @NonNull TextView line, @NonNull EditText movementArea, @NonNull EditText movementPurpose,
      @NonNull TextView movementType, @NonNull TextView presenceOn, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage, @NonNull TextView projectName, @NonNull RecyclerView recycler,
      @NonNull TextView startVisit, @NonNull LinearLayout time, @NonNull TextView toDate,
      @NonNull TextView toTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clientName = clientName;
    this.dateRange = dateRange;
    this.employeeSelect = employeeSelect;
    this.fab = fab;
    this.fromDate = fromDate;
    this.fromTime = fromTime;
    this.line = line;
    this.movementArea = movementArea;
    this.movementPurpose = movementPurpose;
    this.movementType = movementType;
    this.presenceOn = presenceOn;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.projectName = projectName;
    this.recycler = recycler;
    this.startVisit = startVisit;
    this.time = time;
    this.toDate = toDate;
    this.toTime = toTime;
  }

  /**
   * Returns the same root that was inflated or passed to bind. Hosts typically hand this back as
   * the fragment's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so root layout parameters that depend on a
   * parent are not resolved here.
   */
  @NonNull
  public static FragmentMovementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; with a null parent the addView call
   * below throws NullPointerException.
   */
  @NonNull
  public static FragmentMovementUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The parent is only used to resolve the root's
    // layout parameters, and attaching is done by hand below so that inflate returns the layout
    // root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_movement_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on its own on a view that was inflated elsewhere from the same layout, for example
   * one inflated by a host. Throws NullPointerException naming the first missing id, and
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentMovementUpdateBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // The labelled block works as a single failure exit. Any failed lookup breaks out to the throw
    // after the block, and only a run with all twenty views found reaches the return inside it.
    missingId: {
      id = R.id.btn_close;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. A view with this id elsewhere in the window does not count.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.movementArea;
      EditText movementArea = ViewBindings.findChildViewById(rootView, id);
      if (movementArea == null) {
        break missingId;
      }

      // The field is named movementPurpose but the layout id is movement_Purpose. Renaming the id
      // in the layout without changing this line leaves the lookup pointing at an id that no
      // longer exists.
      id = R.id.movement_Purpose;
      EditText movementPurpose = ViewBindings.findChildViewById(rootView, id);
      if (movementPurpose == null) {
        break missingId;
      }

      id = R.id.movementType;
      TextView movementType = ViewBindings.findChildViewById(rootView, id);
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
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.startVisit;
      TextView startVisit = ViewBindings.findChildViewById(rootView, id);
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

      // Arguments must follow the constructor's order. Several of them are TextViews, so swapping
      // two would still compile but wire the wrong view into a field.
      return new FragmentMovementUpdateBinding((LinearLayout) rootView, btnClose, clientName,
          dateRange, employeeSelect, fab, fromDate, fromTime, line, movementArea, movementPurpose,
          movementType, presenceOn, progressBar, progressMessage, projectName, recycler, startVisit,
          time, toDate, toTime);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // client_name is absent, id still holds R.id.client_name and the message ends in a name of the
    // form package:id/client_name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never get a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
