/*
 * Holds typed references to a progress bar, a text view and a RecyclerView from the
 * activity_employee_contacts layout, under a RelativeLayout root. inflate builds the tree and bind
 * finds the three views by id in turn, throwing if any is absent, then stores them in final
 * fields.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ActivityEmployeeContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private ActivityEmployeeContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressMessage,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The attach step is done by addView below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_employee_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeContactsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the current lookup's id so the throw after the block can name the first view that
    // was not found.
    missingId: {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityEmployeeContactsBinding((RelativeLayout) rootView, progressBar,
          progressMessage, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with progressBar and progressMessage present but no recycler, the message names the
    // recycler id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
