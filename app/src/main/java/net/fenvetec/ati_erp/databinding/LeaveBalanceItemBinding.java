/*
 * Binds the views of one leave-balance card so callers can reach them through typed fields instead
 * of repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves all eight child views by id before it constructs the object, so a binding it returns
 * never holds a null field.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once, so a binding stays tied to the one view tree it was built from.
 */
public final class LeaveBalanceItemBinding implements ViewBinding {
  /**
   * This is the card at the top of the layout; getRoot returns it typed as CardView rather than as
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView achieveEarned;

  @NonNull
  public final TextView approvedEarned;

  @NonNull
  public final TextView balanceEarned;

  @NonNull
  public final TextView earnLeaveTotal;

  @NonNull
  public final TextView enjoyedEarned;

  /**
   * This is the only field typed as a LinearLayout rather than a TextView, so its id must resolve
   * to a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final TextView textEarnLeave;

  @NonNull
  public final TextView totalText;

  private LeaveBalanceItemBinding(@NonNull CardView rootView, @NonNull TextView achieveEarned,
      @NonNull TextView approvedEarned, @NonNull TextView balanceEarned,
      @NonNull TextView earnLeaveTotal, @NonNull TextView enjoyedEarned,
      @NonNull LinearLayout layoutColor, @NonNull TextView textEarnLeave,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.achieveEarned = achieveEarned;
    this.approvedEarned = approvedEarned;
    this.balanceEarned = balanceEarned;
    this.earnLeaveTotal = earnLeaveTotal;
    this.enjoyedEarned = enjoyedEarned;
    this.layoutColor = layoutColor;
    this.textEarnLeave = textEarnLeave;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only so the root gets matching layout params, and attaches
   * it by hand only when asked. parent must be non-null whenever attachToParent is true, because
   * addView is then called on it.
   */
  @NonNull
  public static LeaveBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the new card itself rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.leave_balance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order. If all eight are found, it casts the root to CardView,
   * so a root of any other type fails with ClassCastException instead of returning a binding.
   */
  @NonNull
  public static LeaveBalanceItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only normal exit from this labeled block is the return; any break skips it and lands on
    // the throw below.
    missingId: {
      id = R.id.achieve_earned;
      TextView achieveEarned = ViewBindings.findChildViewById(rootView, id);
      if (achieveEarned == null) {
        break missingId;
      }

      id = R.id.approved_earned;
      TextView approvedEarned = ViewBindings.findChildViewById(rootView, id);
      if (approvedEarned == null) {
        break missingId;
      }

      id = R.id.balance_earned;
      TextView balanceEarned = ViewBindings.findChildViewById(rootView, id);
      if (balanceEarned == null) {
        break missingId;
      }

      id = R.id.earn_leave_total;
      TextView earnLeaveTotal = ViewBindings.findChildViewById(rootView, id);
      if (earnLeaveTotal == null) {
        break missingId;
      }

      id = R.id.enjoyed_earned;
      TextView enjoyedEarned = ViewBindings.findChildViewById(rootView, id);
      if (enjoyedEarned == null) {
        break missingId;
      }

      id = R.id.layout_color;
      LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.text_earn_leave;
      TextView textEarnLeave = ViewBindings.findChildViewById(rootView, id);
      if (textEarnLeave == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new LeaveBalanceItemBinding((CardView) rootView, achieveEarned, approvedEarned,
          balanceEarned, earnLeaveTotal, enjoyedEarned, layoutColor, textEarnLeave, totalText);
    }
    // For example, if achieve_earned is found but approved_earned is not, id still holds
    // approved_earned here, so the message names that entry. Views later in the order are never
    // checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
