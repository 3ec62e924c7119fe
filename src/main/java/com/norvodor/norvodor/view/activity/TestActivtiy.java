/*
 * Plain screen with a title bar that shows a fixed HTML text in mSimpleDesTv; the <br> tags become
 * line breaks once Html.fromHtml turns the string into styled text.
 */
package com.norvodor.norvodor.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;

public class TestActivtiy extends BaseActivity {

    @BindView(R.id.simple_des_tv)
    TextView mSimpleDesTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle("测试");
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });

        // Binding must happen before mSimpleDesTv is used below, since the field stays null until
        // then.
        ButterKnife.bind(this);
        String testStr = "(-) 表示尿蛋白 < 100 mg/L <br>" +
                "(±) 表示尿蛋白 100-200 mg/L<br>" +
                "(+) 表示尿蛋白  200-1000 mg/L<br>" +
                "(++) 表示尿蛋白 1000-2000 mg/L<br>" +
                "(+++) 表示尿蛋白 2000-4000 mg/L<br>" +
                "(++++) 表示尿蛋白 >4000 mg/L";
        mSimpleDesTv.setText(Html.fromHtml(testStr));
    }



    @Override
    public void onClick(View v) {

    }

}
