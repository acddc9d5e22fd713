/*
 * Wraps the spinner_layout_white_color layout, whose root is one TextView and nothing else. Both
 * inflate overloads end in bind, which performs no child lookups, only a null check and a cast, so
 * the binding serves as a typed holder for that TextView.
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

public final class SpinnerLayoutWhiteColorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerLayoutWhiteColorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutWhiteColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutWhiteColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater uses the parent only to create fitting layout params; the view is
    // added to the parent on the next line only when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_layout_white_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutWhiteColorBinding bind(@NonNull View rootView) {
    // Java lets null pass a cast, so this check keeps a null root from being stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerLayoutWhiteColorBinding((TextView) rootView);
  }
}
