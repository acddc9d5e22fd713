/*
 * Binds the latest_news_item layout, whose top view is a LinearLayout rather than a card, holding
 * a RelativeLayout and four TextViews. inflate builds the tree and bind fetches the five children
 * by id in a fixed order, constructing the binding only once all are found. Otherwise bind throws
 * a NullPointerException naming the first absent resource. getRoot hands back the LinearLayout so
 * the whole item can be placed in a list or container.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class LatestNewsItemBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the passed view to that type after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final TextView tvMsgBody;

  @NonNull
  public final TextView tvMsgCreatedBy;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvMsgId;

  private LatestNewsItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlOne,
      @NonNull TextView tvMsgBody, @NonNull TextView tvMsgCreatedBy, @NonNull TextView tvMsgDate,
      @NonNull TextView tvMsgId) {
    this.rootView = rootView;
    this.rlOne = rlOne;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgCreatedBy = tvMsgCreatedBy;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgId = tvMsgId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding the view to it is left
    // to the check below.
    View root = inflater.inflate(R.layout.latest_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is rlOne as written, unlike the snake_case ids of the other lookups.
      id = R.id.rlOne;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.tv_msg_body;
      TextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tv_msg_created_by;
      TextView tvMsgCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_msg_date;
      TextView tvMsgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDate == null) {
        break missingId;
      }

      id = R.id.tv_msg_id;
      TextView tvMsgId = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgId == null) {
        break missingId;
      }

      return new LatestNewsItemBinding((LinearLayout) rootView, rlOne, tvMsgBody, tvMsgCreatedBy,
          tvMsgDate, tvMsgId);
    }
    // Throwing with the resource name rather than returning null keeps every field of a returned
    // binding non-null, matching the @NonNull annotations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
