/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.c.e;

import java.util.List;

/**
 * One line: its entries, label, colour and how points are joined.
 */
public class LineDataSet {
    /**
     * The library also has stepped and horizontal-bezier modes.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private Mode mode = Mode.LINEAR;
    private e valueFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The line's colour. */
    public void c(int color) {
        this.color = color;
    }

    /** The formatter of the values shown at the points. */
    public void a(e formatter) {
        this.valueFormatter = formatter;
    }

    // Called by the screens; nothing the stand-in draws depends on these.
    public void i(int color) {}
    public void d(int color) {}
    public void a(float size) {}
    public void T() {}
    public void E() {}
    public void N() {}
    public void V() {}
    public void o() {}
    public void m() {}
    public void J() {}
    public void r() {}
}
