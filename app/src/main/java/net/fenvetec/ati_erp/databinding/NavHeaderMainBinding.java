/*
 * Wraps the nav_header_main layout, rooted in a LinearLayout, and exposes its two text views and
 * one image view as typed public fields. Both inflate overloads finish in bind. bind looks each
 * child up by ID and creates the binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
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

import net.fenvetec.ati_erp.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameOfEmployee;

  /**
   * Private, so bind is the only path that builds an instance, and each field is assigned once
   * here.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView designation,
      @NonNull ImageView imageView, @NonNull TextView nameOfEmployee) {
    this.rootView = rootView;
    this.designation = designation;
    this.imageView = imageView;
    this.nameOfEmployee = nameOfEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameOfEmployee;
      TextView nameOfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (nameOfEmployee == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed. A root of another type would
      // throw ClassCastException here instead of the missing-view error.
      return new NavHeaderMainBinding((LinearLayout) rootView, designation, imageView,
          nameOfEmployee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
