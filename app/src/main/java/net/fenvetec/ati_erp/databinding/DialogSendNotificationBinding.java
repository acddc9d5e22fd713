/*
 * Binds the dialog_send_notification layout, whose root is a LinearLayout, to typed fields for the
 * cancel and submit buttons, the employee name label, and the title and description inputs.
 * Control passes from inflate to bind. bind checks the five ids in a fixed order and returns a
 * fully populated object. A missing id stops the checks and becomes a NullPointerException naming
 * it.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class DialogSendNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView employeeName;

  /**
   * notificationDescription and notificationTitle are both EditText, so only their position in the
   * constructor call inside bind keeps each field tied to its own view.
   */
  @NonNull
  public final EditText notificationDescription;

  @NonNull
  public final EditText notificationTitle;

  @NonNull
  public final Button submit;

  private DialogSendNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView employeeName, @NonNull EditText notificationDescription,
      @NonNull EditText notificationTitle, @NonNull Button submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.employeeName = employeeName;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height are not applied as LayoutParams, so
   * the container that later receives getRoot decides its size.
   */
  @NonNull
  public static DialogSendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both notificationTitle and submit are absent, the break after the notificationTitle
    // lookup fires first, so only that id reaches the error message.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.notificationDescription;
      EditText notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      EditText notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogSendNotificationBinding((LinearLayout) rootView, cancel, employeeName,
          notificationDescription, notificationTitle, submit);
    }
    // getResourceName maps id back to a name such as "net.fenvetec.ati_erp:id/submit" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
