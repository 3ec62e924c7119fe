package com.norvodor.norvodor.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView that reports a pull down at the top as a refresh and a push up at the bottom as a
 * request for more.
 */
public class PullRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecyclerRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Throws ClassCastException unless the adapter set is a BaseRecyclerAdapter.
        return (BaseRecyclerAdapter) super.getAdapter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Seen here, before any row takes the touch; one gesture fires at most one callback.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && refreshListener != null) {
            float dy = ev.getY() - downY;
            // A move within the touch slop counts as a tap, not as a pull.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // canScrollVertically(-1) is false only at the top; (1) below is false only at the
            // bottom.
            if (dy > slop && !canScrollVertically(-1)) {
                refreshListener.onRefresh();
            } else if (dy < -slop && !canScrollVertically(1)) {
                refreshListener.onLoadMore();
            }
        }
        // Always passed on, so scrolling and row clicks work as usual.
        return super.dispatchTouchEvent(ev);
    }
}
