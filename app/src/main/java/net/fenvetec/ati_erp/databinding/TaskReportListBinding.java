/*
 * Binds the task_report_list layout, a CardView holding one required TextView found by
 * R.id.taskTittle. Both inflate overloads build the card and pass it to bind. bind searches for
 * that single child and either constructs the binding or throws naming the missing ID.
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

public final class TaskReportListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView taskTittle;

  private TaskReportListBinding(@NonNull CardView rootView, @NonNull TextView taskTittle) {
    this.rootView = rootView;
    this.taskTittle = taskTittle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params to use, while false leaves the card detached; it
    // is attached only by the addView below.
    View root = inflater.inflate(R.layout.task_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskReportListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block still serves as the single exit for failure: when
    // taskTittle is absent, the break skips the constructor and id is left as R.id.taskTittle for
    // the message.
    missingId: {
      id = R.id.taskTittle;
      TextView taskTittle = ViewBindings.findChildViewById(rootView, id);
      if (taskTittle == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast to pass; the child was already confirmed
      // present.
      return new TaskReportListBinding((CardView) rootView, taskTittle);
    }
    // Converts the failing ID into its full resource name so the exception reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
