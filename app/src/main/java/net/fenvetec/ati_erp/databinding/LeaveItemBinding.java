/*
 * Binds the views of one leave-entry card, which pairs two TimelineView widgets with an image,
 * three texts, a button and a divider view. The inflate overloads create the tree and delegate to
 * bind. bind checks every child id in order and builds the object only when all of them resolve.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

/**
 * Only bind creates instances, and the fields never change after construction, so each binding
 * maps one inflated card.
 */
public final class LeaveItemBinding implements ViewBinding {
  /**
   * This is the card returned by getRoot with its CardView type, letting callers use card methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The field name is spelled exactly as the layout id defultColor. Renaming the id in the layout
   * would rename this field and every caller that uses it.
   */
  @NonNull
  public final TimelineView defultColor;

  @NonNull
  public final ImageView employeeImage;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final ImageButton timeLine;

  /**
   * It is typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Like defultColor, it must be a TimelineView from the timelineview library. A view of another
   * class with this id makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TimelineView whiteColorLine;

  private LeaveItemBinding(@NonNull CardView rootView, @NonNull TimelineView defultColor,
      @NonNull ImageView employeeImage, @NonNull TextView textDetails,
      @NonNull TextView textDuration, @NonNull TextView textReason, @NonNull ImageButton timeLine,
      @NonNull View viewLine, @NonNull TimelineView whiteColorLine) {
    this.rootView = rootView;
    this.defultColor = defultColor;
    this.employeeImage = employeeImage;
    this.textDetails = textDetails;
    this.textDuration = textDuration;
    this.textReason = textReason;
    this.timeLine = timeLine;
    this.viewLine = viewLine;
    this.whiteColorLine = whiteColorLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params, so the caller chooses where the card goes.
   */
  @NonNull
  public static LeaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation but is attached to only when attachToParent
   * is true. In that case a null parent fails at addView.
   */
  @NonNull
  public static LeaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.leave_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is defultColor, employee_image, text_details, text_duration, text_reason,
   * time_line, view_line, whiteColorLine, and that order decides which id an error names. The root
   * must be a CardView for the final cast.
   */
  @NonNull
  public static LeaveItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break leaves this block past the return, straight to the exception.
    missingId: {
      id = R.id.defultColor;
      TimelineView defultColor = ViewBindings.findChildViewById(rootView, id);
      if (defultColor == null) {
        break missingId;
      }

      id = R.id.employee_image;
      ImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_reason;
      TextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.time_line;
      ImageButton timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.whiteColorLine;
      TimelineView whiteColorLine = ViewBindings.findChildViewById(rootView, id);
      if (whiteColorLine == null) {
        break missingId;
      }

      return new LeaveItemBinding((CardView) rootView, defultColor, employeeImage, textDetails,
          textDuration, textReason, timeLine, viewLine, whiteColorLine);
    }
    // For example, if the first seven views resolve and whiteColorLine does not, id still holds
    // whiteColorLine's value, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
