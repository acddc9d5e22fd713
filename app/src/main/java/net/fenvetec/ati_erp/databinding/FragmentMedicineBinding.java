/*
 * Holds references to the expandable list and the nested loader binding of the fragment_medicine
 * layout. inflate builds the tree and passes it to bind, which finds both children by id and fails
 * with the id's resource name if either is absent. The root must be a FrameLayout for the cast in
 * bind to succeed.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentMedicineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView elvHxList;

  @NonNull
  public final PrgressLottieLoaderBinding progress;

  private FragmentMedicineBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView elvHxList, @NonNull PrgressLottieLoaderBinding progress) {
    this.rootView = rootView;
    this.elvHxList = elvHxList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters here; attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.elv_hx_list;
      ExpandableListView elvHxList = ViewBindings.findChildViewById(rootView, id);
      if (elvHxList == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The view found under progress is wrapped in PrgressLottieLoaderBinding, so its inner views
      // are reached through the progress field.
      PrgressLottieLoaderBinding binding_progress = PrgressLottieLoaderBinding.bind(progress);

      return new FragmentMedicineBinding((FrameLayout) rootView, elvHxList, binding_progress);
    }
    // id still holds the lookup that failed, so the message names elv_hx_list or progress,
    // whichever was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
