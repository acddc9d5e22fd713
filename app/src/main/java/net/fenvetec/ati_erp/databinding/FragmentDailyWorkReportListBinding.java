/*
 * Binds the fragment_daily_work_report_list layout, whose root is a RelativeLayout, to typed
 * fields: four child views found by id, plus rootLayout, which is the root itself. inflate always
 * ends in bind. bind builds the binding only after every lookup succeeds, and otherwise throws
 * with the first missing id.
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
import net.fenvetec.dil.ati_erp.customview.floting.DraggableFloatingActionButton;

public final class FragmentDailyWorkReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraggableFloatingActionButton fab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentDailyWorkReportListBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggableFloatingActionButton fab, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.fab = fab;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyWorkReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyWorkReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root, which bind needs. Attaching, when
    // asked for, happens through addView, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_work_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyWorkReportListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the first view not found, and later lookups are skipped.
    missingId: {
      id = R.id.fab;
      DraggableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, because findChildViewById searches only
      // below rootView. No null check is needed, but a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentDailyWorkReportListBinding((RelativeLayout) rootView, fab, progressBar,
          progressMessage, recycler, rootLayout);
    }
    // getResourceName expands the id into its full resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
