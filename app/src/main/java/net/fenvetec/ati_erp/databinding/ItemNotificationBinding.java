/*
 * Binds the item_notification layout: a CardView root, an inner LinearLayout, a message body shown
 * in a SeeMoreTextView from the app's custom view package, and a date TextView. inflate creates
 * the tree from the layout, and bind looks up the three children in turn. bind builds the object
 * only when all three are present and otherwise throws a NullPointerException naming the first
 * absent id. The public fields are final, so one binding always refers to the same views.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;
import net.fenvetec.dil.ati_erp.customview.ellipsis.SeeMoreTextView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Typed as the custom SeeMoreTextView; if the view with id tv_msg_body is another class,
   * assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final SeeMoreTextView tvMsgBody;

  @NonNull
  public final TextView tvMsgDate;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutItem,
      @NonNull SeeMoreTextView tvMsgBody, @NonNull TextView tvMsgDate) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgDate = tvMsgDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_msg_body;
      SeeMoreTextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tv_msg_date;
      TextView tvMsgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDate == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the root cast requires the layout's top view to
      // be a CardView.
      return new ItemNotificationBinding((CardView) rootView, layoutItem, tvMsgBody, tvMsgDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
