/*
 * Wraps the HR-info fragment layout, a LinearLayout root holding a Button and a WebView, in a
 * binding with typed fields for both. Inflation goes through bind, which checks the button first
 * and then the WebView. A binding exists only when both views were found, so click and pdfView are
 * always non-null.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

/**
 * The constructor is private, so the only way to get an instance is through bind, and its three
 * references are final.
 */
public final class FragmentHrInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button click;

  @NonNull
  public final WebView pdfView;

  private FragmentHrInfoBinding(@NonNull LinearLayout rootView, @NonNull Button click,
      @NonNull WebView pdfView) {
    this.rootView = rootView;
    this.click = click;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root; the parent, if any, only
    // provides its layout parameters. Attaching to a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hr_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up first: if both views are missing, the exception names click, not pdf_view.
      id = R.id.click;
      Button click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      // This must be a WebView; a view with this id but of another class throws ClassCastException
      // on assignment.
      id = R.id.pdf_view;
      WebView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type fails this cast.
      return new FragmentHrInfoBinding((LinearLayout) rootView, click, pdfView);
    }
    // id still holds whichever lookup broke out, so the message names that view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
