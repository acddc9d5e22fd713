/*
 * Wraps the meal_taken_dialog layout, whose root is a CardView, with references to six children:
 * three TextViews, two RelativeLayouts and an EditText. Both inflate overloads hand the new tree
 * to bind. bind looks up each child by ID, throws on the first missing one, and otherwise
 * constructs the instance; getRoot returns the CardView.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class MealTakenDialogBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * btnClose, btnSubmit and btnYes are declared as TextView, so callers get only TextView methods
   * on them; like every field here, each is non-null once bind has built the instance.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final EditText takenRemarks;

  @NonNull
  public final RelativeLayout yesNoLayout;

  /**
   * Private so instances only come from bind, after every child has been found.
   */
  private MealTakenDialogBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSubmit, @NonNull TextView btnYes, @NonNull RelativeLayout submitLayout,
      @NonNull EditText takenRemarks, @NonNull RelativeLayout yesNoLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.btnYes = btnYes;
    this.submitLayout = submitLayout;
    this.takenRemarks = takenRemarks;
    this.yesNoLayout = yesNoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTakenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealTakenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters because attach is false here; attaching is done
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.meal_taken_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealTakenDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block to the exception path, and id, set just before each
    // lookup, identifies the missing view.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      RelativeLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.takenRemarks;
      EditText takenRemarks = ViewBindings.findChildViewById(rootView, id);
      if (takenRemarks == null) {
        break missingId;
      }

      id = R.id.yesNoLayout;
      RelativeLayout yesNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesNoLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new MealTakenDialogBinding((CardView) rootView, btnClose, btnSubmit, btnYes,
          submitLayout, takenRemarks, yesNoLayout);
    }
    // Example: if btn_close is absent, the very first check breaks with id equal to
    // R.id.btn_close, none of the later lookups run, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
