/*
 * Wraps the absent request fragment layout: a CoordinatorLayout holding a form, a progress loader,
 * a RecyclerView of absent details and a request mode text. The form and loader are included
 * layouts, so bind wraps each in its own binding. Callers reach the form's fields through form's
 * members rather than directly here.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentAbsentRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound through FragmentAbsentRequestBottomSheetBinding.bind, which treats the view found under
   * form as that layout's LinearLayout root and searches its children.
   */
  @NonNull
  public final FragmentAbsentRequestBottomSheetBinding form;

  @NonNull
  public final PrgressLottieLoaderBinding progress;

  @NonNull
  public final RecyclerView rvAbsentDetails;

  @NonNull
  public final TextView textViewRequestMode;

  private FragmentAbsentRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentAbsentRequestBottomSheetBinding form,
      @NonNull PrgressLottieLoaderBinding progress, @NonNull RecyclerView rvAbsentDetails,
      @NonNull TextView textViewRequestMode) {
    this.rootView = rootView;
    this.form = form;
    this.progress = progress;
    this.rvAbsentDetails = rvAbsentDetails;
    this.textViewRequestMode = textViewRequestMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_absent_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsentRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.form;
      // Only the included view's id is checked here. The views inside it are checked by the nested
      // bind call that follows.
      View form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }
      // A missing view inside the form makes this nested bind throw with its own missing id, so
      // the failure never reaches this method's error path.
      FragmentAbsentRequestBottomSheetBinding binding_form = FragmentAbsentRequestBottomSheetBinding.bind(form);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PrgressLottieLoaderBinding binding_progress = PrgressLottieLoaderBinding.bind(progress);

      id = R.id.rv_absent_details;
      RecyclerView rvAbsentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvAbsentDetails == null) {
        break missingId;
      }

      id = R.id.textView_request_mode;
      TextView textViewRequestMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestMode == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new FragmentAbsentRequestBinding((CoordinatorLayout) rootView, binding_form,
          binding_progress, rvAbsentDetails, textViewRequestMode);
    }
    // Only breaks reach this line, with id naming the first of the four top-level views that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
