/*
 * Gives typed access to the views of the fragment_attendance layout, whose RelativeLayout root
 * holds a RecyclerView, a TimelineView, a progress bar and message, a points TextView and a plain
 * View. inflate builds the layout and hands its root to bind, which can also wrap a view inflated
 * elsewhere. bind looks up all six children by ID before it creates the object. If one is absent,
 * it stops with an exception that names that view.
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

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView attendanceRecycler;

  @NonNull
  public final TimelineView defultColor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final TextView totalEarnPoint;

  /**
   * Kept as a plain View, so the lookup matches any widget that has this ID, whatever its class.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private and reached only from bind, after every child lookup has succeeded.
   */
  private FragmentAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attendanceRecycler, @NonNull TimelineView defultColor,
      @NonNull ProgressBar progressBar, @NonNull TextView progressMessage,
      @NonNull TextView totalEarnPoint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.attendanceRecycler = attendanceRecycler;
    this.defultColor = defultColor;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.totalEarnPoint = totalEarnPoint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. For example, if
    // the TimelineView is absent, id is still R.id.defultColor.
    missingId: {
      id = R.id.attendanceRecycler;
      RecyclerView attendanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRecycler == null) {
        break missingId;
      }

      id = R.id.defultColor;
      TimelineView defultColor = ViewBindings.findChildViewById(rootView, id);
      if (defultColor == null) {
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

      id = R.id.total_earn_point;
      TextView totalEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnPoint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentAttendanceBinding((RelativeLayout) rootView, attendanceRecycler,
          defultColor, progressBar, progressMessage, totalEarnPoint, viewLine);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
