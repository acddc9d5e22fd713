/*
 * Gives typed access to the fragment_client_visit layout: a FrameLayout root holding a
 * RecyclerView, a date TextView and an included progress loader. The loader is exposed as its own
 * PrgressLottieLoaderBinding, not as a raw view. inflate creates the layout and passes its root to
 * bind. bind resolves the three children in order and throws, naming the first one it cannot find.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentClientVisitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included loader, so its inner views are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final PrgressLottieLoaderBinding progress;

  @NonNull
  public final RecyclerView rvSheduleVisit;

  @NonNull
  public final TextView tvCurrentDate;

  private FragmentClientVisitBinding(@NonNull FrameLayout rootView,
      @NonNull PrgressLottieLoaderBinding progress, @NonNull RecyclerView rvSheduleVisit,
      @NonNull TextView tvCurrentDate) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvSheduleVisit = rvSheduleVisit;
    this.tvCurrentDate = tvCurrentDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_client_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the current lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The loader's root view is wrapped right away, before the list and date lookups. Only this
      // nested binding, not the raw view, goes to the constructor.
      PrgressLottieLoaderBinding binding_progress = PrgressLottieLoaderBinding.bind(progress);

      id = R.id.rv_shedule_visit;
      RecyclerView rvSheduleVisit = ViewBindings.findChildViewById(rootView, id);
      if (rvSheduleVisit == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentClientVisitBinding((FrameLayout) rootView, binding_progress,
          rvSheduleVisit, tvCurrentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
