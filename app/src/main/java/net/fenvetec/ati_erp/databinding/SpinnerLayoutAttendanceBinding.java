/*
 * Wraps the spinner_layout_attendance layout, whose root is a single TextView with no children to
 * look up. Both inflate overloads end in bind, which only checks for null and casts, so the
 * binding is just a typed handle on that one TextView.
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

public final class SpinnerLayoutAttendanceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerLayoutAttendanceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached until the optional
    // addView below.
    View root = inflater.inflate(R.layout.spinner_layout_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutAttendanceBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and getRoot
    // would return null; the check fails early with the name rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerLayoutAttendanceBinding((TextView) rootView);
  }
}
