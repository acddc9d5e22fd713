/*
 * Gives typed access to the four children of the fragment_meeting layout: an animation view, a
 * nested loader binding, a RecyclerView and a TabLayout. Instances come from inflate or bind. bind
 * checks the ids in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name, so a returned binding never has a null field.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import net.fenvetec.ati_erp.R;

public final class FragmentMeetingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieNoData;

  @NonNull
  public final PrgressLottieLoaderBinding progress;

  @NonNull
  public final RecyclerView rvMeeting;

  @NonNull
  public final TabLayout tabs;

  private FragmentMeetingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieNoData, @NonNull PrgressLottieLoaderBinding progress,
      @NonNull RecyclerView rvMeeting, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.lottieNoData = lottieNoData;
    this.progress = progress;
    this.rvMeeting = rvMeeting;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the returned root is the layout's own
    // FrameLayout even when a parent is passed; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lottie_no_data;
      LottieAnimationView lottieNoData = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoData == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View and wrapped in PrgressLottieLoaderBinding only after the null
      // check, so the nested bind never sees null.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PrgressLottieLoaderBinding binding_progress = PrgressLottieLoaderBinding.bind(progress);

      id = R.id.rv_meeting;
      RecyclerView rvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (rvMeeting == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentMeetingBinding((FrameLayout) rootView, lottieNoData, binding_progress,
          rvMeeting, tabs);
    }
    // id holds whichever of the four ids was searched last; for example, with rv_meeting absent,
    // the message names rv_meeting and tabs is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
