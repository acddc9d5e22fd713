/*
 * Binds the fragment_ticket_status layout, a FrameLayout that holds a progress bar, a status text
 * and a list. inflate creates the tree and passes it to bind. bind looks up the three children in
 * field order and returns the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final and set once, so a binding
 * always reflects the views found at bind time.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentTicketStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarTicketStatus;

  @NonNull
  public final TextView textViewTicketStatus;

  @NonNull
  public final RecyclerView ticketStatusRecycler;

  private FragmentTicketStatusBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarTicketStatus, @NonNull TextView textViewTicketStatus,
      @NonNull RecyclerView ticketStatusRecycler) {
    this.rootView = rootView;
    this.progressBarTicketStatus = progressBarTicketStatus;
    this.textViewTicketStatus = textViewTicketStatus;
    this.ticketStatusRecycler = ticketStatusRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root, while the parent gives
    // layout params; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ticket_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // If the progress bar and the list are both absent, the message names
      // progress_bar_ticket_status, because it is checked first.
      id = R.id.progress_bar_ticket_status;
      ProgressBar progressBarTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTicketStatus == null) {
        break missingId;
      }

      id = R.id.text_view_ticket_status;
      TextView textViewTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewTicketStatus == null) {
        break missingId;
      }

      id = R.id.ticket_status_recycler;
      RecyclerView ticketStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusRecycler == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; getRoot returns this same view.
      return new FragmentTicketStatusBinding((FrameLayout) rootView, progressBarTicketStatus,
          textViewTicketStatus, ticketStatusRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
