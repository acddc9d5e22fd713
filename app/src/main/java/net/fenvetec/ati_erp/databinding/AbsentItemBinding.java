package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

/**
 * Binding for absent_item: a CardView root with six required children, all looked up by id.
 */
public final class AbsentItemBinding implements ViewBinding {
    private final CardView rootView;
    public final TimelineView defultColor;
    public final ImageView ivIco;
    public final TextView tvDetails;
    public final TextView tvDuration;
    public final View viewLine;
    public final TimelineView whiteColorLine;

    private AbsentItemBinding(CardView rootView, TimelineView defultColor, ImageView ivIco, TextView tvDetails, TextView tvDuration, View viewLine, TimelineView whiteColorLine) {
        this.rootView = rootView;
        this.defultColor = defultColor;
        this.ivIco = ivIco;
        this.tvDetails = tvDetails;
        this.tvDuration = tvDuration;
        this.viewLine = viewLine;
        this.whiteColorLine = whiteColorLine;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static AbsentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbsentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind gets the root itself. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.absent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AbsentItemBinding bind(View rootView) {
        // id is updated before each lookup, so when one returns null the exception names that
        // view. Lookups stop at the first miss, in the order defultColor, iv_ico, tv_details,
        // tv_duration, view_line, whiteColorLine.
        int id = R.id.defultColor;
        TimelineView timelineView = (TimelineView) ViewBindings.findChildViewById(rootView, R.id.defultColor);
        if (timelineView != null) {
            id = R.id.iv_ico;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ico);
            if (imageView != null) {
                id = R.id.tv_details;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_details);
                if (textView != null) {
                    id = R.id.tv_duration;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_duration);
                    if (textView2 != null) {
                        id = R.id.view_line;
                        View view = ViewBindings.findChildViewById(rootView, R.id.view_line);
                        if (view != null) {
                            id = R.id.whiteColorLine;
                            TimelineView timelineView2 = (TimelineView) ViewBindings.findChildViewById(rootView, R.id.whiteColorLine);
                            if (timelineView2 != null) {
                                // The root cast happens only after all six children are found. A
                                // root that is not a CardView throws ClassCastException here.
                                return new AbsentItemBinding((CardView) rootView, timelineView, imageView, textView, textView2, view, timelineView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. The message uses the resource name of the id stored last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
