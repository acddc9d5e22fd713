/*
 * Wraps the movement_time_line_item layout, whose root is a LinearLayout, with references to five
 * children: three AppCompatTextViews, an ImageView and a TimelineView. Both inflate overloads pass
 * the new tree to bind. bind looks each child up by ID, throws on the first one missing, and
 * otherwise constructs the instance; getRoot returns the LinearLayout.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

public final class MovementTimeLineItemBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, set once by the constructor, and non-null on a built instance
   * because bind checks every lookup first.
   */
  @NonNull
  public final AppCompatTextView departmentName;

  @NonNull
  public final AppCompatTextView employeeName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final TimelineView timeLineImageStatus;

  /**
   * Private so that instances only come from bind.
   */
  private MovementTimeLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView departmentName, @NonNull AppCompatTextView employeeName,
      @NonNull ImageView image, @NonNull AppCompatTextView status,
      @NonNull TimelineView timeLineImageStatus) {
    this.rootView = rootView;
    this.departmentName = departmentName;
    this.employeeName = employeeName;
    this.image = image;
    this.status = status;
    this.timeLineImageStatus = timeLineImageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only lends layout parameters; attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.movement_time_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementTimeLineItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out to the exception path with id still holding the ID that could not
    // be found.
    missingId: {
      id = R.id.department_Name;
      // findChildViewById is generic, so the cast to AppCompatTextView happens at this assignment;
      // a view of an unrelated class under this ID throws ClassCastException here instead of
      // reaching the null check.
      AppCompatTextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      id = R.id.employee_name;
      AppCompatTextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time_line_image_status;
      TimelineView timeLineImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeLineImageStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MovementTimeLineItemBinding((LinearLayout) rootView, departmentName, employeeName,
          image, status, timeLineImageStatus);
    }
    // Example: if image is missing, departmentName and employeeName are found, id equals
    // R.id.image here, and status and time_line_image_status are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
