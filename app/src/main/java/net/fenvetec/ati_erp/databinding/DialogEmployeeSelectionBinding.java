/*
 * Binds the dialog_employee_selection layout, whose root is a CardView holding a CheckBox, an
 * ImageView and a TextView. inflate passes the new root to bind, which finds the three children
 * and throws an exception naming the id of the first one missing. The root is exposed twice,
 * through getRoot() and as empLayout.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class DialogEmployeeSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CardView empLayout;

  @NonNull
  public final ImageView employeeImage;

  @NonNull
  public final TextView employeeName;

  /**
   * rootView and empLayout receive the same object from bind.
   */
  private DialogEmployeeSelectionBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull CardView empLayout, @NonNull ImageView employeeImage,
      @NonNull TextView employeeName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.empLayout = empLayout;
    this.employeeImage = employeeImage;
    this.employeeName = employeeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmployeeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployeeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_employee_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmployeeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // There is no lookup and no id update here: the layout's own root serves as empLayout,
      // because findChildViewById searches only the root's descendants and would not find it. This
      // cast, like the one at the return, throws ClassCastException if the root is not a CardView.
      CardView empLayout = (CardView) rootView;

      id = R.id.employee_image;
      ImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
        break missingId;
      }

      // This id is camel case, employeeName, unlike the snake-case check_box and employee_image,
      // and it must match the layout exactly.
      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      return new DialogEmployeeSelectionBinding((CardView) rootView, checkBox, empLayout,
          employeeImage, employeeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
