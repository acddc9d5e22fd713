/*
 * Wraps the latest-news fragment layout, a LinearLayout root holding a ProgressBar, its title
 * TextView, a RecyclerView and a TabLayout from the Material library, in a binding with one typed
 * field per view. Both inflate methods end in bind, which searches for the four ids in a fixed
 * order and stops at the first that is missing. A binding is therefore built only when all four
 * views exist, and none of its fields is ever null. The object keeps only these view references.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.fenvetec.ati_erp.R;

/**
 * Instances come only from bind, because the constructor is private, and each final field
 * references the same view for the life of the binding.
 */
public final class FragmentLayoutLatestNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView progressbarTitle;

  @NonNull
  public final RecyclerView rvLatestNews;

  @NonNull
  public final TabLayout tabs;

  private FragmentLayoutLatestNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull TextView progressbarTitle,
      @NonNull RecyclerView rvLatestNews, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.progressbarTitle = progressbarTitle;
    this.rvLatestNews = rvLatestNews;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it shapes the root's layout parameters
    // without becoming the return value. A null parent combined with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_layout_latest_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutLatestNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup; if the search breaks out, the code after the block
      // reads this variable to name the failing view.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Checked only after progressbar was found. If both are missing, the message names
      // progressbar.
      id = R.id.progressbarTitle;
      TextView progressbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTitle == null) {
        break missingId;
      }

      id = R.id.rv_latest_news;
      RecyclerView rvLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestNews == null) {
        break missingId;
      }

      // The TabLayout is looked up last. A view with this id but of another class throws
      // ClassCastException on assignment rather than being reported as missing.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentLayoutLatestNewsBinding((LinearLayout) rootView, progressbar,
          progressbarTitle, rvLatestNews, tabs);
    }
    // Turns the numeric id of the first missing view into its resource name, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
