/*
 * Wraps the meal_settings_dialog layout, whose root is a RelativeLayout, with typed references to
 * eleven children. These are three buttons, a MaterialCalendarView, a progress bar with its
 * message text, a radio group with three radio buttons, and a title layout. Both inflate overloads
 * hand the new tree to bind. bind looks up each child by ID and throws on the first one absent;
 * otherwise it builds the instance through the private constructor.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import net.fenvetec.ati_erp.R;

public final class MealSettingsDialogBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final, set once in the constructor, and non-null on any instance, because
   * bind checks every lookup before constructing.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final MaterialCalendarView materialCalendar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final RadioGroup radioGp1;

  /**
   * radioOn, radiona and radiooff are found by their own IDs anywhere under the root, not through
   * radioGp1, so nothing here checks that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioOn;

  @NonNull
  public final RadioButton radiona;

  @NonNull
  public final RadioButton radiooff;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button saveButton2;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private so that bind, with its null checks, is the only way to obtain an instance.
   */
  private MealSettingsDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button closeButton,
      @NonNull MaterialCalendarView materialCalendar, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage, @NonNull RadioGroup radioGp1,
      @NonNull RadioButton radioOn, @NonNull RadioButton radiona, @NonNull RadioButton radiooff,
      @NonNull Button saveButton, @NonNull Button saveButton2, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.materialCalendar = materialCalendar;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.radioGp1 = radioGp1;
    this.radioOn = radioOn;
    this.radiona = radiona;
    this.radiooff = radiooff;
    this.saveButton = saveButton;
    this.saveButton2 = saveButton2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the view is added below
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.meal_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealSettingsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block to the exception below; because id is assigned
    // before each lookup, it then holds the missing view's ID.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.materialCalendar;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of an unrelated class under this ID fails with ClassCastException here rather than
      // at the null check.
      MaterialCalendarView materialCalendar = ViewBindings.findChildViewById(rootView, id);
      if (materialCalendar == null) {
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

      id = R.id.radioGp1;
      RadioGroup radioGp1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGp1 == null) {
        break missingId;
      }

      id = R.id.radioOn;
      RadioButton radioOn = ViewBindings.findChildViewById(rootView, id);
      if (radioOn == null) {
        break missingId;
      }

      id = R.id.radiona;
      RadioButton radiona = ViewBindings.findChildViewById(rootView, id);
      if (radiona == null) {
        break missingId;
      }

      id = R.id.radiooff;
      RadioButton radiooff = ViewBindings.findChildViewById(rootView, id);
      if (radiooff == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // saveButton and saveButton2 have separate IDs and both are required; if both are absent,
      // saveButton is the one reported because it is checked first.
      id = R.id.saveButton2;
      Button saveButton2 = ViewBindings.findChildViewById(rootView, id);
      if (saveButton2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MealSettingsDialogBinding((RelativeLayout) rootView, closeButton, materialCalendar,
          progressBar, progressMessage, radioGp1, radioOn, radiona, radiooff, saveButton,
          saveButton2, titleLayout);
    }
    // Example: if only title_layout is missing, ten lookups succeed, id equals R.id.title_layout
    // here, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
