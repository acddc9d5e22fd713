/*
 * Binds the item_task_problem layout: a MaterialCardView root with an ImageView and a
 * MaterialTextView inside. inflate builds the tree and bind finds both children by id,
 * constructing the binding only if both exist; otherwise it throws a NullPointerException naming
 * the missing resource. No text or listeners are set here; callers use the public fields for that.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.fenvetec.ati_erp.R;

public final class ItemTaskProblemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final MaterialTextView tvProblem;

  private ItemTaskProblemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivRemove,
      @NonNull MaterialTextView tvProblem) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static ItemTaskProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_problem, parent, false);
    // The add happens after inflating with attach false, so the view is added once; a null parent
    // combined with true here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      MaterialTextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      // Both children were found; the cast fixes the root's type as MaterialCardView.
      return new ItemTaskProblemBinding((MaterialCardView) rootView, ivRemove, tvProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
