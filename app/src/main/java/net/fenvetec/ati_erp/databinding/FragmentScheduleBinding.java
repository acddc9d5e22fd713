/*
 * Binds the fragment_schedule layout, exposing its no-data animation, progress bar, progress
 * message, list and tab strip as typed fields. inflate builds the tree and hands it to bind. bind
 * looks up each child by id in a fixed order, then either returns a binding holding all five with
 * the RelativeLayout root or throws naming the first absent id. Every field is final and set once
 * in the private constructor.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import net.fenvetec.ati_erp.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  private FragmentScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieNoData, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage, @NonNull RecyclerView recycler,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.lottieNoData = lottieNoData;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.recycler = recycler;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, and the parent
    // only supplies layout params. Attaching afterwards, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent view decides the message: with both
      // progressMessage and tabs missing, the error names progressMessage.
      id = R.id.lottie_no_data;
      // findChildViewById searches below rootView; a view that has this id but a different class
      // fails this assignment with a ClassCastException, not a missing-view error.
      LottieAnimationView lottieNoData = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentScheduleBinding((RelativeLayout) rootView, lottieNoData, progressBar,
          progressMessage, recycler, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
