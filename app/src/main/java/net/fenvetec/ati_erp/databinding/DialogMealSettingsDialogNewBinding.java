/*
 * Binds the dialog_meal_settings_dialog_new layout, whose fourteen children include a CalendarView
 * from com.kizitonwose.calendarview, a Material AppBarLayout, a CardView, a RadioGroup, two
 * RadioButtons and a nested layout under progress_bar. inflate creates the tree and calls bind.
 * bind resolves each child by id in a fixed order, wraps the progress_bar view in its own binding,
 * and passes everything to the private constructor. Unlike the other fields, progressBar is itself
 * a binding, so the views inside it are reached through that object.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.kizitonwose.calendarview.CalendarView;

import net.fenvetec.ati_erp.R;

public final class DialogMealSettingsDialogNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView calenderLayout;

  @NonNull
  public final CalendarView calenderMealDay;

  @NonNull
  public final AppBarLayout exFiveAppBarLayout;

  @NonNull
  public final TextView exFiveMonthYearText;

  @NonNull
  public final ImageView exFiveNextMonthImage;

  @NonNull
  public final ImageView exFivePreviousMonthImage;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds what PrgressLottieHandLoaderBinding.bind returned for the progress_bar view, rather than
   * the view itself.
   */
  @NonNull
  public final PrgressLottieHandLoaderBinding progressBar;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbRegular;

  @NonNull
  public final RadioGroup rgMealOpt;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes from bind, with the nested progress binding already built and
   * all thirteen plain views null-checked.
   */
  private DialogMealSettingsDialogNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView calenderLayout, @NonNull CalendarView calenderMealDay,
      @NonNull AppBarLayout exFiveAppBarLayout, @NonNull TextView exFiveMonthYearText,
      @NonNull ImageView exFiveNextMonthImage, @NonNull ImageView exFivePreviousMonthImage,
      @NonNull ImageView ivClose, @NonNull PrgressLottieHandLoaderBinding progressBar,
      @NonNull RadioButton rbOff, @NonNull RadioButton rbRegular, @NonNull RadioGroup rgMealOpt,
      @NonNull Button saveButton, @NonNull LinearLayout titleLayout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.calenderLayout = calenderLayout;
    this.calenderMealDay = calenderMealDay;
    this.exFiveAppBarLayout = exFiveAppBarLayout;
    this.exFiveMonthYearText = exFiveMonthYearText;
    this.exFiveNextMonthImage = exFiveNextMonthImage;
    this.exFivePreviousMonthImage = exFivePreviousMonthImage;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rbOff = rbOff;
    this.rbRegular = rbRegular;
    this.rgMealOpt = rgMealOpt;
    this.saveButton = saveButton;
    this.titleLayout = titleLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealSettingsDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealSettingsDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape the root's LayoutParams. Attaching happens afterwards through
    // addView, so the binding always wraps the inflated root, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_meal_settings_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealSettingsDialogNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Example: if every child except tv_tips exists, thirteen lookups succeed and the progress_bar
    // binding is built. That binding is then dropped when the tv_tips check breaks out, and the
    // error names tv_tips.
    missingId: {
      id = R.id.calender_layout;
      CardView calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }

      id = R.id.calender_meal_day;
      CalendarView calenderMealDay = ViewBindings.findChildViewById(rootView, id);
      if (calenderMealDay == null) {
        break missingId;
      }

      id = R.id.exFiveAppBarLayout;
      AppBarLayout exFiveAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exFiveAppBarLayout == null) {
        break missingId;
      }

      id = R.id.exFiveMonthYearText;
      TextView exFiveMonthYearText = ViewBindings.findChildViewById(rootView, id);
      if (exFiveMonthYearText == null) {
        break missingId;
      }

      id = R.id.exFiveNextMonthImage;
      ImageView exFiveNextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (exFiveNextMonthImage == null) {
        break missingId;
      }

      id = R.id.exFivePreviousMonthImage;
      ImageView exFivePreviousMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (exFivePreviousMonthImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because the field holds a binding class, not a widget; the null
      // check here still reports a missing progress_bar through the shared error path.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it is built even if a later view turns out to be
      // missing. Any exception it raises propagates directly rather than through the missingId
      // block, so the message below never describes a failure inside it.
      PrgressLottieHandLoaderBinding binding_progressBar = PrgressLottieHandLoaderBinding.bind(progressBar);

      id = R.id.rb_off;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_regular;
      RadioButton rbRegular = ViewBindings.findChildViewById(rootView, id);
      if (rbRegular == null) {
        break missingId;
      }

      id = R.id.rg_meal_opt;
      RadioGroup rgMealOpt = ViewBindings.findChildViewById(rootView, id);
      if (rgMealOpt == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException here, after
      // all lookups have passed.
      return new DialogMealSettingsDialogNewBinding((RelativeLayout) rootView, calenderLayout,
          calenderMealDay, exFiveAppBarLayout, exFiveMonthYearText, exFiveNextMonthImage,
          exFivePreviousMonthImage, ivClose, binding_progressBar, rbOff, rbRegular, rgMealOpt,
          saveButton, titleLayout, tvTips);
    }
    // id holds the id of the step that broke out, so the message names the first missing view in
    // lookup order even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
