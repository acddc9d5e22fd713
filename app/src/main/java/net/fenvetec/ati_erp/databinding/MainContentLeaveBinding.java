/*
 * Binds the leave screen content: two RecyclerView lists, a progress bar and a progress message
 * under a LinearLayout root. inflate builds the tree and calls bind. bind finds the four children
 * in order and returns a binding only when every one exists.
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

/**
 * Created only through bind, so both lists and the progress views are set whenever a caller holds
 * an instance.
 */
public final class MainContentLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and recycler are both RecyclerView. They differ only by the id each was found
   * under.
   */
  @NonNull
  public final RecyclerView leaveStatusRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final RecyclerView recycler;

  private MainContentLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leaveStatusRecycler, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.leaveStatusRecycler = leaveStatusRecycler;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params applied.
   */
  @NonNull
  public static MainContentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params only. When attachToParent is true, addView is called on it,
   * so it must not be null.
   */
  @NonNull
  public static MainContentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_content_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is leave_status_recycler, progressBar, progressMessage, recycler. The root must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static MainContentLeaveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return inside this block is its only normal exit; breaks skip to the throw.
    missingId: {
      id = R.id.leave_status_recycler;
      RecyclerView leaveStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusRecycler == null) {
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

      return new MainContentLeaveBinding((LinearLayout) rootView, leaveStatusRecycler, progressBar,
          progressMessage, recycler);
    }
    // For example, if leave_status_recycler resolves but progressBar does not, id holds
    // progressBar's value, and progressMessage and recycler are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
