/*
 * Collects typed references to the four child views of the dialog_meeting_attendee layout: a
 * cancel image, a no-data animation, the included progress loader and the attendee list. Either
 * inflate overload hands the inflated root to bind. bind checks each id in turn and calls the
 * private constructor only after every lookup succeeds; otherwise it throws with the resource name
 * of the first missing id.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.fenvetec.ati_erp.R;

public final class DialogMeetingAttendeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LottieAnimationView lottieNoData;

  /**
   * Holds the binding of the included progress layout, built in bind from the view with id
   * progress, not that view itself.
   */
  @NonNull
  public final PrgressLottieLoaderBinding progress;

  @NonNull
  public final RecyclerView rvAttendee;

  private DialogMeetingAttendeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LottieAnimationView lottieNoData,
      @NonNull PrgressLottieLoaderBinding progress, @NonNull RecyclerView rvAttendee) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.lottieNoData = lottieNoData;
    this.progress = progress;
    this.rvAttendee = rvAttendee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives this layout's root instead of parent. Attaching,
    // when asked for, happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meeting_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingAttendeeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lottie_no_data;
      LottieAnimationView lottieNoData = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoData == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PrgressLottieLoaderBinding binding_progress = PrgressLottieLoaderBinding.bind(progress);

      id = R.id.rv_attendee;
      RecyclerView rvAttendee = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendee == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new DialogMeetingAttendeeBinding((RelativeLayout) rootView, ivCancel, lottieNoData,
          binding_progress, rvAttendee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
