/*
 * Gives typed access to the views of the fragment_movement_list layout, whose root is a
 * RelativeLayout rather than the FrameLayout of the other bindings here. inflate builds the tree
 * and passes it to bind. bind looks up six children by id in a fixed order and throws with the
 * first missing id's resource name, so a returned instance has every field set. The root is also
 * exposed as movementListRoot, so that field and getRoot return the same object.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import net.fenvetec.ati_erp.R;

public final class FragmentMovementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Same object as rootView; bind takes it from the root itself with no id lookup, so it can never
   * be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout movementListRoot;

  /**
   * A plain ProgressBar, not a nested binding like the loaders in the other fragments.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView totalEarnPoint;

  private FragmentMovementListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout movementListRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView progressMessage,
      @NonNull RecyclerView recycler, @NonNull TabLayout tabs, @NonNull TextView totalEarnPoint) {
    this.rootView = rootView;
    this.fab = fab;
    this.movementListRoot = movementListRoot;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.recycler = recycler;
    this.tabs = tabs;
    this.totalEarnPoint = totalEarnPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the return value is the layout's RelativeLayout
    // even with a parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovementListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast directly, so a root of another type throws
      // ClassCastException at this line, before progressBar is searched.
      RelativeLayout movementListRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.total_earn_point;
      TextView totalEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnPoint == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor; both arguments refer to the same
      // RelativeLayout, so getRoot() and movementListRoot are interchangeable.
      return new FragmentMovementListBinding((RelativeLayout) rootView, fab, movementListRoot,
          progressBar, progressMessage, recycler, tabs, totalEarnPoint);
    }
    // id holds the last lookup attempted. For example, if recycler is missing, fab, progressBar
    // and progressMessage were already found, the message names the recycler entry, and tabs and
    // total_earn_point are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
