/*
 * Binds the item_work_report layout: a CardView root holding five TextViews and no other
 * referenced views. Both inflate overloads end in bind, which looks up the five text views in the
 * order the fields are declared. bind returns a binding only when all five are present; the first
 * missing one ends the search with a NullPointerException naming its resource. The binding only
 * holds references, so the texts are filled in through the public fields.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemWorkReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAssignBy;

  @NonNull
  public final TextView tvAssignDt;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null before
   * calling it.
   */
  private ItemWorkReportBinding(@NonNull CardView rootView, @NonNull TextView tvAssignBy,
      @NonNull TextView tvAssignDt, @NonNull TextView tvProjectName, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.tvAssignBy = tvAssignBy;
    this.tvAssignDt = tvAssignDt;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_assign_by;
      TextView tvAssignBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignBy == null) {
        break missingId;
      }

      // Example: if tv_assign_dt is missing, tv_assign_by was found, id is overwritten to
      // tv_assign_dt, the break skips the last three lookups and the message names tv_assign_dt.
      id = R.id.tv_assign_dt;
      TextView tvAssignDt = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDt == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      return new ItemWorkReportBinding((CardView) rootView, tvAssignBy, tvAssignDt, tvProjectName,
          tvStatus, tvTaskTitle);
    }
    // Resources are taken from the passed root, so the name is resolved against that view's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
