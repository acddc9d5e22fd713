package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import net.fenvetec.ati_erp.R;

/**
 * Binding for layout aaa, which exposes only its CardView root and no child views.
 */
public final class AaaBinding implements ViewBinding {
    private final CardView rootView;

    private AaaBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static AaaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AaaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.aaa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AaaBinding bind(View rootView) {
        // With no children to look up, the only check is for a null root. A root that is not a
        // CardView fails the cast.
        if (rootView != null) {
            return new AaaBinding((CardView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
