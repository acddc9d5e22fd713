/*
 * Binds the views of the fragment_new_ticket layout, whose root is a RelativeLayout, to typed
 * fields. The inflate methods create the view tree and pass it to bind, and bind can also be
 * called directly on a tree that already exists. bind looks up each required child in a fixed
 * order and gives up at the first one that is missing. One child, ll_attachment_layout, is an
 * included layout. It is not stored as a raw view but wrapped in its own ImageSupportBinding, so
 * callers reach the views inside it through that nested object. The fields are final once the
 * constructor sets them.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import net.fenvetec.ati_erp.R;

public final class FragmentNewTicketBinding implements ViewBinding {
  /**
   * Returned through getRoot typed as RelativeLayout; bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkAttachment;

  @NonNull
  public final CheckBox chkIos;

  @NonNull
  public final EditText editTextPriority;

  @NonNull
  public final EditText editTextTicketTitle;

  @NonNull
  public final EditText inputDesc;

  /**
   * Holds a nested binding, not a view. Code that wants the attachment views goes through this
   * object rather than looking them up by id on the root.
   */
  @NonNull
  public final ImageSupportBinding llAttachmentLayout;

  @NonNull
  public final ProgressBar simpleProgressBar;

  /**
   * Four of the spinners use the SearchableSpinner library class while spinnerPriority is a plain
   * Spinner. The field types must match the classes declared in the layout, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SearchableSpinner spinnerClient;

  @NonNull
  public final SearchableSpinner spinnerMode;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final SearchableSpinner spinnerProject;

  @NonNull
  public final SearchableSpinner spinnerTicketTitle;

  @NonNull
  public final SearchableSpinner spinnerType;

  @NonNull
  public final TextView textViewClient;

  @NonNull
  public final TextView textViewDescCount;

  @NonNull
  public final TextView textViewPriorityCount;

  @NonNull
  public final TextView textViewRequestMode;

  @NonNull
  public final TextView textViewTitleCount;

  @NonNull
  public final TextView toDate;

  /**
   * Private. bind is the only caller, and it passes each view only after a null check.
   */
  private FragmentNewTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkAttachment, @NonNull CheckBox chkIos,
      @NonNull EditText editTextPriority, @NonNull EditText editTextTicketTitle,
      @NonNull EditText inputDesc, @NonNull ImageSupportBinding llAttachmentLayout,
      @NonNull ProgressBar simpleProgressBar, @NonNull SearchableSpinner spinnerClient,
      @NonNull SearchableSpinner spinnerMode, @NonNull Spinner spinnerPriority,
      @NonNull SearchableSpinner spinnerProject, @NonNull SearchableSpinner spinnerTicketTitle,
      @NonNull SearchableSpinner spinnerType, @NonNull TextView textViewClient,
      @NonNull TextView textViewDescCount, @NonNull TextView textViewPriorityCount,
      @NonNull TextView textViewRequestMode, @NonNull TextView textViewTitleCount,
      @NonNull TextView toDate) {
    this.rootView = rootView;
    this.checkAttachment = checkAttachment;
    this.chkIos = chkIos;
    this.editTextPriority = editTextPriority;
    this.editTextTicketTitle = editTextTicketTitle;
    this.inputDesc = inputDesc;
    this.llAttachmentLayout = llAttachmentLayout;
    this.simpleProgressBar = simpleProgressBar;
    this.spinnerClient = spinnerClient;
    this.spinnerMode = spinnerMode;
    this.spinnerPriority = spinnerPriority;
    this.spinnerProject = spinnerProject;
    this.spinnerTicketTitle = spinnerTicketTitle;
    this.spinnerType = spinnerType;
    this.textViewClient = textViewClient;
    this.textViewDescCount = textViewDescCount;
    this.textViewPriorityCount = textViewPriorityCount;
    this.textViewRequestMode = textViewRequestMode;
    this.textViewTitleCount = textViewTitleCount;
    this.toDate = toDate;
  }

  /**
   * Gives the RelativeLayout that is the top of the inflated tree, for use as the fragment's
   * content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root's layout parameters that depend on a parent are left
   * unresolved.
   */
  @NonNull
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when the caller asks for it. Attaching by hand
    // afterwards keeps root pointing at the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_new_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found under rootView, or
   * ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentNewTicketBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report which lookup failed.
    int id;
    // Breaking out of this block is the only way to reach the throw. The return at its end runs
    // only when every lookup succeeded.
    missingId: {
      id = R.id.checkAttachment;
      // Only the children of rootView and their descendants are searched, so the root itself never
      // matches a child id.
      CheckBox checkAttachment = ViewBindings.findChildViewById(rootView, id);
      if (checkAttachment == null) {
        break missingId;
      }

      id = R.id.chkIos;
      CheckBox chkIos = ViewBindings.findChildViewById(rootView, id);
      if (chkIos == null) {
        break missingId;
      }

      id = R.id.edit_text_priority;
      EditText editTextPriority = ViewBindings.findChildViewById(rootView, id);
      if (editTextPriority == null) {
        break missingId;
      }

      id = R.id.edit_text_ticket_title;
      EditText editTextTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTicketTitle == null) {
        break missingId;
      }

      id = R.id.input_desc;
      EditText inputDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDesc == null) {
        break missingId;
      }

      // The include is first found as a plain View, so it is checked for presence the same way as
      // the other children.
      id = R.id.ll_attachment_layout;
      View llAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentLayout == null) {
        break missingId;
      }
      // The nested bind runs on the included view before the remaining lookups. Anything it throws
      // leaves this method directly and is not turned into the missing-id message below, because
      // id is not updated for it.
      ImageSupportBinding binding_llAttachmentLayout = ImageSupportBinding.bind(llAttachmentLayout);

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.spinner_client;
      SearchableSpinner spinnerClient = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClient == null) {
        break missingId;
      }

      id = R.id.spinner_mode;
      SearchableSpinner spinnerMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMode == null) {
        break missingId;
      }

      // Looked up as a plain Spinner, unlike the searchable spinners around it.
      id = R.id.spinner_priority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.spinner_project;
      SearchableSpinner spinnerProject = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProject == null) {
        break missingId;
      }

      id = R.id.spinner_ticket_title;
      SearchableSpinner spinnerTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTicketTitle == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      SearchableSpinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.textView_client;
      TextView textViewClient = ViewBindings.findChildViewById(rootView, id);
      if (textViewClient == null) {
        break missingId;
      }

      id = R.id.textView_desc_count;
      TextView textViewDescCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescCount == null) {
        break missingId;
      }

      id = R.id.textView_priority_count;
      TextView textViewPriorityCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriorityCount == null) {
        break missingId;
      }

      id = R.id.textView_request_mode;
      TextView textViewRequestMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestMode == null) {
        break missingId;
      }

      id = R.id.textView_title_count;
      TextView textViewTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCount == null) {
        break missingId;
      }

      // Last lookup. If every earlier check passed, id is R.id.toDate only when this one fails.
      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, in the llAttachmentLayout slot,
      // which matches the constructor's ImageSupportBinding parameter.
      return new FragmentNewTicketBinding((RelativeLayout) rootView, checkAttachment, chkIos,
          editTextPriority, editTextTicketTitle, inputDesc, binding_llAttachmentLayout,
          simpleProgressBar, spinnerClient, spinnerMode, spinnerPriority, spinnerProject,
          spinnerTicketTitle, spinnerType, textViewClient, textViewDescCount, textViewPriorityCount,
          textViewRequestMode, textViewTitleCount, toDate);
    }
    // Converts the failing id to its resource name. For example, a missing spinner_mode produces a
    // message ending in a name of the form package:id/spinner_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
