/*
 * Gives typed access to the views of the fragment_assign_task_list layout: a LinearLayout root
 * with two labelled RecyclerView lists, a progress bar and a progress message. The inflate methods
 * build the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up six child views by resource ID and builds the object only once every
 * one is found, so all its final fields are non-null.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentAssignTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignEmployee;

  @NonNull
  public final RecyclerView assignEmployeeList;

  @NonNull
  public final TextView notAssignEmployee;

  @NonNull
  public final RecyclerView notAssignEmployeeList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  /**
   * Private, so instances come only from bind, and only after all six lookups have returned a
   * view.
   */
  private FragmentAssignTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignEmployee, @NonNull RecyclerView assignEmployeeList,
      @NonNull TextView notAssignEmployee, @NonNull RecyclerView notAssignEmployeeList,
      @NonNull ProgressBar progressBar, @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.assignEmployee = assignEmployee;
    this.assignEmployeeList = assignEmployeeList;
    this.notAssignEmployee = notAssignEmployee;
    this.notAssignEmployeeList = notAssignEmployeeList;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only shapes the root's layout parameters.
    // Attaching is done by hand below, so when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_assign_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first view
    // that was missing, in the order listed.
    missingId: {
      id = R.id.assign_employee;
      TextView assignEmployee = ViewBindings.findChildViewById(rootView, id);
      if (assignEmployee == null) {
        break missingId;
      }

      id = R.id.assign_employee_list;
      RecyclerView assignEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (assignEmployeeList == null) {
        break missingId;
      }

      id = R.id.not_assign_employee;
      TextView notAssignEmployee = ViewBindings.findChildViewById(rootView, id);
      if (notAssignEmployee == null) {
        break missingId;
      }

      id = R.id.not_assign_employee_list;
      RecyclerView notAssignEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (notAssignEmployeeList == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAssignTaskListBinding((LinearLayout) rootView, assignEmployee,
          assignEmployeeList, notAssignEmployee, notAssignEmployeeList, progressBar,
          progressMessage);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
