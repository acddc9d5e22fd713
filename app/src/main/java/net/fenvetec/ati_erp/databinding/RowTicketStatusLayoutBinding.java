/*
 * Wraps R.layout.row_ticket_status_layout, a LinearLayout root with ten required children: eight
 * TextViews, one ImageView and one TimelineView. Both inflate overloads end in bind, which
 * resolves the children by id in a set order and throws on the first absent one. Only when all ten
 * are present does it call the private constructor, so every public field is non-null for the life
 * of the instance.
 */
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

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

public final class RowTicketStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTimeLine;

  @NonNull
  public final TimelineView line;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPriroty;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTicketOpenDate;

  @NonNull
  public final TextView tvTicketStatus;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private RowTicketStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTimeLine, @NonNull TimelineView line, @NonNull TextView tvClientName,
      @NonNull TextView tvDescription, @NonNull TextView tvPriroty, @NonNull TextView tvProjectName,
      @NonNull TextView tvTicketId, @NonNull TextView tvTicketOpenDate,
      @NonNull TextView tvTicketStatus, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnTimeLine = btnTimeLine;
    this.line = line;
    this.tvClientName = tvClientName;
    this.tvDescription = tvDescription;
    this.tvPriroty = tvPriroty;
    this.tvProjectName = tvProjectName;
    this.tvTicketId = tvTicketId;
    this.tvTicketOpenDate = tvTicketOpenDate;
    this.tvTicketStatus = tvTicketStatus;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on each call.
    return rootView;
  }

  @NonNull
  public static RowTicketStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is created detached and with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTicketStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps LayoutInflater from attaching, while parent still shapes the root's layout
    // params; the check below attaches it when asked.
    View root = inflater.inflate(R.layout.row_ticket_status_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTicketStatusLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookups follow this fixed order; if tv_priroty and tv_tittle were both absent, the break
    // happens at tv_priroty and only that id reaches the message.
    missingId: {
      id = R.id.btn_time_line;
      ImageView btnTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeLine == null) {
        break missingId;
      }

      id = R.id.line;
      // A child with the right id but the wrong class throws ClassCastException on assignment
      // rather than breaking out.
      TimelineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_priroty;
      TextView tvPriroty = ViewBindings.findChildViewById(rootView, id);
      if (tvPriroty == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView tvTicketId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_open_date;
      TextView tvTicketOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Only reached after the tenth lookup succeeds; the root must be a LinearLayout or the cast
      // throws.
      return new RowTicketStatusLayoutBinding((LinearLayout) rootView, btnTimeLine, line,
          tvClientName, tvDescription, tvPriroty, tvProjectName, tvTicketId, tvTicketOpenDate,
          tvTicketStatus, tvTittle);
    }
    // id still holds the failing id here, because each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // net.fenvetec.ati_erp:id/tv_ticket_id".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
