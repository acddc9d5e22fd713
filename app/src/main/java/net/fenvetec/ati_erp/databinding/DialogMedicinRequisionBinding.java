/*
 * Holds typed references to the views of the dialog_medicin_requision layout, so callers reach its
 * buttons, checkboxes, text fields, spinners, image viewers and product list without repeated id
 * lookups. Both inflate overloads end in bind. bind looks up each required id under the inflated
 * root in a fixed order. It calls the private constructor only when all 27 child lookups succeed,
 * so any object that exists has every field filled. The included progress layout is stored as its
 * own binding object rather than a bare view. If any id is absent, bind throws before an object is
 * created.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import net.fenvetec.ati_erp.R;
import net.fenvetec.dil.ati_erp.customview.floting.DraggableFloatingActionButton;

public final class DialogMedicinRequisionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts the passed view to
   * RelativeLayout only after every lookup has succeeded, so a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddProb;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnClear2;

  @NonNull
  public final ImageButton btnRxCapture;

  @NonNull
  public final ImageButton btnRxCapture2;

  @NonNull
  public final ImageButton btnRxCaptureGallery;

  @NonNull
  public final ImageButton btnRxCaptureGallery2;

  @NonNull
  public final CheckBox cbGenSug;

  @NonNull
  public final CheckBox cbMedUse;

  @NonNull
  public final TextInputEditText etDay;

  @NonNull
  public final TextInputEditText etMonth;

  @NonNull
  public final TextInputEditText etPatientName;

  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final TextInputEditText etYear;

  @NonNull
  public final DraggableFloatingActionButton fabSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhotoView ivRxView;

  @NonNull
  public final PhotoView ivRxView2;

  @NonNull
  public final TextInputLayout layoutQty;

  /**
   * Not a plain view: bind finds the view with id progress and wraps it in a
   * PrgressLottieLoaderBinding, so callers reach the included layout's children through this
   * object.
   */
  @NonNull
  public final PrgressLottieLoaderBinding progress;

  @NonNull
  public final RecyclerView rvProd;

  @NonNull
  public final SearchableSpinner spMedicine;

  @NonNull
  public final Spinner spRelationWith;

  @NonNull
  public final TextView texImageOne;

  @NonNull
  public final TextView texImageOne2;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvRxDate;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor only stores them and does no checking of its own.
   */
  private DialogMedicinRequisionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAddProb, @NonNull ImageButton btnClear,
      @NonNull ImageButton btnClear2, @NonNull ImageButton btnRxCapture,
      @NonNull ImageButton btnRxCapture2, @NonNull ImageButton btnRxCaptureGallery,
      @NonNull ImageButton btnRxCaptureGallery2, @NonNull CheckBox cbGenSug,
      @NonNull CheckBox cbMedUse, @NonNull TextInputEditText etDay,
      @NonNull TextInputEditText etMonth, @NonNull TextInputEditText etPatientName,
      @NonNull TextInputEditText etQty, @NonNull TextInputEditText etYear,
      @NonNull DraggableFloatingActionButton fabSend, @NonNull ImageView ivClose,
      @NonNull PhotoView ivRxView, @NonNull PhotoView ivRxView2,
      @NonNull TextInputLayout layoutQty, @NonNull PrgressLottieLoaderBinding progress,
      @NonNull RecyclerView rvProd, @NonNull SearchableSpinner spMedicine,
      @NonNull Spinner spRelationWith, @NonNull TextView texImageOne,
      @NonNull TextView texImageOne2, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvRxDate) {
    this.rootView = rootView;
    this.btnAddProb = btnAddProb;
    this.btnClear = btnClear;
    this.btnClear2 = btnClear2;
    this.btnRxCapture = btnRxCapture;
    this.btnRxCapture2 = btnRxCapture2;
    this.btnRxCaptureGallery = btnRxCaptureGallery;
    this.btnRxCaptureGallery2 = btnRxCaptureGallery2;
    this.cbGenSug = cbGenSug;
    this.cbMedUse = cbMedUse;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etPatientName = etPatientName;
    this.etQty = etQty;
    this.etYear = etYear;
    this.fabSend = fabSend;
    this.ivClose = ivClose;
    this.ivRxView = ivRxView;
    this.ivRxView2 = ivRxView2;
    this.layoutQty = layoutQty;
    this.progress = progress;
    this.rvProd = rvProd;
    this.spMedicine = spMedicine;
    this.spRelationWith = spRelationWith;
    this.texImageOne = texImageOne;
    this.texImageOne2 = texImageOne2;
    this.titleLayout = titleLayout;
    this.tvRxDate = tvRxDate;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the root's layout_width and
   * layout_height are not turned into LayoutParams, so the container that later receives the root
   * decides its size.
   */
  @NonNull
  public static DialogMedicinRequisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicinRequisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent still supplies
    // LayoutParams for the root, and inflate returns the layout's own root rather than the parent,
    // which is what bind needs. Any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_medicin_requision, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout, stores each lookup result in a local, and
   * builds the binding only when every one of them is non-null.
   */
  @NonNull
  public static DialogMedicinRequisionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The label lets each lookup's break jump past the return straight to the error code below,
    // with id still holding the last id tried. For example, if et_day is absent, id equals
    // R.id.et_day when the block exits, and et_month and the later ids are never looked up.
    missingId: {
      id = R.id.btn_add_prob;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is assigned as ImageButton, so a view of another class under this id fails here
      // with ClassCastException.
      ImageButton btnAddProb = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProb == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_clear2;
      ImageButton btnClear2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClear2 == null) {
        break missingId;
      }

      id = R.id.btn_rx_capture;
      ImageButton btnRxCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnRxCapture == null) {
        break missingId;
      }

      id = R.id.btn_rx_capture2;
      ImageButton btnRxCapture2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRxCapture2 == null) {
        break missingId;
      }

      id = R.id.btn_rx_capture_gallery;
      ImageButton btnRxCaptureGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnRxCaptureGallery == null) {
        break missingId;
      }

      id = R.id.btn_rx_capture_gallery2;
      ImageButton btnRxCaptureGallery2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRxCaptureGallery2 == null) {
        break missingId;
      }

      id = R.id.cb_gen_sug;
      CheckBox cbGenSug = ViewBindings.findChildViewById(rootView, id);
      if (cbGenSug == null) {
        break missingId;
      }

      id = R.id.cb_med_use;
      CheckBox cbMedUse = ViewBindings.findChildViewById(rootView, id);
      if (cbMedUse == null) {
        break missingId;
      }

      id = R.id.et_day;
      TextInputEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_month;
      TextInputEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_patient_name;
      TextInputEditText etPatientName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientName == null) {
        break missingId;
      }

      id = R.id.et_qty;
      TextInputEditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.et_year;
      TextInputEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.fab_send;
      DraggableFloatingActionButton fabSend = ViewBindings.findChildViewById(rootView, id);
      if (fabSend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rx_view;
      PhotoView ivRxView = ViewBindings.findChildViewById(rootView, id);
      if (ivRxView == null) {
        break missingId;
      }

      id = R.id.iv_rx_view2;
      PhotoView ivRxView2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRxView2 == null) {
        break missingId;
      }

      id = R.id.layout_qty;
      TextInputLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the field needs the included layout's binding, which the
      // next statement builds from this view. The remaining ids are checked only after that.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PrgressLottieLoaderBinding binding_progress = PrgressLottieLoaderBinding.bind(progress);

      id = R.id.rv_prod;
      RecyclerView rvProd = ViewBindings.findChildViewById(rootView, id);
      if (rvProd == null) {
        break missingId;
      }

      id = R.id.sp_medicine;
      SearchableSpinner spMedicine = ViewBindings.findChildViewById(rootView, id);
      if (spMedicine == null) {
        break missingId;
      }

      id = R.id.sp_relation_with;
      Spinner spRelationWith = ViewBindings.findChildViewById(rootView, id);
      if (spRelationWith == null) {
        break missingId;
      }

      id = R.id.texImageOne;
      TextView texImageOne = ViewBindings.findChildViewById(rootView, id);
      if (texImageOne == null) {
        break missingId;
      }

      id = R.id.texImageOne2;
      TextView texImageOne2 = ViewBindings.findChildViewById(rootView, id);
      if (texImageOne2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_rx_date;
      TextView tvRxDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRxDate == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Argument order must match the constructor's
      // parameter order. Neighbours often share a type (seven ImageButtons, five
      // TextInputEditTexts), so swapping two of them would still compile but would put each field
      // on the wrong view.
      return new DialogMedicinRequisionBinding((RelativeLayout) rootView, btnAddProb, btnClear,
          btnClear2, btnRxCapture, btnRxCapture2, btnRxCaptureGallery, btnRxCaptureGallery2,
          cbGenSug, cbMedUse, etDay, etMonth, etPatientName, etQty, etYear, fabSend, ivClose,
          ivRxView, ivRxView2, layoutQty, binding_progress, rvProd, spMedicine, spRelationWith,
          texImageOne, texImageOne2, titleLayout, tvRxDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example "net.fenvetec.ati_erp:id/et_qty", so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
