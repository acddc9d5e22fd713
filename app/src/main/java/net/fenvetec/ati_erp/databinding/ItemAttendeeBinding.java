/*
 * Wraps one inflated item_attendee layout, whose root is a MaterialCardView, and keeps typed
 * references to its four child views so callers never search the tree themselves. Both inflate
 * overloads end in bind, which looks up every required child once, in a fixed order, and either
 * returns a fully filled binding or throws. The fields are final and set only by the private
 * constructor, so a binding always matches the view tree it was built from.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import net.fenvetec.ati_erp.R;

public final class ItemAttendeeBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is what the ViewBinding contract returns to
   * callers.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivOnline;

  @NonNull
  public final MaterialTextView tvAttendeeDesignation;

  @NonNull
  public final MaterialTextView tvAttendeeEmail;

  @NonNull
  public final MaterialTextView tvAttendeeName;

  private ItemAttendeeBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivOnline, @NonNull MaterialTextView tvAttendeeDesignation,
      @NonNull MaterialTextView tvAttendeeEmail, @NonNull MaterialTextView tvAttendeeName) {
    this.rootView = rootView;
    this.ivOnline = ivOnline;
    this.tvAttendeeDesignation = tvAttendeeDesignation;
    this.tvAttendeeEmail = tvAttendeeEmail;
    this.tvAttendeeName = tvAttendeeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand afterwards, so the inflater returns the root itself rather than the parent. Passing
    // attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id set to the view that
    // was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_online;
      ShapeableImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tv_attendee_designation;
      MaterialTextView tvAttendeeDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeDesignation == null) {
        break missingId;
      }

      id = R.id.tv_attendee_email;
      MaterialTextView tvAttendeeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeEmail == null) {
        break missingId;
      }

      id = R.id.tv_attendee_name;
      MaterialTextView tvAttendeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeName == null) {
        break missingId;
      }

      // The cast requires rootView to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemAttendeeBinding((MaterialCardView) rootView, ivOnline, tvAttendeeDesignation,
          tvAttendeeEmail, tvAttendeeName);
    }
    // Example: if tv_attendee_email is absent, id still holds R.id.tv_attendee_email, and the
    // message ends with its full resource name in package:id/tv_attendee_email form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
