package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.fenvetec.ati_erp.R;

/**
 * Binds work_report_list_line, one task row of the daily work report list: a MaterialCardView with
 * the task's texts, the running clock and the row's action buttons.
 */
public final class WorkReportListLineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;
  @NonNull
  public final MaterialButton btnStartStop;
  @NonNull
  public final MaterialButton btnTaskDelete;
  @NonNull
  public final MaterialButton btnTimeHistory;
  @NonNull
  public final MaterialButton btnUpdate;
  @NonNull
  public final TextView details;
  @NonNull
  public final LinearLayout layoutAction;
  @NonNull
  public final LottieAnimationView lottieClock;
  @NonNull
  public final TextView textDescription;
  @NonNull
  public final TextView textTittle;
  @NonNull
  public final TextView tvAssignInfo;
  @NonNull
  public final TextView tvProjectName;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvStatusMsg;
  private WorkReportListLineBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnStartStop,
      @NonNull MaterialButton btnTaskDelete,
      @NonNull MaterialButton btnTimeHistory,
      @NonNull MaterialButton btnUpdate,
      @NonNull TextView details,
      @NonNull LinearLayout layoutAction,
      @NonNull LottieAnimationView lottieClock,
      @NonNull TextView textDescription,
      @NonNull TextView textTittle,
      @NonNull TextView tvAssignInfo,
      @NonNull TextView tvProjectName,
      @NonNull TextView tvStatus,
      @NonNull TextView tvStatusMsg) {
    this.rootView = rootView;
    this.btnStartStop = btnStartStop;
    this.btnTaskDelete = btnTaskDelete;
    this.btnTimeHistory = btnTimeHistory;
    this.btnUpdate = btnUpdate;
    this.details = details;
    this.layoutAction = layoutAction;
    this.lottieClock = lottieClock;
    this.textDescription = textDescription;
    this.textTittle = textTittle;
    this.tvAssignInfo = tvAssignInfo;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
    this.tvStatusMsg = tvStatusMsg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkReportListLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkReportListLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_report_list_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkReportListLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_start_stop;
      MaterialButton btnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.btn_task_delete;
      MaterialButton btnTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskDelete == null) {
        break missingId;
      }

      id = R.id.btn_time_history;
      MaterialButton btnTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeHistory == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.lottie_clock;
      LottieAnimationView lottieClock = ViewBindings.findChildViewById(rootView, id);
      if (lottieClock == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_tittle;
      TextView textTittle = ViewBindings.findChildViewById(rootView, id);
      if (textTittle == null) {
        break missingId;
      }

      id = R.id.tv_assign_info;
      TextView tvAssignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_msg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      return new WorkReportListLineBinding((MaterialCardView) rootView, btnStartStop, btnTaskDelete, btnTimeHistory, btnUpdate, details, layoutAction, lottieClock, textDescription, textTittle, tvAssignInfo, tvProjectName, tvStatus, tvStatusMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
