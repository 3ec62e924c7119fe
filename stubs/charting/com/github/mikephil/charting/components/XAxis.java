/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    /**
     * Stored only, unlike the library, which draws labels at this position.
     */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    // Called by the screens; nothing the stand-in draws depends on these.
    public void c(int count) {}
    public void b() {}
    public void p() {}
    public void K() {}
}
