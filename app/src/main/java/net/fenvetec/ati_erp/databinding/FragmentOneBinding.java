/*
 * Binds the fragment_one layout, a CardView root holding one GraphView, to a typed field. Both
 * inflate methods pass the new tree to bind. bind looks up the graph and throws if it is absent,
 * so any instance always holds a non-null graph.
 */
package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.blox.graphview.GraphView;

import net.fenvetec.ati_erp.R;

public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GraphView graph;

  /**
   * Only bind calls this, after checking graph for null.
   */
  private FragmentOneBinding(@NonNull CardView rootView, @NonNull GraphView graph) {
    this.rootView = rootView;
    this.graph = graph;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails in addView with NullPointerException.
   */
  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root stays the CardView itself. Attaching, if asked for,
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a CardView.
   */
  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. If it fails, id still holds R.id.graph, and the error names that id.
      id = R.id.graph;
      GraphView graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      return new FragmentOneBinding((CardView) rootView, graph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
