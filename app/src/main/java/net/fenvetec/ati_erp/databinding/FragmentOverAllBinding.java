/*
 * Binds the fragment_over_all layout to typed fields for a list and its loading indicators: a
 * RecyclerView, a ProgressBar and a message TextView under a CoordinatorLayout root. The inflate
 * methods create the tree and pass it to bind, and bind looks up the three children in a fixed
 * order. If all are found, bind builds an instance, and the fields are final once set.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentOverAllBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView attendanceRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  /**
   * Private. bind is the only caller, and only after all three lookups succeed.
   */
  private FragmentOverAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView attendanceRecycler, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.attendanceRecycler = attendanceRecycler;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
  }

  /**
   * Returned typed as CoordinatorLayout, which bind's cast requires the layout's root to be.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentOverAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the layout's top view whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.fragment_over_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree that was already inflated. Lookups run in field order, so if several ids are
   * missing, only the first, attendanceRecycler, is reported.
   */
  @NonNull
  public static FragmentOverAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the error path names this id if it fails.
      id = R.id.attendanceRecycler;
      RecyclerView attendanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRecycler == null) {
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

      // Cast to CoordinatorLayout; a root of another type throws ClassCastException here.
      return new FragmentOverAllBinding((CoordinatorLayout) rootView, attendanceRecycler,
          progressBar, progressMessage);
    }
    // For example, if progressMessage is absent, id is R.id.progressMessage and the message ends
    // in a resource name of the form package:id/progressMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
