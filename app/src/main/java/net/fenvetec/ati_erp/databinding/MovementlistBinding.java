/*
 * Wraps an inflated movementlist layout whose root is a CardView, giving callers typed references
 * to its three text views in place of repeated view lookups. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves each child by ID and only then builds the binding, so an
 * instance exists only when every view was found.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class MovementlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView textPurpose;

  private MovementlistBinding(@NonNull CardView rootView, @NonNull TextView clientName,
      @NonNull TextView projectName, @NonNull TextView textPurpose) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.projectName = projectName;
    this.textPurpose = textPurpose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root even though the inflater does
    // not attach it. Attaching is done by the addView below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.movementlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.text_purpose;
      TextView textPurpose = ViewBindings.findChildViewById(rootView, id);
      if (textPurpose == null) {
        break missingId;
      }

      return new MovementlistBinding((CardView) rootView, clientName, projectName, textPurpose);
    }
    // getResourceName returns the package:type/entry form, so a layout lacking clientName yields a
    // message ending in :id/clientName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
