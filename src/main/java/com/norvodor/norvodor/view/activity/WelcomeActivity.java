/*
 * Shows the welcome screen. It has a privacy notice whose two key phrases are drawn blue at 16dip
 * and open the agreement screen when tapped, and a consent checkbox whose state is stored through
 * ActivityConfigurator. Once consent is stored, either at launch or by ticking, devices on API 23
 * and above run checkPermissions, while older ones queue the jump directly. Whether nothing is
 * missing, everything is granted or something is denied, the code posts message 1 to jumpHandler
 * with a one-second delay. That message opens MainActivity and finishes this screen. Unticking the
 * box, or destroying the screen, removes a message that is still waiting.
 */
package com.norvodor.norvodor.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.config.ActivityConfigurator;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.view.activity.useragreement.UserAgreementPrivacyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**************************************************************
 * 欢迎页：隐私提示、用户同意与权限检查
 ***************************************************************/
public class WelcomeActivity extends BaseActivity {
    /**
     * Looked up in onCreate; at launch its checked state mirrors
     * ActivityConfigurator.isUserAgreed.
     */
    CheckBox agreeCheckBox;
    /**
     * 对应权限检查 request code
     */
    private final int requestCode = 0;

    /**
     * 权限列表
     */
    private List<String> permissionsToRequest;

    /**
     * 所需的全部权限
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // 查看隐私策略
        TextView privacyTips = (TextView) findViewById(R.id.tv_privacy_tips);
        String privacyTipStr = getResources().getString(R.string.privacy_tips);
        String privacyStr1 = getResources().getString(R.string.privacy_tips_key1);
        String privacyStr2 = getResources().getString(R.string.privacy_tips_key2);
        // Each key string must occur inside privacy_tips, since indexOf returns -1 otherwise and
        // every span below would get an invalid range.
        int indexFlag1 = privacyTipStr.indexOf(privacyStr1);
        int indexFlag2 = privacyTipStr.indexOf(privacyStr2);
        SpannableString spannableString = new SpannableString(privacyTipStr);
        // Color, size and click spans all cover the same range for a phrase, from its start to
        // start plus length; for example, a phrase found at index 10 with length 6 covers chars 10
        // to 15.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),//设置文字的前景色
                indexFlag1, indexFlag1 + privacyStr1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),//设置文字的前景色
                indexFlag2, indexFlag2 + privacyStr2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), indexFlag1, indexFlag1 + privacyStr1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体大小 true表示前面的字体大小单位为dip
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), indexFlag2, indexFlag2 + privacyStr2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置字体大小 true表示前面的字体大小单位为dip

        // The two clickable spans differ only in the flagFrom extra they put on the intent for
        // UserAgreementPrivacyActivity: 1 for the first phrase, 2 for the second.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent userAgreementPrivacyActivity = new Intent(WelcomeActivity.this, UserAgreementPrivacyActivity.class);
                userAgreementPrivacyActivity.putExtra("flagFrom",1);
                startActivity(userAgreementPrivacyActivity);
            }

            // Overriding without calling super keeps ClickableSpan from applying its link color
            // and underline, so the blue from the ForegroundColorSpan shows with no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexFlag1, indexFlag1 + privacyStr1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent userAgreementPrivacyActivity = new Intent(WelcomeActivity.this, UserAgreementPrivacyActivity.class);
                userAgreementPrivacyActivity.putExtra("flagFrom",2);
                startActivity(userAgreementPrivacyActivity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, indexFlag2, indexFlag2 + privacyStr2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        privacyTips.setHighlightColor(Color.TRANSPARENT); // 该行代码用来设置点击span文字后的有色背景的消失
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it, tapping the
        // phrases does nothing.
        privacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTips.setText(spannableString);

        // 用户同意按钮
        boolean userAgreed = ActivityConfigurator.isUserAgreed();
        agreeCheckBox = (CheckBox) findViewById(R.id.user_agree_checkbox);
        if (userAgreed) {
            // The box is checked before the listener is attached below, so this programmatic tick
            // neither saves consent again nor queues a second jump.
            agreeCheckBox.setChecked(true);
            // Runtime permission requests exist from API 23 (M) on; below that, permissions are
            // granted at install, so the jump is queued at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions();
            } else {
                jumpHandler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            agreeCheckBox.setChecked(false);
        }

        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Consent is saved before the permission check, so on the next launch the box
                    // starts checked and the flow continues without a tick.
                    ActivityConfigurator.setUserAgreed(true);
                    ActivityConfigurator.save();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermissions();
                    } else {
                        jumpHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else {
                    ActivityConfigurator.setUserAgreed(false);
                    ActivityConfigurator.save();
                    // Unticking withdraws a jump still waiting, so a new tick queues only one.
                    jumpHandler.removeMessages(1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A jump still waiting is dropped, so leaving this screen does not open the main screen.
        jumpHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runtime permission check.
     */
    public final void checkPermissions() {
        // Rebuilt on each call and kept in the field, so onRequestPermissionsResult can seed its
        // map from the same set that was requested.
        permissionsToRequest = new ArrayList<>();
        for (String permission : requiredPermissions) {
            boolean isGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            if (!isGranted) {
                permissionsToRequest.add(permission);
            }
        }
        // Only permissions not yet held are requested; if none is missing, the jump is queued at
        // once.
        if (permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(
                    this,
                    permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    this.requestCode);
        } else {
            jumpHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Check permission list  is all granted.
     *
     * @return 是否全部通过
     */
    private static boolean allGranted(Map<String, Integer> resultMap, String[] permissions) {
        // Returns false at the first entry that is not PERMISSION_GRANTED, and true for an empty
        // array; every name in permissions has a map entry because the caller puts each one before
        // calling.
        for (int i = 0; i < permissions.length; i++) {
            int grantResult = resultMap.get(permissions[i]);
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == this.requestCode) {
            Map<String, Integer> resultMap = new HashMap<String, Integer>();
            // Each requested permission starts as granted and is then overwritten by the reported
            // result; e.g. requesting READ and WRITE with READ reported denied gives READ denied
            // and WRITE granted.
            for (String perm : permissionsToRequest) {
                resultMap.put(perm, PackageManager.PERMISSION_GRANTED);
            }
            for (int i = 0; i < permissions.length; i++) {
                resultMap.put(permissions[i], grantResults[i]);
            }
            // Both outcomes queue the same jump, and a denial only adds a toast first, so the app
            // continues with whatever permissions it holds.
            if (allGranted(resultMap, permissions)) {
                jumpHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                Toast.makeText(getApplicationContext(), "提示权限获取不完成，可能有的功能不能使用!", Toast.LENGTH_LONG).show();
                jumpHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * The anonymous Handler holds the activity, and a pending delayed message keeps it alive until
     * the jump fires or the screen is destroyed.
     */
    @SuppressLint("HandlerLeak")
    Handler jumpHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            // Only what == 1 triggers the jump; every message then reaches the default
            // handleMessage.
            switch (message.what) {
                case 1:
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                    break;
            }
            super.handleMessage(message);
        }
    };

}
