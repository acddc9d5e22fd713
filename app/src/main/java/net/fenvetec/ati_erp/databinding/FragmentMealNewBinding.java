/*
 * Holds direct references to the views of the fragment_meal_new layout so callers can use them
 * without repeated lookups. Callers get an instance from one of the inflate overloads, which build
 * the view tree and pass it to bind, or they call bind on a tree they already have. bind looks up
 * every required child by id, and the private constructor only stores what bind found. The fields
 * are final and set once, so an instance always reflects the tree it was built from. A layout
 * whose root is not a FrameLayout, or that lacks any listed id, cannot produce an instance.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.fenvetec.ati_erp.R;

public final class FragmentMealNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; being private, callers reach it only through
   * that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout afterNextLayout;

  @NonNull
  public final LinearLayout cardOthers;

  @NonNull
  public final CardView cardToday;

  @NonNull
  public final LottieAnimationView lottieSad;

  @NonNull
  public final RelativeLayout nextLayout;

  /**
   * Wraps the included loader layout rather than holding a plain view: bind passes the view found
   * under progress_bar to PrgressLottieHandLoaderBinding.bind, so that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final PrgressLottieHandLoaderBinding progressBar;

  @NonNull
  public final RecyclerView rvMealTimeLine;

  @NonNull
  public final RelativeLayout todayLayout;

  @NonNull
  public final TextView tvMealDateToday;

  @NonNull
  public final TextView tvMealDtNext2nd;

  @NonNull
  public final TextView tvMealDtNextDay;

  @NonNull
  public final TextView tvMealDtYesterday;

  @NonNull
  public final TextView tvMealMsgNext;

  @NonNull
  public final TextView tvMealMsgNext2nd;

  @NonNull
  public final TextView tvMealMsgToday;

  @NonNull
  public final TextView tvMealMsgYes;

  @NonNull
  public final TextView tvMealStatusNext;

  @NonNull
  public final TextView tvMealStatusNext2nd;

  @NonNull
  public final TextView tvMealStatusToday;

  @NonNull
  public final TextView tvMealStatusYes;

  @NonNull
  public final TextView tvMealTypeNext;

  @NonNull
  public final TextView tvMealTypeNext2nd;

  @NonNull
  public final TextView tvMealTypeToday;

  @NonNull
  public final TextView tvMealTypeYes;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final TextView tvTimeLineMsg;

  @NonNull
  public final LinearLayout yesterdayLayout;

  /**
   * Only bind calls this, and bind has already checked every argument for null. The arguments
   * follow the same order as the fields and as the call in bind, so adding a view means changing
   * all three places together.
   */
  private FragmentMealNewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout afterNextLayout, @NonNull LinearLayout cardOthers,
      @NonNull CardView cardToday, @NonNull LottieAnimationView lottieSad,
      @NonNull RelativeLayout nextLayout, @NonNull PrgressLottieHandLoaderBinding progressBar,
      @NonNull RecyclerView rvMealTimeLine, @NonNull RelativeLayout todayLayout,
      @NonNull TextView tvMealDateToday, @NonNull TextView tvMealDtNext2nd,
      @NonNull TextView tvMealDtNextDay, @NonNull TextView tvMealDtYesterday,
      @NonNull TextView tvMealMsgNext, @NonNull TextView tvMealMsgNext2nd,
      @NonNull TextView tvMealMsgToday, @NonNull TextView tvMealMsgYes,
      @NonNull TextView tvMealStatusNext, @NonNull TextView tvMealStatusNext2nd,
      @NonNull TextView tvMealStatusToday, @NonNull TextView tvMealStatusYes,
      @NonNull TextView tvMealTypeNext, @NonNull TextView tvMealTypeNext2nd,
      @NonNull TextView tvMealTypeToday, @NonNull TextView tvMealTypeYes,
      @NonNull TextView tvStatusMsg, @NonNull TextView tvTimeLineMsg,
      @NonNull LinearLayout yesterdayLayout) {
    this.rootView = rootView;
    this.afterNextLayout = afterNextLayout;
    this.cardOthers = cardOthers;
    this.cardToday = cardToday;
    this.lottieSad = lottieSad;
    this.nextLayout = nextLayout;
    this.progressBar = progressBar;
    this.rvMealTimeLine = rvMealTimeLine;
    this.todayLayout = todayLayout;
    this.tvMealDateToday = tvMealDateToday;
    this.tvMealDtNext2nd = tvMealDtNext2nd;
    this.tvMealDtNextDay = tvMealDtNextDay;
    this.tvMealDtYesterday = tvMealDtYesterday;
    this.tvMealMsgNext = tvMealMsgNext;
    this.tvMealMsgNext2nd = tvMealMsgNext2nd;
    this.tvMealMsgToday = tvMealMsgToday;
    this.tvMealMsgYes = tvMealMsgYes;
    this.tvMealStatusNext = tvMealStatusNext;
    this.tvMealStatusNext2nd = tvMealStatusNext2nd;
    this.tvMealStatusToday = tvMealStatusToday;
    this.tvMealStatusYes = tvMealStatusYes;
    this.tvMealTypeNext = tvMealTypeNext;
    this.tvMealTypeNext2nd = tvMealTypeNext2nd;
    this.tvMealTypeToday = tvMealTypeToday;
    this.tvMealTypeYes = tvMealTypeYes;
    this.tvStatusMsg = tvStatusMsg;
    this.tvTimeLineMsg = tvTimeLineMsg;
    this.yesterdayLayout = yesterdayLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied, because
    // LayoutInflater has no parent to build them from; use the three-argument form when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a parent still supplies layout
    // parameters but the returned view is the layout's own root rather than the parent; the root
    // is then added by hand.
    View root = inflater.inflate(R.layout.fragment_meal_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs against the freshly inflated tree, so a layout missing any required id fails here,
    // before the caller ever sees an instance.
    return bind(root);
  }

  @NonNull
  public static FragmentMealNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // This is a labeled block. Any failed lookup breaks out of it to the exception code below, and
    // id still holds the id that was just searched; only a complete run reaches the return inside.
    // For example, if after_next_layout and card_others are found but card_today is not, id is
    // R.id.card_today at the break and the later ids are never checked.
    missingId: {
      id = R.id.after_next_layout;
      // The found view is cast to the declared type when it is assigned, so a view with this id
      // but of another class fails with a ClassCastException rather than with the missing-view
      // error.
      RelativeLayout afterNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterNextLayout == null) {
        break missingId;
      }

      id = R.id.card_others;
      LinearLayout cardOthers = ViewBindings.findChildViewById(rootView, id);
      if (cardOthers == null) {
        break missingId;
      }

      id = R.id.card_today;
      CardView cardToday = ViewBindings.findChildViewById(rootView, id);
      if (cardToday == null) {
        break missingId;
      }

      id = R.id.lottie_sad;
      LottieAnimationView lottieSad = ViewBindings.findChildViewById(rootView, id);
      if (lottieSad == null) {
        break missingId;
      }

      id = R.id.next_layout;
      RelativeLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The include's root is fetched as a plain View, because only its own binding class knows
      // its inner structure.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind never receives null;
      // any failure inside it comes from that class, not from this block.
      PrgressLottieHandLoaderBinding binding_progressBar =
          PrgressLottieHandLoaderBinding.bind(progressBar);

      id = R.id.rv_meal_time_line;
      RecyclerView rvMealTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvMealTimeLine == null) {
        break missingId;
      }

      id = R.id.today_layout;
      RelativeLayout todayLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayLayout == null) {
        break missingId;
      }

      id = R.id.tv_meal_date_today;
      TextView tvMealDateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDateToday == null) {
        break missingId;
      }

      id = R.id.tv_meal_dt_next_2nd;
      TextView tvMealDtNext2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDtNext2nd == null) {
        break missingId;
      }

      id = R.id.tv_meal_dt_next_day;
      TextView tvMealDtNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDtNextDay == null) {
        break missingId;
      }

      id = R.id.tv_meal_dt_yesterday;
      TextView tvMealDtYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDtYesterday == null) {
        break missingId;
      }

      id = R.id.tv_meal_msg_next;
      TextView tvMealMsgNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMealMsgNext == null) {
        break missingId;
      }

      id = R.id.tv_meal_msg_next_2nd;
      TextView tvMealMsgNext2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvMealMsgNext2nd == null) {
        break missingId;
      }

      id = R.id.tv_meal_msg_today;
      TextView tvMealMsgToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMealMsgToday == null) {
        break missingId;
      }

      id = R.id.tv_meal_msg_yes;
      TextView tvMealMsgYes = ViewBindings.findChildViewById(rootView, id);
      if (tvMealMsgYes == null) {
        break missingId;
      }

      id = R.id.tv_meal_status_next;
      TextView tvMealStatusNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMealStatusNext == null) {
        break missingId;
      }

      id = R.id.tv_meal_status_next_2nd;
      TextView tvMealStatusNext2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvMealStatusNext2nd == null) {
        break missingId;
      }

      id = R.id.tv_meal_status_today;
      TextView tvMealStatusToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMealStatusToday == null) {
        break missingId;
      }

      id = R.id.tv_meal_status_yes;
      TextView tvMealStatusYes = ViewBindings.findChildViewById(rootView, id);
      if (tvMealStatusYes == null) {
        break missingId;
      }

      id = R.id.tv_meal_type_next;
      TextView tvMealTypeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeNext == null) {
        break missingId;
      }

      id = R.id.tv_meal_type_next_2nd;
      TextView tvMealTypeNext2nd = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeNext2nd == null) {
        break missingId;
      }

      id = R.id.tv_meal_type_today;
      TextView tvMealTypeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeToday == null) {
        break missingId;
      }

      id = R.id.tv_meal_type_yes;
      TextView tvMealTypeYes = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeYes == null) {
        break missingId;
      }

      id = R.id.tv_status_msg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.tv_time_line_msg;
      TextView tvTimeLineMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLineMsg == null) {
        break missingId;
      }

      id = R.id.yesterday_layout;
      LinearLayout yesterdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayLayout == null) {
        break missingId;
      }

      // Reached only after all 27 lookups have returned views; the cast of rootView to FrameLayout
      // throws ClassCastException if the layout's root is another type.
      return new FragmentMealNewBinding((FrameLayout) rootView, afterNextLayout, cardOthers,
          cardToday, lottieSad, nextLayout, binding_progressBar, rvMealTimeLine, todayLayout,
          tvMealDateToday, tvMealDtNext2nd, tvMealDtNextDay, tvMealDtYesterday, tvMealMsgNext,
          tvMealMsgNext2nd, tvMealMsgToday, tvMealMsgYes, tvMealStatusNext, tvMealStatusNext2nd,
          tvMealStatusToday, tvMealStatusYes, tvMealTypeNext, tvMealTypeNext2nd, tvMealTypeToday,
          tvMealTypeYes, tvStatusMsg, tvTimeLineMsg, yesterdayLayout);
    }
    // getResourceName turns the int id into its full resource name, in package:type/entry form, so
    // the message names the view rather than a bare number; it throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully filled binding or this exception, never a partial one; the views
    // already found before the break are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
