/*
 * Wraps the spinner_layout_workreport_station layout, whose root is a single TextView. No child
 * views are looked up: both inflate overloads end in bind, which rejects null and casts the root,
 * so every instance holds exactly that one TextView.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fenvetec.ati_erp.R;

public final class SpinnerLayoutWorkreportStationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerLayoutWorkreportStationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutWorkreportStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutWorkreportStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching it is left to the addView below, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_layout_workreport_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutWorkreportStationBinding bind(@NonNull View rootView) {
    // Since casting null would succeed and store null, this check makes sure getRoot never hands
    // back null; it throws with the argument name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerLayoutWorkreportStationBinding((TextView) rootView);
  }
}
