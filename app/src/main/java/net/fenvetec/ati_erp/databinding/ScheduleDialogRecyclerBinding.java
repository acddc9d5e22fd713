/*
 * Wraps R.layout.schedule_dialog_recycler, a LinearLayout root with two required TextViews.
 * Inflation passes the new view to bind, which finds both children by id and throws a
 * NullPointerException naming the first one missing. With both present, it builds the binding
 * through the private constructor.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ScheduleDialogRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breakName;

  @NonNull
  public final TextView breakTime;

  private ScheduleDialogRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView breakName, @NonNull TextView breakTime) {
    this.rootView = rootView;
    this.breakName = breakName;
    this.breakTime = breakTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDialogRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDialogRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent sets layout params only; attaching is done below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.schedule_dialog_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDialogRecyclerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // breakName is checked first, so a layout missing both children reports breakName.
    missingId: {
      id = R.id.breakName;
      TextView breakName = ViewBindings.findChildViewById(rootView, id);
      if (breakName == null) {
        break missingId;
      }

      id = R.id.breakTime;
      TextView breakTime = ViewBindings.findChildViewById(rootView, id);
      if (breakTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ScheduleDialogRecyclerBinding((LinearLayout) rootView, breakName, breakTime);
    }
    // Resolves the failing id to its full resource name, such as net.fenvetec.ati_erp:id/breakTime
    // when only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
