package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.fenvetec.ati_erp.R;

/**
 * Binding for layout aa. The root ConstraintLayout doubles as the linearLayout field.
 */
public final class AaBinding implements ViewBinding {
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final ConstraintLayout linearLayout;
    private final ConstraintLayout rootView;

    private AaBinding(ConstraintLayout rootView, Button button2, Button button3, Button button4, ConstraintLayout linearLayout) {
        this.rootView = rootView;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.linearLayout = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the root is added to it by
        // hand.
        View root = inflater.inflate(R.layout.aa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three buttons are required, in order. id tracks the current one, so the exception names the
     * first missing button.
     */
    public static AaBinding bind(View rootView) {
        int id = R.id.button2;
        Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.button2);
        if (button2 != null) {
            id = R.id.button3;
            Button button3 = (Button) ViewBindings.findChildViewById(rootView, R.id.button3);
            if (button3 != null) {
                id = R.id.button4;
                Button button4 = (Button) ViewBindings.findChildViewById(rootView, R.id.button4);
                if (button4 != null) {
                    // The root is cast only after all buttons are found, so a wrong root type
                    // surfaces only once the children exist.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    return new AaBinding(constraintLayout, button2, button3, button4, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
