/*
 * Stand-in for the chart library com.github.mikephil.charting, which no registry this project
 * reaches serves: only the members the app's chart screens call, under the names they call.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend. Its form, alignments and orientation are called by the shortened int
 * constants below, which have no readable names in the app.
 */
public class Legend extends ComponentBase {
    public static final class b_2 {
        public static final int LINE$66074ef3 = 1;
    }

    public static final class c_2 {
        public static final int LEFT$5fa68dda = 1;
    }

    public static final class d {
        public static final int HORIZONTAL$2905256b = 1;
    }

    public static final class e_2 {
        public static final int BOTTOM$781b2e88 = 1;
    }

    // Called by the screens; nothing the stand-in draws depends on these.
    public void a(int horizontalAlignment) {}
    public void b(int verticalAlignment) {}
    public void c(int orientation) {}
    public void d(int form) {}
    public void D() {}
    public void h() {}
}
