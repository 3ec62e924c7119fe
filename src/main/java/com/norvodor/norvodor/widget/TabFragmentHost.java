/*
 * Extends FragmentTabHost with an overload that forwards to the three-argument addTab, passing a
 * null Bundle.
 */
package com.norvodor.norvodor.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * FragmentTabHost taking tabs without arguments for their fragments.
 */
public class TabFragmentHost extends FragmentTabHost {
    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass) {
        addTab(tabSpec, fragmentClass, null);
    }
}
