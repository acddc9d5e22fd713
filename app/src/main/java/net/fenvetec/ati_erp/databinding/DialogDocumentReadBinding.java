/*
 * Binds the dialog_document_read layout, which holds two Buttons, a TextView and an EditText under
 * a LinearLayout root. inflate builds the view tree and passes it to bind, which resolves each
 * child by id and throws, naming the id, as soon as one is absent. Callers therefore get either a
 * complete binding or an exception, and they use the widgets through the public final fields, for
 * example reading the typed text from reason.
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

public final class DialogDocumentReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final EditText reason;

  @NonNull
  public final Button submit;

  private DialogDocumentReadBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView employeeName, @NonNull EditText reason, @NonNull Button submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.employeeName = employeeName;
    this.reason = reason;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_document_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      // findChildViewById is generic, so if the id exists but belongs to another widget type, this
      // assignment throws ClassCastException instead of taking the null path.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogDocumentReadBinding((LinearLayout) rootView, cancel, employeeName, reason,
          submit);
    }
    // Reached only through a break; id holds whichever lookup failed, for example R.id.reason when
    // the EditText is absent, and getResourceName turns it into its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
