/*
 * Wraps the HR-information fragment layout, a LinearLayout root with a PDFView from the barteksc
 * pdfviewer library, a RecyclerView and a TextView, in a binding with one typed field per view.
 * Both inflate methods end in bind, which finds the three views in a fixed order and throws on the
 * first one missing. Because of that check, every field of a constructed binding is non-null. The
 * binding holds nothing beyond these view references.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import net.fenvetec.ati_erp.R;

/**
 * The private constructor and final fields mean bind alone creates instances, and the references
 * stay fixed afterwards.
 */
public final class FragmentHrInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView tvEarlyExit;

  private FragmentHrInformationBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfv,
      @NonNull RecyclerView rvMonth, @NonNull TextView tvEarlyExit) {
    this.rootView = rootView;
    this.pdfv = pdfv;
    this.rvMonth = rvMonth;
    this.tvEarlyExit = tvEarlyExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, and the parent contributes only
    // layout parameters. Attaching is done explicitly below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hr_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The PDFView is checked first, so a layout missing several of these views reports pdfv in
      // the exception.
      id = R.id.pdfv;
      PDFView pdfv = ViewBindings.findChildViewById(rootView, id);
      if (pdfv == null) {
        break missingId;
      }

      // A view with this id must be a RecyclerView, or the generic result's cast throws
      // ClassCastException here.
      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      // Checked last: it is reached only when both earlier lookups succeeded.
      id = R.id.tv_early_exit;
      TextView tvEarlyExit = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyExit == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a LinearLayout for this cast to
      // succeed.
      return new FragmentHrInformationBinding((LinearLayout) rootView, pdfv, rvMonth, tvEarlyExit);
    }
    // Maps the id that broke out of the block to its resource name, so the thrown
    // NullPointerException identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
