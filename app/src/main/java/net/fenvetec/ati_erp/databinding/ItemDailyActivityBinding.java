/*
 * Gives typed access to the item_daily_activity layout: a CardView root with three TextViews and
 * one ImageView. Views come either from inflate, which builds the tree and then binds it, or from
 * bind on an existing tree. bind checks all four children before anything is constructed, so a
 * binding never holds a null view.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ItemDailyActivityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvActivityDes;

  /**
   * Holds an ImageView, not a TextView, so only image methods apply to it whatever its prefix
   * suggests.
   */
  @NonNull
  public final ImageView tvActivityIcon;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvTime;

  private ItemDailyActivityBinding(@NonNull CardView rootView, @NonNull TextView tvActivityDes,
      @NonNull ImageView tvActivityIcon, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvActivityDes = tvActivityDes;
    this.tvActivityIcon = tvActivityIcon;
    this.tvActivityTitle = tvActivityTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so at the break it names the child that failed.
    // Example: if tv_activity_title is missing, the two earlier views were found, tv_time is never
    // searched, and the message names tv_activity_title.
    missingId: {
      id = R.id.tv_activity_des;
      TextView tvActivityDes = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDes == null) {
        break missingId;
      }

      id = R.id.tv_activity_icon;
      ImageView tvActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIcon == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemDailyActivityBinding((CardView) rootView, tvActivityDes, tvActivityIcon,
          tvActivityTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
