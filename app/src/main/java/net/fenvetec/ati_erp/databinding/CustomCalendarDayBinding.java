package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

/**
 * Binding for custom_calendar_day, one day cell of the meal calendar. Its root is calDayLayout,
 * whose background marks a picked day.
 */
public final class CustomCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calDayLayout;

  @NonNull
  public final ImageView exFiveDayImg;

  @NonNull
  public final TextView exFiveDayText;

  @NonNull
  public final TextView tvDayLvlTxt;

  private CustomCalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calDayLayout, @NonNull ImageView exFiveDayImg,
      @NonNull TextView exFiveDayText, @NonNull TextView tvDayLvlTxt) {
    this.rootView = rootView;
    this.calDayLayout = calDayLayout;
    this.exFiveDayImg = exFiveDayImg;
    this.exFiveDayText = exFiveDayText;
    this.tvDayLvlTxt = tvDayLvlTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout calDayLayout = (LinearLayout) rootView;

      id = R.id.exFiveDayImg;
      ImageView exFiveDayImg = ViewBindings.findChildViewById(rootView, id);
      if (exFiveDayImg == null) {
        break missingId;
      }

      id = R.id.exFiveDayText;
      TextView exFiveDayText = ViewBindings.findChildViewById(rootView, id);
      if (exFiveDayText == null) {
        break missingId;
      }

      id = R.id.tvDayLvlTxt;
      TextView tvDayLvlTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLvlTxt == null) {
        break missingId;
      }

      return new CustomCalendarDayBinding((LinearLayout) rootView, calDayLayout, exFiveDayImg,
          exFiveDayText, tvDayLvlTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
