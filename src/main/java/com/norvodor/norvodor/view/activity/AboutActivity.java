/*
 * Shows the about screen: onCreate sets the layout, assigns the inherited toolbar field before
 * initTitleBar(), sets the title, makes the back action finish the activity and then binds
 * ButterKnife.
 */
package com.norvodor.norvodor.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.about_info));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        ButterKnife.bind(this);

    }

    /**
     * The body is empty, so clicks routed to this handler have no effect on this screen.
     */
    @Override
    public void onClick(View v) {

    }
}
