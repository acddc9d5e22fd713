/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a set of
 * bars, as BarChart reads it.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    String getLabel();
}
