/*
 * Wraps the maps_line_movement layout, whose root is a LinearLayout, in an object holding typed
 * references to eleven of its child views. Both inflate overloads build the view tree and pass it
 * to bind. bind finds every child by ID and throws a NullPointerException naming the first ID it
 * cannot find. Otherwise bind hands all references to the private constructor, after which callers
 * read the public fields and display getRoot.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import net.fenvetec.ati_erp.R;

public final class MapsLineMovementBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor, and bind calls that
   * constructor only after each lookup has returned a non-null view, so none of them is null on a
   * built instance.
   */
  @NonNull
  public final SearchableSpinner assignBy;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final Button downArrow;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout mapShow;

  @NonNull
  public final Button play;

  @NonNull
  public final Button show;

  @NonNull
  public final TextView toTime;

  @NonNull
  public final Button upperArrow;

  /**
   * Private so instances come only from bind, which is what guarantees the non-null fields.
   */
  private MapsLineMovementBinding(@NonNull LinearLayout rootView, @NonNull SearchableSpinner assignBy,
      @NonNull LinearLayout details, @NonNull Button downArrow, @NonNull TextView fromDate,
      @NonNull TextView fromTime, @NonNull MapView map, @NonNull LinearLayout mapShow,
      @NonNull Button play, @NonNull Button show, @NonNull TextView toTime,
      @NonNull Button upperArrow) {
    this.rootView = rootView;
    this.assignBy = assignBy;
    this.details = details;
    this.downArrow = downArrow;
    this.fromDate = fromDate;
    this.fromTime = fromTime;
    this.map = map;
    this.mapShow = mapShow;
    this.play = play;
    this.show = show;
    this.toTime = toTime;
    this.upperArrow = upperArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsLineMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsLineMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the parent only
    // lends layout parameters here; attaching happens by hand below, and then parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.maps_line_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsLineMovementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets any failed lookup break straight to the error path after it,
    // skipping the return; id is set before each lookup, so at the break it holds the ID that was
    // missing.
    missingId: {
      id = R.id.assignBy;
      // findChildViewById searches within rootView for this ID and returns null when no such view
      // is there, which is the only failure each step checks.
      SearchableSpinner assignBy = ViewBindings.findChildViewById(rootView, id);
      if (assignBy == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      Button downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.fromTime;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_show;
      LinearLayout mapShow = ViewBindings.findChildViewById(rootView, id);
      if (mapShow == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Checks run in field order, so if both play and show are missing, only play is named in the
      // exception.
      id = R.id.show;
      Button show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.toTime;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      id = R.id.upper_arrow;
      Button upperArrow = ViewBindings.findChildViewById(rootView, id);
      if (upperArrow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new MapsLineMovementBinding((LinearLayout) rootView, assignBy, details, downArrow,
          fromDate, fromTime, map, mapShow, play, show, toTime, upperArrow);
    }
    // Example: if assignBy is found but details is not, id still equals R.id.details here, and the
    // message ends with the full resource name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
