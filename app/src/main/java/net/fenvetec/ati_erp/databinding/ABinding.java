package net.fenvetec.ati_erp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;

import net.fenvetec.ati_erp.R;

/**
 * View binding for layout a. The root MotionLayout also serves as cardView4, and every other field
 * is a required child.
 */
public final class ABinding implements ViewBinding {
    private final MotionLayout rootView;
    public final MotionLayout cardView4;
    public final CardView cardView5;
    public final CardView cardView6;
    public final TimelineView defultColor;
    public final ImageView ivIco;
    public final LinearLayout linearLayout2;
    public final Switch switch1;
    public final TextView tvDetails;
    public final TextView tvDuration;
    public final View viewLine;
    public final TimelineView whiteColorLine;

    private ABinding(MotionLayout rootView, MotionLayout cardView4, CardView cardView5, CardView cardView6, TimelineView defultColor, ImageView ivIco, LinearLayout linearLayout2, Switch switch1, TextView tvDetails, TextView tvDuration, View viewLine, TimelineView whiteColorLine) {
        this.rootView = rootView;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.defultColor = defultColor;
        this.ivIco = ivIco;
        this.linearLayout2 = linearLayout2;
        this.switch1 = switch1;
        this.tvDetails = tvDetails;
        this.tvDuration = tvDuration;
        this.viewLine = viewLine;
        this.whiteColorLine = whiteColorLine;
    }

    @Override
    public MotionLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand form with no parent and no attaching.
     */
    public static ABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ABinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always sees the inflated root itself. Attaching
        // happens afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ABinding bind(View rootView) {
        // id always holds the view currently being looked up, so the exception names the first one
        // that is missing.
        int id = R.id.cardView5;
        // The cast runs before any lookup. A root that is not a MotionLayout throws
        // ClassCastException, not the missing-view exception.
        MotionLayout motionLayout = (MotionLayout) rootView;
        // Lookups run in a fixed order and stop at the first null.
        CardView cardView5 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView5);
        if (cardView5 != null) {
            id = R.id.cardView6;
            CardView cardView6 = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView6);
            if (cardView6 != null) {
                id = R.id.defultColor;
                TimelineView timelineView = (TimelineView) ViewBindings.findChildViewById(rootView, R.id.defultColor);
                if (timelineView != null) {
                    id = R.id.iv_ico;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ico);
                    if (imageView != null) {
                        id = R.id.linearLayout2;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
                        if (linearLayout != null) {
                            id = R.id.switch1;
                            Switch switchR = (Switch) ViewBindings.findChildViewById(rootView, R.id.switch1);
                            if (switchR != null) {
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
                                                // motionLayout is passed twice: once as the root and
                                                // once as cardView4, which is never looked up
                                                // separately.
                                                return new ABinding(motionLayout, motionLayout, cardView5, cardView6, timelineView, imageView, linearLayout, switchR, textView, textView2, view, timelineView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
