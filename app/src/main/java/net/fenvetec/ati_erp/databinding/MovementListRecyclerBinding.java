/*
 * Wraps the movement_list_recycler layout, whose root is a LinearLayout, with typed references to
 * fourteen children. Most are TextViews for client, project, employee, dates, day count, status,
 * purpose and description. The rest are two ImageButtons, an ImageView, a nested LinearLayout and
 * a TimelineView. Both inflate overloads pass the new tree to bind, which looks each child up by
 * ID in a fixed order. bind throws on the first missing view and otherwise builds the instance
 * through the private constructor.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

public final class MovementListRecyclerBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor; bind constructs only after
   * all fourteen lookups return non-null views, so none of them is null on an instance.
   */
  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView dayCount;

  @NonNull
  public final ImageButton editIcon;

  @NonNull
  public final LinearLayout employeeDetails;

  @NonNull
  public final ImageView employeeImage;

  @NonNull
  public final TextView employeeName;

  /**
   * The TimelineView from the timelineview library, found under the ID line.
   */
  @NonNull
  public final TimelineView line;

  @NonNull
  public final TextView movementDescription;

  @NonNull
  public final TextView movementEndDate;

  @NonNull
  public final TextView movementStartDate;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textPurpose;

  @NonNull
  public final ImageButton updateIcon;

  /**
   * Private so bind, which checks every child first, is the only way to create an instance.
   */
  private MovementListRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView clientName,
      @NonNull TextView dayCount, @NonNull ImageButton editIcon,
      @NonNull LinearLayout employeeDetails, @NonNull ImageView employeeImage,
      @NonNull TextView employeeName, @NonNull TimelineView line,
      @NonNull TextView movementDescription, @NonNull TextView movementEndDate,
      @NonNull TextView movementStartDate, @NonNull TextView projectName, @NonNull TextView status,
      @NonNull TextView textPurpose, @NonNull ImageButton updateIcon) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.dayCount = dayCount;
    this.editIcon = editIcon;
    this.employeeDetails = employeeDetails;
    this.employeeImage = employeeImage;
    this.employeeName = employeeName;
    this.line = line;
    this.movementDescription = movementDescription;
    this.movementEndDate = movementEndDate;
    this.movementStartDate = movementStartDate;
    this.projectName = projectName;
    this.status = status;
    this.textPurpose = textPurpose;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout parameters; when
    // attachToParent is true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.movement_list_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementListRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block to the exception below; since id is set before
    // every lookup, it then names the missing view.
    missingId: {
      id = R.id.clientName;
      // Lookups are confined to rootView, so IDs such as employee_name and status, which the
      // timeline item layout also uses, resolve to this row's own views.
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageButton editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.employee_details;
      LinearLayout employeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetails == null) {
        break missingId;
      }

      id = R.id.employee_image;
      ImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.line;
      TimelineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.movement_description;
      TextView movementDescription = ViewBindings.findChildViewById(rootView, id);
      if (movementDescription == null) {
        break missingId;
      }

      // The end date is checked before the start date; the order only matters for which one is
      // named when both are missing.
      id = R.id.movement_end_date;
      TextView movementEndDate = ViewBindings.findChildViewById(rootView, id);
      if (movementEndDate == null) {
        break missingId;
      }

      id = R.id.movement_start_date;
      TextView movementStartDate = ViewBindings.findChildViewById(rootView, id);
      if (movementStartDate == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text_purpose;
      TextView textPurpose = ViewBindings.findChildViewById(rootView, id);
      if (textPurpose == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageButton updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MovementListRecyclerBinding((LinearLayout) rootView, clientName, dayCount,
          editIcon, employeeDetails, employeeImage, employeeName, line, movementDescription,
          movementEndDate, movementStartDate, projectName, status, textPurpose, updateIcon);
    }
    // Example: if edit_icon is the only missing view, clientName and dayCount are found, id equals
    // R.id.edit_icon here, and the remaining eleven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
