/*
 * Binds one timeline row: an image plus three AppCompatTextView fields for date, description and
 * title, under a LinearLayout root. inflate builds the row and hands it to bind. bind looks up the
 * four children and constructs the binding only if each exists.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

/**
 * Instances come only from bind, and each final field references a view inside the single row
 * passed to it.
 */
public final class LeaveTimeLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * These three fields require AppCompatTextView specifically. The lookup assigns whatever view
   * carries the id, so a plain TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView textTimelineDate;

  @NonNull
  public final AppCompatTextView textTimelineDes;

  @NonNull
  public final AppCompatTextView textTimelineTitle;

  private LeaveTimeLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView textTimelineDate, @NonNull AppCompatTextView textTimelineDes,
      @NonNull AppCompatTextView textTimelineTitle) {
    this.rootView = rootView;
    this.image = image;
    this.textTimelineDate = textTimelineDate;
    this.textTimelineDes = textTimelineDes;
    this.textTimelineTitle = textTimelineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the row detached.
   */
  @NonNull
  public static LeaveTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching happens by addView when attachToParent is
   * true, so parent must be non-null in that case.
   */
  @NonNull
  public static LeaveTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leave_time_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run image, text_timeline_date, text_timeline_des, text_timeline_title. The root is
   * cast to LinearLayout only after all four resolve.
   */
  @NonNull
  public static LeaveTimeLineItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return is the sole normal exit; each break jumps past it to the exception.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_timeline_date;
      AppCompatTextView textTimelineDate = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineDate == null) {
        break missingId;
      }

      id = R.id.text_timeline_des;
      AppCompatTextView textTimelineDes = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineDes == null) {
        break missingId;
      }

      id = R.id.text_timeline_title;
      AppCompatTextView textTimelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineTitle == null) {
        break missingId;
      }

      return new LeaveTimeLineItemBinding((LinearLayout) rootView, image, textTimelineDate,
          textTimelineDes, textTimelineTitle);
    }
    // For example, if image is missing, the block exits at the first check, so the message names
    // image whatever the state of the three texts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
