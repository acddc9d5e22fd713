/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a chart's
 * legend, either its custom entries or, without them, one entry per data set.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private boolean enabled = true;
    private List<LegendEntry> custom;

    public void setCustom(List<LegendEntry> entries) {
        custom = new ArrayList<>(entries);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The custom entries, or null when none are set. */
    public List<LegendEntry> getCustom() {
        return custom;
    }
}
