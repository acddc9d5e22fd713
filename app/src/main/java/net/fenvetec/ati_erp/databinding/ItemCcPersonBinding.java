/*
 * Holds the CardView root of item_cc_person and its single TextView, built either by inflating
 * that layout or by binding a view tree that already exists. Both inflate paths end in bind, so
 * the child is checked the same way whichever entry point is used.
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

public final class ItemCcPersonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCcPerson;

  private ItemCcPersonBinding(@NonNull CardView rootView, @NonNull TextView tvCcPerson) {
    this.rootView = rootView;
    this.tvCcPerson = tvCcPerson;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCcPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCcPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params, then adds the root by hand when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cc_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCcPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_cc_person is not found under rootView, the break skips the return and the code throws
    // a NullPointerException naming that ID. On success, rootView must be a CardView for the cast.
    missingId: {
      id = R.id.tv_cc_person;
      TextView tvCcPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCcPerson == null) {
        break missingId;
      }

      return new ItemCcPersonBinding((CardView) rootView, tvCcPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
