/*
 * Wraps the group-facility fragment layout, a FrameLayout root with one required Button, so
 * callers get that button as a typed field without calling findViewById. Both inflate methods end
 * in bind, which throws if the button is absent, so btnMedicineFacility is never null on a
 * constructed binding.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

/**
 * Instances come only from bind, because the constructor is private, and the two fields never
 * change.
 */
public final class FragmentGroupFacilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMedicineFacility;

  private FragmentGroupFacilityBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnMedicineFacility) {
    this.rootView = rootView;
    this.btnMedicineFacility = btnMedicineFacility;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, because attachToRoot is false. A
    // null parent with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_group_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFacilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, the code below the block can name it
      // in the error.
      id = R.id.btn_medicine_facility;
      Button btnMedicineFacility = ViewBindings.findChildViewById(rootView, id);
      if (btnMedicineFacility == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentGroupFacilityBinding((FrameLayout) rootView, btnMedicineFacility);
    }
    // Reached only when the button was not found; the numeric id becomes its resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
