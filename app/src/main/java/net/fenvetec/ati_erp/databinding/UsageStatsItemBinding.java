/*
 * Binds the usage_stats_item layout, a LinearLayout row with three required TextViews for last
 * time used, package name and usage time. Both inflate overloads build the row and pass it to
 * bind. bind finds the three children in order and either builds the binding or throws for the
 * first missing ID.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class UsageStatsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the row view a caller adds to a parent or returns as a list item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastTimeUsed;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView usageTime;

  private UsageStatsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lastTimeUsed,
      @NonNull TextView packageName, @NonNull TextView usageTime) {
    this.rootView = rootView;
    this.lastTimeUsed = lastTimeUsed;
    this.packageName = packageName;
    this.usageTime = usageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater fit layout params to it, while false leaves attaching
    // to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.usage_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageStatsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it naming the missing view. If last_time_used
    // is found but package_name is not, the exception names package_name and usage_time is never
    // looked up.
    missingId: {
      id = R.id.last_time_used;
      TextView lastTimeUsed = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeUsed == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.usage_time;
      TextView usageTime = ViewBindings.findChildViewById(rootView, id);
      if (usageTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must be a LinearLayout for the
      // cast.
      return new UsageStatsItemBinding((LinearLayout) rootView, lastTimeUsed, packageName,
          usageTime);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
