/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.c;

/**
 * Turns an axis or entry value into the text shown for it.
 */
public interface e {
    String a(float value);
}
