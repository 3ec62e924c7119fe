/*
 * Dialog fragment base that shows without a title, using the theme given by the subclass through
 * getStyleRes. show clears callback once the fragment has been shown. A callback therefore has to
 * be assigned after show to stay in place.
 */
package com.norvodor.norvodor.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public abstract class PopupFragment extends DialogFragment {
    protected PopupCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyleRes());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        this.callback = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Returns the theme resource passed to setStyle.
     */
    @StyleRes
    public abstract int getStyleRes();

    public interface PopupCallback {

    }
}
