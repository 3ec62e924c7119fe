/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.components;

/**
 * A part of the chart that can be turned off.
 */
public abstract class ComponentBase {
    /**
     * Never read here. In the library, a disabled part is not drawn.
     */
    private boolean enabled = true;

    /** Turns the part off. */
    public void G() {
        enabled = false;
    }
}
