/*
 * Wraps R.layout.prgress_lottie_hand_loader, whose root is a LinearLayout that is itself the only
 * view exposed. bind needs no child lookup: it casts the root and stores it twice, as rootView and
 * as progress, so both fields point at the same object.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fenvetec.ati_erp.R;

public final class PrgressLottieHandLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progress;

  private PrgressLottieHandLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrgressLottieHandLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrgressLottieHandLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.prgress_lottie_hand_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrgressLottieHandLoaderBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before either
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progress is the root itself, not a child; a root of another type throws ClassCastException
    // here.
    LinearLayout progress = (LinearLayout) rootView;

    return new PrgressLottieHandLoaderBinding((LinearLayout) rootView, progress);
  }
}
