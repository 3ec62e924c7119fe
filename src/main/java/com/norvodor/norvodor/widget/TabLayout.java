package com.norvodor.norvodor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, each drawn by a layout given with Tab.setIcon. The first tab added
 * starts selected; a tap selects its tab (the tab's views get the selected state) and tells the
 * listeners.
 */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(final Tab tab) {
        tabs.add(tab);
        // Width 0 with weight 1 gives every tab an equal share of the row.
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Only the first tab added starts selected. A tab's view can have one parent, so add each
        // Tab once.
        tab.view.setSelected(tabs.size() == 1);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Tab t : tabs) {
                    // A FrameLayout passes its selected state on to the look inside it.
                    t.view.setSelected(t == tab);
                }
                for (OnTabSelectedListener listener : listeners) {
                    // Listeners are called even when the tapped tab was already selected.
                    listener.onTabSelected(tab);
                }
            }
        });
    }

    public Tab getTabAt(int index) {
        // Throws IndexOutOfBoundsException outside 0 to count minus 1.
        return tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public class Tab {
        final FrameLayout view = new FrameLayout(getContext());
        private Object tag;

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        /**
         * Replaces the tab's look with the given layout, keeping its selected state.
         */
        public Tab setIcon(int layoutId) {
            View look = LayoutInflater.from(getContext()).inflate(layoutId, view, false);
            // The new look is not a child yet when the state is copied, so it is given the state
            // here.
            look.setSelected(view.isSelected());
            view.removeAllViews();
            view.addView(look);
            return this;
        }
    }
}
