/*
 * Holds typed references to a button and two text views from the
 * activity_test__button__notification layout, under a LinearLayout root. inflate builds the tree
 * and hands it to bind. bind finds each view by id in field order and throws on the first one it
 * cannot find. Otherwise it stores them in final fields of a new instance.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

public final class ActivityTestButtonNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never null, because bind throws before building an instance if
   * this view is absent.
   */
  @NonNull
  public final Button btnBasicInlineReply;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView txtInlineReply;

  /**
   * Private, so all three views are guaranteed present in any instance.
   */
  private ActivityTestButtonNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBasicInlineReply, @NonNull TextView employeeName,
      @NonNull TextView txtInlineReply) {
    this.rootView = rootView;
    this.btnBasicInlineReply = btnBasicInlineReply;
    this.employeeName = employeeName;
    this.txtInlineReply = txtInlineReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestButtonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestButtonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test__button__notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestButtonNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw after the block reports the first view not
    // found.
    missingId: {
      id = R.id.btn_basic_inline_reply;
      Button btnBasicInlineReply = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicInlineReply == null) {
        break missingId;
      }

      id = R.id.employeeName;
      // A view under this id that is not a TextView throws ClassCastException here rather than
      // reaching the missing-view path.
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.txt_inline_reply;
      TextView txtInlineReply = ViewBindings.findChildViewById(rootView, id);
      if (txtInlineReply == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new ActivityTestButtonNotificationBinding((LinearLayout) rootView, btnBasicInlineReply,
          employeeName, txtInlineReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_basic_inline_reply is absent, the later lookups never run and the message
    // names that button's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
