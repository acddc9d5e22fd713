/*
 * Holds direct references to the six TextViews of the shift_item_new layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and pass it to bind. bind finds every
 * child by ID in a fixed order and only then calls the private constructor, so an instance exists
 * only when all six views were found.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ShiftItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breakfastBreak;

  @NonNull
  public final TextView launchBreak;

  @NonNull
  public final TextView shiftName;

  @NonNull
  public final TextView shitEndTime;

  @NonNull
  public final TextView shitStartTime;

  @NonNull
  public final TextView teaBreak;

  private ShiftItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView breakfastBreak,
      @NonNull TextView launchBreak, @NonNull TextView shiftName, @NonNull TextView shitEndTime,
      @NonNull TextView shitStartTime, @NonNull TextView teaBreak) {
    this.rootView = rootView;
    this.breakfastBreak = breakfastBreak;
    this.launchBreak = launchBreak;
    this.shiftName = shiftName;
    this.shitEndTime = shitEndTime;
    this.shitStartTime = shitStartTime;
    this.teaBreak = teaBreak;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view to add to a parent or hand back
   * as an item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root with layout params from that
    // parent without adding it; the explicit addView below is the only place it is attached.
    View root = inflater.inflate(R.layout.shift_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id always holds the one being tried. If breakfastBreak
    // and launchBreak are found but shiftName is not, the break leaves id set to R.id.shiftName,
    // and teaBreak is never searched.
    missingId: {
      id = R.id.breakfastBreak;
      TextView breakfastBreak = ViewBindings.findChildViewById(rootView, id);
      if (breakfastBreak == null) {
        break missingId;
      }

      id = R.id.launchBreak;
      TextView launchBreak = ViewBindings.findChildViewById(rootView, id);
      if (launchBreak == null) {
        break missingId;
      }

      id = R.id.shiftName;
      TextView shiftName = ViewBindings.findChildViewById(rootView, id);
      if (shiftName == null) {
        break missingId;
      }

      id = R.id.shitEndTime;
      TextView shitEndTime = ViewBindings.findChildViewById(rootView, id);
      if (shitEndTime == null) {
        break missingId;
      }

      id = R.id.shitStartTime;
      TextView shitStartTime = ViewBindings.findChildViewById(rootView, id);
      if (shitStartTime == null) {
        break missingId;
      }

      id = R.id.teaBreak;
      TextView teaBreak = ViewBindings.findChildViewById(rootView, id);
      if (teaBreak == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView must be a LinearLayout for the cast
      // to pass.
      return new ShiftItemNewBinding((LinearLayout) rootView, breakfastBreak, launchBreak,
          shiftName, shitEndTime, shitStartTime, teaBreak);
    }
    // getResourceName gives the ID's full name, so the exception message names the missing view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
