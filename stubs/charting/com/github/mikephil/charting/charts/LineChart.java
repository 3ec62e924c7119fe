/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each data set's entries as a line in its colour, scaled so all entries fill the view (the
 * left axis maximum, when set, is the top), or the no-data text when there are no entries.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean touchEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.rgb(247, 189, 51));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /** Animation along x over the given milliseconds; the stand-in draws at once. */
    public void d(int millis) {
    }

    /** Animation along y over the given milliseconds; the stand-in draws at once. */
    public void c(int millis) {
    }

    /** Drops the data: the no-data text shows until new data is set. */
    public void u() {
        data = null;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry entry : set.getValues()) {
                    minX = Math.min(minX, entry.getX());
                    maxX = Math.max(maxX, entry.getX());
                    minY = Math.min(minY, entry.getY());
                    maxY = Math.max(maxY, entry.getY());
                }
            }
        }
        // Data whose sets hold no entries also shows this text here. The library shows it only
        // when the data is null.
        if (minX > maxX) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        if (!Float.isNaN(axisLeft.getAxisMaximum())) {
            maxY = axisLeft.getAxisMaximum();
        }
        // The line's own width is kept free on every side; a single x or y value sits at the
        // left or bottom.
        float inset = linePaint.getStrokeWidth() * 2;
        float left = getPaddingLeft() + inset;
        float top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float bottom = getHeight() - getPaddingBottom() - inset;
        float scaleX = (right - left) / (maxX > minX ? maxX - minX : 1);
        float scaleY = (bottom - top) / (maxY > minY ? maxY - minY : 1);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float lastX = Float.NaN, lastY = 0;
            for (Entry entry : set.getValues()) {
                float x = left + (entry.getX() - minX) * scaleX;
                float y = bottom - (entry.getY() - minY) * scaleY;
                if (Float.isNaN(lastX)) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Flat at both ends of each step, so the curve passes through every point.
                    float midX = (lastX + x) / 2;
                    // The library's cubic mode takes its control points from the neighbouring
                    // points and an intensity, so curves drawn here differ from it.
                    path.cubicTo(midX, lastY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
        }
        if (drawBorders) {
            linePaint.setColor(borderColor);
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
    }
}
