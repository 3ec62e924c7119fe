/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis.
 */
public class YAxis extends AxisBase {
    private float axisMaximum = Float.NaN;

    /** NaN until set: the data's largest value is the top then. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** The value at the top of the axis. */
    public void a(float maximum) {
        this.axisMaximum = maximum;
    }

    // Called by the screens; nothing the stand-in draws depends on these.
    public void a(int color) {}
    public void e(int color) {}
    public void f() {}
    public void O() {}
    public void R() {}
}
