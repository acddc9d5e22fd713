/*
 * Wraps the layout R.layout.new_meal_item, whose root is a LinearLayout, and holds typed
 * references to its twelve required child views. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * looks each child up by id and only then calls the private constructor. Once built, the object
 * keeps every reference in final fields, so later code reaches the views through them instead of
 * repeated lookups.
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

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

public final class NewMealItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chngMeal;

  @NonNull
  public final TimelineView defultColor;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final TextView mealAmnt;

  @NonNull
  public final TextView mealStatus;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TimelineView whiteColorLine;

  /**
   * Private, so a binding exists only after bind has found every child; the arguments are stored
   * as given.
   */
  private NewMealItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chngMeal,
      @NonNull TimelineView defultColor, @NonNull TextView inTime, @NonNull TextView mealAmnt,
      @NonNull TextView mealStatus, @NonNull TextView textDate, @NonNull TextView textDay,
      @NonNull TextView textMonth, @NonNull TextView textToday, @NonNull TextView textYear,
      @NonNull View viewLine, @NonNull TimelineView whiteColorLine) {
    this.rootView = rootView;
    this.chngMeal = chngMeal;
    this.defultColor = defultColor;
    this.inTime = inTime;
    this.mealAmnt = mealAmnt;
    this.mealStatus = mealStatus;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textMonth = textMonth;
    this.textToday = textToday;
    this.textYear = textYear;
    this.viewLine = viewLine;
    this.whiteColorLine = whiteColorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type itself, narrowing the ViewBinding return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static NewMealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so the root still receives layout params
    // that match parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.new_meal_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes resolve their children through bind, so they fail the same way on a
    // missing view.
    return bind(root);
  }

  @NonNull
  public static NewMealItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Ids are checked in this fixed order and the first absent one ends the search, so if both
    // in_time and text_year were missing, only in_time would be reported.
    missingId: {
      id = R.id.chng_meal;
      TextView chngMeal = ViewBindings.findChildViewById(rootView, id);
      if (chngMeal == null) {
        break missingId;
      }

      id = R.id.defultColor;
      TimelineView defultColor = ViewBindings.findChildViewById(rootView, id);
      if (defultColor == null) {
        break missingId;
      }

      id = R.id.in_time;
      TextView inTime = ViewBindings.findChildViewById(rootView, id);
      if (inTime == null) {
        break missingId;
      }

      id = R.id.meal_amnt;
      TextView mealAmnt = ViewBindings.findChildViewById(rootView, id);
      if (mealAmnt == null) {
        break missingId;
      }

      id = R.id.meal_status;
      TextView mealStatus = ViewBindings.findChildViewById(rootView, id);
      if (mealStatus == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.whiteColorLine;
      TimelineView whiteColorLine = ViewBindings.findChildViewById(rootView, id);
      if (whiteColorLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NewMealItemBinding((LinearLayout) rootView, chngMeal, defultColor, inTime,
          mealAmnt, mealStatus, textDate, textDay, textMonth, textToday, textYear, viewLine,
          whiteColorLine);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // net.fenvetec.ati_erp:id/chng_meal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
