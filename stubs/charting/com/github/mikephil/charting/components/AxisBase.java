/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.c.e;

/**
 * What the X and Y axes share.
 */
public abstract class AxisBase extends ComponentBase {
    private e valueFormatter;

    /** The formatter of the axis labels. */
    public void a(e formatter) {
        // Stored only. The library uses it to format axis labels.
        this.valueFormatter = formatter;
    }

    // Called by the screens; nothing the stand-in draws depends on these.
    public void b(int count) {}
    public void j() {}
    public void x() {}
}
