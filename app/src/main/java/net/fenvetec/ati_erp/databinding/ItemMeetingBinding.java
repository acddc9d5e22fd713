/*
 * Holds typed references into the item_meeting layout: a MaterialCardView root, a
 * ShapeableImageView, an inner ConstraintLayout and five MaterialTextViews. inflate creates the
 * view tree from the layout and passes it to bind, and bind can also be given a tree built
 * elsewhere, such as one a list already inflated. bind resolves the children one by one in a fixed
 * order and builds the object only after all seven resolve; otherwise it throws a
 * NullPointerException naming the first absent id. The fields point at the live views, so setting
 * text on them changes what the row shows.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import net.fenvetec.ati_erp.R;

public final class ItemMeetingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivIco;

  /**
   * A container inside the card, looked up by id like the text views; it is not the root, which
   * getRoot returns separately.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final MaterialTextView tvMeetingDate;

  @NonNull
  public final MaterialTextView tvMeetingLocation;

  @NonNull
  public final MaterialTextView tvMeetingStatus;

  @NonNull
  public final MaterialTextView tvMeetingTime;

  @NonNull
  public final MaterialTextView tvMeetingTitle;

  private ItemMeetingBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView ivIco,
      @NonNull ConstraintLayout layoutItem, @NonNull MaterialTextView tvMeetingDate,
      @NonNull MaterialTextView tvMeetingLocation, @NonNull MaterialTextView tvMeetingStatus,
      @NonNull MaterialTextView tvMeetingTime, @NonNull MaterialTextView tvMeetingTitle) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.layoutItem = layoutItem;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingLocation = tvMeetingLocation;
    this.tvMeetingStatus = tvMeetingStatus;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  /**
   * Returns the same MaterialCardView instance on every call, the one bind received.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is parsed on each call, so every binding owns a separate tree.
    View root = inflater.inflate(R.layout.item_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block ends either in the return below or in a break, so the statements after
    // the block run only when a lookup came back null.
    missingId: {
      id = R.id.iv_ico;
      ShapeableImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_meeting_date;
      MaterialTextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
        break missingId;
      }

      id = R.id.tv_meeting_location;
      MaterialTextView tvMeetingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLocation == null) {
        break missingId;
      }

      id = R.id.tv_meeting_status;
      MaterialTextView tvMeetingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingStatus == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      MaterialTextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      MaterialTextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      // Casting only after every lookup succeeds means a missing child is reported before any
      // mismatch in the root's type would be.
      return new ItemMeetingBinding((MaterialCardView) rootView, ivIco, layoutItem, tvMeetingDate,
          tvMeetingLocation, tvMeetingStatus, tvMeetingTime, tvMeetingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
