/*
 * Fragment base for lists that pull to refresh and load more. The view a subclass returns from
 * onCreateView must contain pull_recycler_view. Otherwise onViewCreated throws. onViewCreated
 * installs the subclass's layout manager and a refresh listener that resets pageIndex to the first
 * page, 0. onDestroyView releases the adapter before dropping the view.
 */
package com.norvodor.norvodor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.widget.recycleview.PullRecyclerView;
import com.norvodor.norvodor.widget.recycleview.layoutmanager.RecyclerLayoutManager;

public abstract class PullRefreshFragment extends Fragment {
    private PullRecyclerView recyclerView;
    private int pageIndex = 0;
    /**
     * The number of items per page.
     */
    public final int pageSize = 10;
    public boolean isRefreshing = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View contentView = getView();
        if (null == contentView) {
            // getView returns what onCreateView produced. Since this class returns the superclass
            // result, subclasses must inflate their own layout.
            throw new IllegalStateException("Content view not yet created");
        }
        recyclerView = (PullRecyclerView) contentView.findViewById(R.id.pull_recycler_view);
        if (null == recyclerView) {
            throw new IllegalArgumentException("Fragment must contain a SuperRecyclerView whose id attribute is 'super_recycler_view'");
        }

        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setOnRecyclerRefreshListener(new PullRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 0;
                int page = pageIndex;
            }

            @Override
            public void onLoadMore() {
                int page = pageIndex;
            }
        });
    }

    public abstract RecyclerLayoutManager createLayoutManager();

    @Override
    public void onDestroyView() {
        // This expects onViewCreated to have found the view. The adapter is released before the
        // reference is cleared.
        if (null != recyclerView.getAdapter()) {
            recyclerView.getAdapter().release();
        }
        recyclerView = null;
        super.onDestroyView();
    }
}
