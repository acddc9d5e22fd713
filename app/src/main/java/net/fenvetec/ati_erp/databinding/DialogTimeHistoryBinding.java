/*
 * Wraps the time history dialog layout, exposing its back icon and its RecyclerView of entries
 * alongside the RelativeLayout root. Inflate creates the layout detached, optionally adds it to
 * the parent, then defers to bind. Bind looks up both children and throws if either is absent.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class DialogTimeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTimeHistory;

  private DialogTimeHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvTimeHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvTimeHistory = rvTimeHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the inflater returns the layout's own root,
    // which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_time_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The back icon is checked first, so if both children are missing the error names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_time_history;
      RecyclerView rvTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeHistory == null) {
        break missingId;
      }

      return new DialogTimeHistoryBinding((RelativeLayout) rootView, ivBack, rvTimeHistory);
    }
    // Reached only through a break, with id still holding the resource id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
