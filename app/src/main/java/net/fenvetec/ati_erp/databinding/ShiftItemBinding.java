/*
 * Holds direct references to the views of the shift_item layout, whose root is a CardView, so a
 * caller can fill one shift card without repeated lookups. Both inflate overloads build the layout
 * and pass it to bind. bind finds each required child by ID and then calls the private
 * constructor. Because the fields are final and set once, a binding always points at the one
 * hierarchy it was bound to, so reusing it for another card means calling bind again.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ShiftItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns this CardView so the whole card can
   * be added to a parent or used as a list item view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remarks;

  /**
   * A LinearLayout found by R.id.root inside the card; it is a different view from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView scheduleDate;

  @NonNull
  public final TextView shiftName;

  @NonNull
  public final TextView shitTime;

  @NonNull
  public final TextView viewLine;

  @NonNull
  public final TextView workingDuration;

  @NonNull
  public final TextView workingLocation;

  private ShiftItemBinding(@NonNull CardView rootView, @NonNull TextView name,
      @NonNull TextView remarks, @NonNull LinearLayout root, @NonNull TextView scheduleDate,
      @NonNull TextView shiftName, @NonNull TextView shitTime, @NonNull TextView viewLine,
      @NonNull TextView workingDuration, @NonNull TextView workingLocation) {
    this.rootView = rootView;
    this.name = name;
    this.remarks = remarks;
    this.root = root;
    this.scheduleDate = scheduleDate;
    this.shiftName = shiftName;
    this.shitTime = shitTime;
    this.viewLine = viewLine;
    this.workingDuration = workingDuration;
    this.workingLocation = workingLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false keeps
    // the new view detached; attaching happens only on the next line, and only when asked.
    View root = inflater.inflate(R.layout.shift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a view is missing and the break leaves this
    // block, id still holds the ID that failed. Checks stop at the first gap: a layout lacking
    // both remarks and shiftName reports only remarks.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scheduleDate;
      TextView scheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate == null) {
        break missingId;
      }

      id = R.id.shiftName;
      TextView shiftName = ViewBindings.findChildViewById(rootView, id);
      if (shiftName == null) {
        break missingId;
      }

      id = R.id.shitTime;
      TextView shitTime = ViewBindings.findChildViewById(rootView, id);
      if (shitTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.working_duration;
      TextView workingDuration = ViewBindings.findChildViewById(rootView, id);
      if (workingDuration == null) {
        break missingId;
      }

      id = R.id.working_location;
      TextView workingLocation = ViewBindings.findChildViewById(rootView, id);
      if (workingLocation == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView; it runs only after all nine children were
      // found.
      return new ShiftItemBinding((CardView) rootView, name, remarks, root, scheduleDate, shiftName,
          shitTime, viewLine, workingDuration, workingLocation);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
