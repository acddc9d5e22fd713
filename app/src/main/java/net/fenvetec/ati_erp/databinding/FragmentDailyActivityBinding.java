/*
 * Gives typed access to the fragment_daily_activity layout. Its FrameLayout root holds a bar
 * chart, a text clock, a card and two linear containers, a Lottie empty-data animation, a
 * SwipeRefreshLayout, a RecyclerView, two text views, a plain View and an included progress
 * loader. The inflate methods build the layout and pass its root to bind, which can also wrap a
 * view inflated elsewhere. bind resolves twelve children by ID, one after another, and creates the
 * object only when all are found. Because the fields are final, each one stays non-null for the
 * life of the object. The loader is exposed as its own PrgressLottieLoaderBinding.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;

import net.fenvetec.ati_erp.R;

public final class FragmentDailyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so only the ID has to match, not the widget class.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final BarChart chart1;

  @NonNull
  public final TextClock digitalClock1;

  @NonNull
  public final LinearLayout fingerprintLayout;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LottieAnimationView lottieNoData;

  /**
   * Nested binding for the included loader; its inner views are reached through this field.
   */
  @NonNull
  public final PrgressLottieLoaderBinding progress;

  @NonNull
  public final RecyclerView rvDailyActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvScheduleTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so objects come only from bind once all twelve lookups have succeeded; the arguments
   * follow the order of the fields.
   */
  private FragmentDailyActivityBinding(@NonNull FrameLayout rootView, @NonNull View bar,
      @NonNull BarChart chart1, @NonNull TextClock digitalClock1,
      @NonNull LinearLayout fingerprintLayout, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutTop, @NonNull LottieAnimationView lottieNoData,
      @NonNull PrgressLottieLoaderBinding progress, @NonNull RecyclerView rvDailyActivity,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvScheduleTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bar = bar;
    this.chart1 = chart1;
    this.digitalClock1 = digitalClock1;
    this.fingerprintLayout = fingerprintLayout;
    this.layoutCard = layoutCard;
    this.layoutTop = layoutTop;
    this.lottieNoData = lottieNoData;
    this.progress = progress;
    this.rvDailyActivity = rvDailyActivity;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvScheduleTime = tvScheduleTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only shapes layout parameters. The branch
    // below attaches by hand, so attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_daily_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the lookup. A break therefore leaves id on the first
    // missing view. For example, if chart1 is absent, the loop stops with id equal to R.id.chart1,
    // and that name goes into the exception.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.chart1;
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.digitalClock1;
      TextClock digitalClock1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock1 == null) {
        break missingId;
      }

      id = R.id.fingerprint_layout;
      LinearLayout fingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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
      // The loader's root is wrapped before the remaining lookups. Only the nested binding is kept
      // and passed to the constructor, not the raw view.
      PrgressLottieLoaderBinding binding_progress = PrgressLottieLoaderBinding.bind(progress);

      id = R.id.rv_daily_activity;
      RecyclerView rvDailyActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyActivity == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
      // here.
      return new FragmentDailyActivityBinding((FrameLayout) rootView, bar, chart1, digitalClock1,
          fingerprintLayout, layoutCard, layoutTop, lottieNoData, binding_progress, rvDailyActivity,
          swipeRefreshLayout, tvScheduleTime, tvUserName);
    }
    // Resolves the failed numeric ID to its resource name, so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
