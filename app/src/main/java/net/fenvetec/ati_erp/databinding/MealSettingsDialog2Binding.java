/*
 * Wraps the meal_settings_dialog_2 layout, whose ConstraintLayout root exposes no child views.
 * inflate builds the tree, bind null-checks and wraps the root, and getRoot hands it back.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.fenvetec.ati_erp.R;

public final class MealSettingsDialog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MealSettingsDialog2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealSettingsDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealSettingsDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.meal_settings_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealSettingsDialog2Binding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, so a null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new MealSettingsDialog2Binding((ConstraintLayout) rootView);
  }
}
