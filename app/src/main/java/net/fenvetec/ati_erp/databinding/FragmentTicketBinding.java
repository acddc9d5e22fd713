/*
 * Binds the fragment_ticket form layout: text inputs, checkboxes, searchable and plain spinners,
 * count and label texts, a progress bar and an included block of six image views. inflate builds
 * the tree and bind resolves every child by id, in field order, before it constructs the binding
 * with final fields. The included attachment block becomes its own ImageSupportBinding, so the
 * form's images are reached through llAttachmentLayout and not directly. Any absent id ends bind
 * with a NullPointerException naming that id, so no partly bound result is returned.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class FragmentTicketBinding implements ViewBinding {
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
   * Nested binding for the included image block; its root is a LinearLayout, and its six image
   * views are fields of that binding.
   */
  @NonNull
  public final ImageSupportBinding llAttachmentLayout;

  @NonNull
  public final LinearLayout previousIssueLayout;

  /**
   * The same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final SearchableSpinner spinnerClient;

  @NonNull
  public final SearchableSpinner spinnerMode;

  /**
   * The only plain Spinner here; the other five spinners are SearchableSpinner.
   */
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

  @NonNull
  public final LinearLayout tvIssueTitleLinear;

  private FragmentTicketBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkAttachment,
      @NonNull CheckBox chkIos, @NonNull EditText editTextPriority,
      @NonNull EditText editTextTicketTitle, @NonNull EditText inputDesc,
      @NonNull ImageSupportBinding llAttachmentLayout, @NonNull LinearLayout previousIssueLayout,
      @NonNull RelativeLayout rootLayout, @NonNull ProgressBar simpleProgressBar,
      @NonNull SearchableSpinner spinnerClient, @NonNull SearchableSpinner spinnerMode,
      @NonNull Spinner spinnerPriority, @NonNull SearchableSpinner spinnerProject,
      @NonNull SearchableSpinner spinnerTicketTitle, @NonNull SearchableSpinner spinnerType,
      @NonNull TextView textViewClient, @NonNull TextView textViewDescCount,
      @NonNull TextView textViewPriorityCount, @NonNull TextView textViewRequestMode,
      @NonNull TextView textViewTitleCount, @NonNull TextView toDate,
      @NonNull LinearLayout tvIssueTitleLinear) {
    this.rootView = rootView;
    this.checkAttachment = checkAttachment;
    this.chkIos = chkIos;
    this.editTextPriority = editTextPriority;
    this.editTextTicketTitle = editTextTicketTitle;
    this.inputDesc = inputDesc;
    this.llAttachmentLayout = llAttachmentLayout;
    this.previousIssueLayout = previousIssueLayout;
    this.rootLayout = rootLayout;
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
    this.tvIssueTitleLinear = tvIssueTitleLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens after inflation so bind sees the
    // layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups follow field order, so the first absent view decides the message: if chkIos and
      // toDate are both absent, the error names chkIos.
      id = R.id.checkAttachment;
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

      id = R.id.ll_attachment_layout;
      // The included block is found as a plain View first, so its absence is reported under this
      // id; only then is it handed to ImageSupportBinding.
      View llAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentLayout == null) {
        break missingId;
      }
      // ImageSupportBinding.bind can throw by itself, naming one of the image ids and not a form
      // id, and it does so before the later form lookups run. It also needs the included root to
      // be a LinearLayout.
      ImageSupportBinding binding_llAttachmentLayout = ImageSupportBinding.bind(llAttachmentLayout);

      id = R.id.previous_issue_layout;
      LinearLayout previousIssueLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousIssueLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found that way. It
      // is taken by casting instead, which throws a ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.spinner_client;
      // If a view with this id is not a SearchableSpinner, this assignment fails with a
      // ClassCastException and not with a missing-view error.
      SearchableSpinner spinnerClient = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClient == null) {
        break missingId;
      }

      id = R.id.spinner_mode;
      SearchableSpinner spinnerMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMode == null) {
        break missingId;
      }

      id = R.id.spinner_priority;
      // Declared as Spinner, so any Spinner subclass that carries this id is accepted.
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

      id = R.id.toDate;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tv_issue_title_linear;
      LinearLayout tvIssueTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitleLinear == null) {
        break missingId;
      }

      // Reaching here means all 21 looked-up children were found. rootView is cast again as the
      // binding root, so rootView and rootLayout refer to one view.
      return new FragmentTicketBinding((RelativeLayout) rootView, checkAttachment, chkIos,
          editTextPriority, editTextTicketTitle, inputDesc, binding_llAttachmentLayout,
          previousIssueLayout, rootLayout, simpleProgressBar, spinnerClient, spinnerMode,
          spinnerPriority, spinnerProject, spinnerTicketTitle, spinnerType, textViewClient,
          textViewDescCount, textViewPriorityCount, textViewRequestMode, textViewTitleCount, toDate,
          tvIssueTitleLinear);
    }
    // getResourceName returns the full package:id/name form; a missing toDate, for example, gives
    // a message ending in id/toDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
