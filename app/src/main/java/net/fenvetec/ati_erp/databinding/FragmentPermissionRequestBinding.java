/*
 * Binds the fragment_permission_request layout to typed fields: title and details texts, an icon
 * and a request button under a ConstraintLayout root. The inflate methods build the tree and pass
 * it to bind, which finds each child by id and fails on the first one missing. The root is exposed
 * twice, as getRoot and as the public frameLayout field, and both refer to the same
 * ConstraintLayout object.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class FragmentPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsTextView;

  /**
   * Holds the same object that getRoot returns. bind fills it by casting the root rather than
   * searching for it among the children.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Button permissionRequestButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private. bind is the only caller and passes rootView in both the root slot and the frameLayout
   * slot.
   */
  private FragmentPermissionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsTextView, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageView iconImageView, @NonNull Button permissionRequestButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.detailsTextView = detailsTextView;
    this.frameLayout = frameLayout;
    this.iconImageView = iconImageView;
    this.permissionRequestButton = permissionRequestButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the ConstraintLayout itself, which bind then casts.
    // Attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child id, or ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sets id before each lookup so the throw below names the lookup that failed.
      id = R.id.detailsTextView;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      // No lookup and no null check here. ViewBindings.findChildViewById searches only below the
      // root and would never match the root's own id, so the root is taken directly. id keeps its
      // previous value, and this step can fail only through the cast.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.permissionRequestButton;
      Button permissionRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // frameLayout and the cast root are the same object, so changes made through either field
      // show in both.
      return new FragmentPermissionRequestBinding((ConstraintLayout) rootView, detailsTextView,
          frameLayout, iconImageView, permissionRequestButton, titleTextView);
    }
    // For example, with permissionRequestButton absent, id is R.id.permissionRequestButton and the
    // message ends in a name of the form package:id/permissionRequestButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
