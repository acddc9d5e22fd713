/*
 * Binds the dialog_leave_plan layout, a FrameLayout root holding an ImageView, a RecyclerView and
 * a TextView. inflate produces the tree and bind locates the three children, throwing an exception
 * that names the first missing id, so a binding it returns has all fields set. The binding sets no
 * adapter on the RecyclerView; callers supply one through rvLeavePlan.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class DialogLeavePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvLeavePlan;

  @NonNull
  public final TextView totalPlan;

  private DialogLeavePlanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvLeavePlan, @NonNull TextView totalPlan) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLeavePlan = rvLeavePlan;
    this.totalPlan = totalPlan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeavePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated on its own and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeavePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; if attachToParent is true it must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_leave_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeavePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_leave_plan;
      RecyclerView rvLeavePlan = ViewBindings.findChildViewById(rootView, id);
      if (rvLeavePlan == null) {
        break missingId;
      }

      id = R.id.total_plan;
      TextView totalPlan = ViewBindings.findChildViewById(rootView, id);
      if (totalPlan == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogLeavePlanBinding((FrameLayout) rootView, ivBack, rvLeavePlan, totalPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
