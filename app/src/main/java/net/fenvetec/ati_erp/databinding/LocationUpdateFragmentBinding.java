/*
 * Binds a location screen made of two buttons and an output text view under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind checks the three child ids in order
 * and only then builds the binding, so callers can wire the buttons and text view without null
 * checks.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

/**
 * bind is the only caller of the private constructor, so a binding always has all three views set.
 */
public final class LocationUpdateFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enableBackgroundLocationButton;

  @NonNull
  public final TextView locationOutputTextView;

  @NonNull
  public final Button startOrStopLocationUpdatesButton;

  /**
   * Takes views that bind has already found and type-checked by assignment.
   */
  private LocationUpdateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enableBackgroundLocationButton, @NonNull TextView locationOutputTextView,
      @NonNull Button startOrStopLocationUpdatesButton) {
    this.rootView = rootView;
    this.enableBackgroundLocationButton = enableBackgroundLocationButton;
    this.locationOutputTextView = locationOutputTextView;
    this.startOrStopLocationUpdatesButton = startOrStopLocationUpdatesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is consulted for layout params and attached to only when attachToParent is true,
   * which needs it non-null.
   */
  @NonNull
  public static LocationUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is enableBackgroundLocationButton, locationOutputTextView,
   * startOrStopLocationUpdatesButton. A view with a matching id but the wrong class throws
   * ClassCastException at its assignment, not the missing-view exception.
   */
  @NonNull
  public static LocationUpdateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break bypasses the return and reaches the throw.
    missingId: {
      id = R.id.enableBackgroundLocationButton;
      Button enableBackgroundLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableBackgroundLocationButton == null) {
        break missingId;
      }

      id = R.id.locationOutputTextView;
      TextView locationOutputTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationOutputTextView == null) {
        break missingId;
      }

      id = R.id.startOrStopLocationUpdatesButton;
      Button startOrStopLocationUpdatesButton = ViewBindings.findChildViewById(rootView, id);
      if (startOrStopLocationUpdatesButton == null) {
        break missingId;
      }

      return new LocationUpdateFragmentBinding((ConstraintLayout) rootView,
          enableBackgroundLocationButton, locationOutputTextView, startOrStopLocationUpdatesButton);
    }
    // For example, if only startOrStopLocationUpdatesButton is absent, both earlier checks pass
    // and id holds that button's value when this name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
