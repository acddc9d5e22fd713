/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry serves:
 * a view that draws the bars of its data from a zero line, a grid background when asked, and its
 * legend below; animateY grows the bars. Only what the app calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the bar data in onDraw, which runs each time setData, setDrawGridBackground or an animateY
 * frame calls invalidate. It paints the grey grid rectangle, then the bars scaled so that their x
 * and y ranges fill that rectangle, then a one-line legend, all straight onto the canvas. Unlike
 * MPAndroidChart's BarChart, it draws no axes, axis labels or description text, and it answers no
 * touch, pinch or zoom.
 */
public class BarChart extends View {
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private BarData data;
    /**
     * This starts true here, while the library's charts leave the grid background off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * density);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Grows the bars from the zero line to their height in the given milliseconds. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (200 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * density;
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", pad, getHeight() / 2f, paint);
            return;
        }
        List<LegendEntry> entries = legendEntries();
        float legendHeight = legend.isEnabled() && !entries.isEmpty() ? paint.getTextSize() + 2 * pad : 0;
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad - legendHeight;
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // The x range holds every bar (0.85 wide around its x); the y range holds zero and every bar.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX <= maxX && maxY > minY) {
            float fromX = minX - 0.5f, scaleX = (right - left) / (maxX - minX + 1f);
            float scaleY = (bottom - top) / (maxY - minY);
            float zero = bottom + minY * scaleY;
            for (IBarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float x = left + (e.getX() - fromX) * scaleX;
                    float y = zero - e.getY() * phaseY * scaleY;
                    canvas.drawRect(x - 0.425f * scaleX, Math.min(y, zero), x + 0.425f * scaleX, Math.max(y, zero), paint);
                }
            }
        }

        if (legendHeight > 0) {
            float x = left, baseline = getHeight() - pad;
            for (LegendEntry entry : entries) {
                float form = entry.formSize * density;
                paint.setColor(entry.formColor);
                if (entry.form == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2, baseline - paint.getTextSize() / 3, form / 2, paint);
                } else if (entry.form != Legend.LegendForm.NONE && entry.form != Legend.LegendForm.EMPTY) {
                    canvas.drawRect(x, baseline - paint.getTextSize() / 3 - form / 2, x + form, baseline - paint.getTextSize() / 3 + form / 2, paint);
                }
                x += form + 4 * density;
                paint.setColor(Color.BLACK);
                canvas.drawText(entry.label, x, baseline, paint);
                x += paint.measureText(entry.label) + 12 * density;
            }
        }
    }

    /** The custom entries, else one per data set in its colour. */
    private List<LegendEntry> legendEntries() {
        if (legend.getCustom() != null) return legend.getCustom();
        List<LegendEntry> entries = new ArrayList<>();
        for (IBarDataSet set : data.getDataSets()) {
            entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.SQUARE, 8f, 3f, null, set.getColor()));
        }
        return entries;
    }
}
