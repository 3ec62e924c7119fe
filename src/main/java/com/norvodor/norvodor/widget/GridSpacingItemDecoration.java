/*
 * Sets grid RecyclerView item offsets so spacing falls between columns and rows, split per column
 * so every item loses the same width. The constructor sets includeEdge false, so the outer edges
 * get no spacing.
 */
package com.norvodor.norvodor.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = false;     //不包括边缘间距
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);   //获取View 在整个RecyclerView中位置
        // The column comes from the adapter position, which assumes each item takes one span.
        int column = position % spanCount;                     //获取View 在一行中位置
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;          //列数越大左间距越小，左边距占比越小
            outRect.right = (column + 1) * spacing / spanCount;             //列数越大右间距越大，右边距占比越大
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example: 3 columns, spacing 30 give lefts 0, 10, 20 and rights 20, 10, 0, so each
            // item gives up 20 px and every gap is 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get top spacing, so none appears above the grid.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
