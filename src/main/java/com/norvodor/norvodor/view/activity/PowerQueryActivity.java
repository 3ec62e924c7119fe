/*
 * Shows the device's battery level. Each time the screen starts while connected, it shows a
 * loading dialog and broadcasts a power query command for the device. Replies arrive on the event
 * bus as KeyValue events and are mapped to one of five battery images. Only replies starting with
 * F2 are used; others are logged and ignored, and only an F2 reply dismisses the loading dialog.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.DeviceCommands;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerQueryActivity extends BaseActivity {

    @BindView(R.id.elec_img)
    ImageView mElecImg;
    @BindView(R.id.elec_tip)
    TextView mElecTipTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_query);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.power_query_title_name));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, so coming back to the screen queries again; when disconnected only
        // a toast is shown.
        if (NorvoDorService.connected) {
            showCancelableDialog(getString(R.string.loading_tip));
            //發送查詢電量指令
            Intent intent = new Intent();
            intent.setAction("com.norvodor.norvodor.sendstrtodev");
            // The command string travels in the devStr extra of this broadcast action.
            intent.putExtra("devStr", DeviceCommands.queryPowerCommand);
            sendBroadcast(intent);
        } else {
            showToast(getString(R.string.ble_disconnect_tip));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue event) {
        String dataInfo = event.getValue().trim();
        Log.i("Tag", "dataInfo: " + dataInfo);
        if (dataInfo.startsWith("F2")) {
            Logger.d(dataInfo.substring(2, dataInfo.length()));
            Logger.d(Integer.parseInt(dataInfo.substring(2, dataInfo.length()), 16)+"");
            // Everything after F2 is read as a hexadecimal integer; for example, F20FA0 gives 4000
            // and shows elec_03. A remainder that is not hex makes parseInt throw
            // NumberFormatException.
            int elecValue = Integer.parseInt(dataInfo.substring(2, dataInfo.length()), 16);
            mElecTipTv.setText("");
            Logger.d("当前电量是：" + elecValue);
            // Each range's upper bound is the next range's lower bound, so every value falls into
            // exactly one branch; for example, 3700 shows elec_01 and 3701 shows elec_02.
            if (elecValue > 4000) {
                mElecImg.setImageResource(R.drawable.elec_04);
                Logger.d(" 显示4格");
            }else if (elecValue > 3850 && elecValue <=4000){
                Logger.d(" 显示3格");
                mElecImg.setImageResource(R.drawable.elec_03);
            }else if (elecValue > 3700 && elecValue <=3850){
                mElecImg.setImageResource(R.drawable.elec_02);
                Logger.d(" 显示2格");
            }else if (elecValue > 3550 && elecValue <=3700){
                mElecImg.setImageResource(R.drawable.elec_01);
                Logger.d(" 显示1格");
            }else if(elecValue <=3550){
                Logger.d(" 电量不足");
                mElecImg.setImageResource(R.drawable.elec_red);
                // A later higher reading clears the text again.
                mElecTipTv.setText(getString(R.string.power_low_tip));
                mElecTipTv.setTextColor(getResources().getColor(R.color.red_message));
            }
            // The dialog stays up until an F2 reply arrives.
            dismissLoading();
        }

    }

}
