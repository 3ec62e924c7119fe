package com.norvodor.norvodor.widget.recycleview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The layout manager a PullRefreshFragment hands to its PullRecyclerView: a vertical list.
 */
public class RecyclerLayoutManager extends LinearLayoutManager {
    public RecyclerLayoutManager(Context context) {
        // This constructor gives a vertical list that is not reversed.
        super(context);
    }
}
