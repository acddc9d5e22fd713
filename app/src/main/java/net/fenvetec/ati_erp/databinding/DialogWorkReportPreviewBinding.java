/*
 * Wraps the work report preview dialog layout: a send button, a no-data animation, a nested loader
 * layout, two RecyclerViews and five header text views under a FrameLayout root. Bind resolves
 * each child in a fixed order and stops at the first missing one, throwing with that view's
 * resource name. The loader is held as its own PrgressLottieLoaderBinding rather than a raw view,
 * so callers reach its inner views through that object. Inflate builds the layout and sends its
 * root through the same bind path.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import net.fenvetec.ati_erp.R;

public final class DialogWorkReportPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSendReport;

  @NonNull
  public final LottieAnimationView lottieNoData;

  /**
   * Holds the binding for the included loader layout, built from the view found under progress_bar
   * rather than the view itself.
   */
  @NonNull
  public final PrgressLottieLoaderBinding progressBar;

  @NonNull
  public final RecyclerView rvCcPerson;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvReportingPersonMail;

  @NonNull
  public final TextView tvUnit;

  private DialogWorkReportPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSendReport, @NonNull LottieAnimationView lottieNoData,
      @NonNull PrgressLottieLoaderBinding progressBar, @NonNull RecyclerView rvCcPerson,
      @NonNull RecyclerView rvTask, @NonNull TextView tvDesignation, @NonNull TextView tvEmpName,
      @NonNull TextView tvReportDate, @NonNull TextView tvReportingPersonMail,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnSendReport = btnSendReport;
    this.lottieNoData = lottieNoData;
    this.progressBar = progressBar;
    this.rvCcPerson = rvCcPerson;
    this.rvTask = rvTask;
    this.tvDesignation = tvDesignation;
    this.tvEmpName = tvEmpName;
    this.tvReportDate = tvReportDate;
    this.tvReportingPersonMail = tvReportingPersonMail;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the FrameLayout root itself. Layout params
    // still come from parent, and the root is added to parent afterward when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.dialog_work_report_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkReportPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_send_report;
      MaterialButton btnSendReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.lottie_no_data;
      LottieAnimationView lottieNoData = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because only its own binding, created next, needs to know the
      // included layout's inner structure.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found and before the remaining ids
      // are checked. It is therefore built even when a later lookup fails and bind throws.
      PrgressLottieLoaderBinding binding_progressBar = PrgressLottieLoaderBinding.bind(progressBar);

      id = R.id.rv_cc_person;
      RecyclerView rvCcPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvCcPerson == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_emp_name;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_reporting_person_mail;
      TextView tvReportingPersonMail = ViewBindings.findChildViewById(rootView, id);
      if (tvReportingPersonMail == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Every field passed here came from a lookup that returned non-null. The root cast throws
      // ClassCastException if the bound view is not a FrameLayout.
      return new DialogWorkReportPreviewBinding((FrameLayout) rootView, btnSendReport, lottieNoData,
          binding_progressBar, rvCcPerson, rvTask, tvDesignation, tvEmpName, tvReportDate,
          tvReportingPersonMail, tvUnit);
    }
    // For example, when the task list is the first view not found, id still equals R.id.rv_task
    // and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
