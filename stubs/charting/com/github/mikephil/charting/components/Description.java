/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text.
 */
public class Description extends ComponentBase {
}
