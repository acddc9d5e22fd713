/*
 * Holds references to the views of the test_movement layout, a ScrollView holding text fields, a
 * button, a LinearLayout container named map_show and a MapView from Google Play services. Both
 * inflate overloads build the layout and pass it to bind. bind finds all fourteen children in a
 * fixed order and constructs the binding only when every one exists. Nothing here calls MapView
 * lifecycle methods, so whoever holds the binding must forward them to map for the map to show
 * content.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import net.fenvetec.ati_erp.R;

public final class TestMovementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The LinearLayout with R.id.clientName; the TextView with R.id.client_name is a separate view,
   * held in clientName1.
   */
  @NonNull
  public final LinearLayout clientName;

  @NonNull
  public final TextView clientName1;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageButton inputAttendance;

  /**
   * Held only as a reference; this class never calls onCreate, onResume or other MapView lifecycle
   * methods, so those calls fall to the host.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout mapShow;

  @NonNull
  public final TextView movementPurpose;

  /**
   * The LinearLayout with R.id.projectName, distinct from the TextView with R.id.project_name held
   * in projectName1.
   */
  @NonNull
  public final LinearLayout projectName;

  @NonNull
  public final TextView projectName1;

  @NonNull
  public final TextView projectStatus;

  @NonNull
  public final TextView projectTitleName;

  @NonNull
  public final TextView todayEnd;

  @NonNull
  public final TextView todayStart;

  private TestMovementBinding(@NonNull ScrollView rootView, @NonNull LinearLayout clientName,
      @NonNull TextView clientName1, @NonNull TextView currentDate, @NonNull TextView currentTime,
      @NonNull ImageButton inputAttendance, @NonNull MapView map, @NonNull LinearLayout mapShow,
      @NonNull TextView movementPurpose, @NonNull LinearLayout projectName,
      @NonNull TextView projectName1, @NonNull TextView projectStatus,
      @NonNull TextView projectTitleName, @NonNull TextView todayEnd,
      @NonNull TextView todayStart) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.clientName1 = clientName1;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.inputAttendance = inputAttendance;
    this.map = map;
    this.mapShow = mapShow;
    this.movementPurpose = movementPurpose;
    this.projectName = projectName;
    this.projectName1 = projectName1;
    this.projectStatus = projectStatus;
    this.projectTitleName = projectTitleName;
    this.todayEnd = todayEnd;
    this.todayStart = todayStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ScrollView root, and false defers attaching to the
    // optional addView call below.
    View root = inflater.inflate(R.layout.test_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestMovementBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in declaration order, with id set before each search. The first null
    // breaks out with id naming that view. For example, if the layout lacks current_time, checks
    // stop there and the later views are never searched.
    missingId: {
      id = R.id.clientName;
      LinearLayout clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      // An ID spelled differently from R.id.clientName two steps above, so the two lookups return
      // different views of different types.
      id = R.id.client_name;
      TextView clientName1 = ViewBindings.findChildViewById(rootView, id);
      if (clientName1 == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.input_attendance;
      ImageButton inputAttendance = ViewBindings.findChildViewById(rootView, id);
      if (inputAttendance == null) {
        break missingId;
      }

      id = R.id.map;
      // findChildViewById returns the view typed as the variable, so a view with R.id.map that is
      // not a MapView fails here at the assignment rather than later.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_show;
      LinearLayout mapShow = ViewBindings.findChildViewById(rootView, id);
      if (mapShow == null) {
        break missingId;
      }

      id = R.id.movement_purpose;
      TextView movementPurpose = ViewBindings.findChildViewById(rootView, id);
      if (movementPurpose == null) {
        break missingId;
      }

      id = R.id.projectName;
      LinearLayout projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // Paired with R.id.projectName above: that one yields the LinearLayout, this one the
      // TextView stored as projectName1.
      id = R.id.project_name;
      TextView projectName1 = ViewBindings.findChildViewById(rootView, id);
      if (projectName1 == null) {
        break missingId;
      }

      id = R.id.project_status;
      TextView projectStatus = ViewBindings.findChildViewById(rootView, id);
      if (projectStatus == null) {
        break missingId;
      }

      id = R.id.projectTitleName;
      TextView projectTitleName = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleName == null) {
        break missingId;
      }

      id = R.id.today_end;
      TextView todayEnd = ViewBindings.findChildViewById(rootView, id);
      if (todayEnd == null) {
        break missingId;
      }

      id = R.id.today_start;
      TextView todayStart = ViewBindings.findChildViewById(rootView, id);
      if (todayStart == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; all fourteen children have been confirmed
      // present by this point.
      return new TestMovementBinding((ScrollView) rootView, clientName, clientName1, currentDate,
          currentTime, inputAttendance, map, mapShow, movementPurpose, projectName, projectName1,
          projectStatus, projectTitleName, todayEnd, todayStart);
    }
    // Builds the exception message from the full resource name of the first missing ID, so the
    // error names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
