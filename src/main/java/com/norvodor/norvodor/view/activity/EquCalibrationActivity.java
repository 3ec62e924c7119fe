/*
 * Runs device calibration. A tap on the image, while the service reports a connection, shows a
 * loading dialog and broadcasts a command string. Replies then arrive as KeyValue events on the
 * main thread through EventBus. Those starting with "F500" are parsed into a background value and
 * one value per light, and the light values appear in a three-column grid. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy. The adapter shares the calibrationItems
 * list, so that list is changed in place and then the adapter is notified.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.CalibrationBeen;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.DeviceCommands;
import com.norvodor.norvodor.view.adapter.CalibrationAdapter;
import com.norvodor.norvodor.widget.GridSpacingItemDecoration;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquCalibrationActivity extends BaseActivity {

    @BindView(R.id.calibration_img)
    ImageView mCalibrationImg;
    @BindView(R.id.calibration_tip)
    TextView mCalibrationTip;
    @BindView(R.id.bg_value)
    TextView bg_value;

    @BindView(R.id.calibration_check_layout)
    LinearLayout mCalibrationCheckLayout;

    @BindView(R.id.cal_value_layout)
    LinearLayout mCalValueLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * The adapter holds this same list, so replacing it with a new list would hide later changes
     * from the grid.
     */
    List<CalibrationBeen> calibrationItems = new ArrayList<>();

    CalibrationAdapter calibrationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_calibration);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.equipment_calibration_title_name));
        setBackListener(new BackAction() {
        @Override
        public void onBack() {
            finish();
        }
        });
        // Binding must come before the bound fields, such as mRecyclerView below, are used.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        calibrationAdapter = new CalibrationAdapter(this, calibrationItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //设置item之间的间隔
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 20);
        // The decoration's column count of 3 matches the three spans of the grid manager.
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(calibrationAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅者
        EventBus.getDefault().unregister(this);
    }

    // Receives device data on the main thread; "F500" replies carry calibration values
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue keyValue) {
        //处理消息，注意了，当前方法必须是public，要不然还是无法接收消息
        Logger.d("onMessageEvent2(), message is " + keyValue.getValue());
        String dataInfo = keyValue.getValue();
        // Trimming first means leading whitespace cannot hide the "F500" prefix.
        dataInfo = dataInfo.trim();
        Logger.d("dataInfo: " + dataInfo);
        // Replies without this prefix are ignored, and the loading dialog stays up.
        if (dataInfo.startsWith("F500")) {
            parseCalibrationData(dataInfo);
            dismissLoading();
        }
    }

    @Override
    @OnClick(R.id.calibration_img)
    public void onClick(View view) {
        if (view.getId() == R.id.calibration_img) {

            if (NorvoDorService.connected) {
                showCancelableDialog(getString(R.string.loading_tip));
                // The check layout is hidden while waiting, and parseCalibrationData later shows
                // the value layout.
                mCalibrationCheckLayout.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setAction("com.norvodor.norvodor.sendstrtodev");
                // The command travels in the "devStr" extra of the broadcast, and this activity
                // writes nothing to the device itself.
                intent.putExtra("devStr", DeviceCommands.sendCommand);
                sendBroadcast(intent);
            } else {
                // When there is no connection, nothing is sent and only a toast appears.
                showToast(getString(R.string.ble_disconnect_tip));
            }

        }
    }

    /**
     * Cuts the reply into lightNum + 1 chunks of 12 characters. Each chunk drops its first 4
     * characters and reads the other 8 as hex. Chunk 0 is the background value and the rest are
     * light values. For example, with lightNum 2 the chunks are 0-12, 12-24 and 24-36, and a chunk
     * "F50000000064" gives "00000064", which is 100.
     */
    private void parseCalibrationData(String dataInfo) {
        List<CalibrationBeen> items = new ArrayList<>();
        int num = DeviceInfo.getInstance().lightNum;
        for (int i = 0; i < num + 1; i++) {
            int start, end;
            // This branch gives the same bounds as the general formula, because 0 * 12 = 0.
            if (i == 0) {
                start = 0;
                end = 12;
            } else {
                start = i * 12;
                end = start + 12;
            }
            CalibrationBeen been = new CalibrationBeen();
            // A reply shorter than (lightNum + 1) * 12 characters makes substring throw.
            String Hexstr = dataInfo.substring(start, end);
            Logger.d(Hexstr);
            Hexstr = Hexstr.substring(4, Hexstr.length());
            Logger.d(Hexstr);
            // A character that is not a hex digit makes this throw NumberFormatException.
            BigInteger bigint = new BigInteger(Hexstr, 16);
            // intValue keeps the low 32 bits, so 8 hex digits above 7FFFFFFF come out negative,
            // for example "FFFFFFFF" gives -1.
            int d = bigint.intValue();
            Logger.d("第" + i + "个数为：" + d);
            // The label is the chunk index and a colon, for example "1:" for the first light.
            been.number = String.valueOf(i) + ":";
            been.value = String.valueOf(d);
            items.add(been);
        }
        // Index 0 exists when lightNum is zero or more, because the loop then runs at least once.
        bg_value.setText(getString(R.string.calibration_bg_vaule, String.valueOf(items.get(0).value)));
        // Index 0 went to bg_value; only the light values enter the grid, in place of the cells of
        // an earlier reply.
        calibrationItems.clear();
        for (int i = 1; i < items.size(); i++) {
            CalibrationBeen been = items.get(i);
            calibrationItems.add(been);
        }
        mCalibrationCheckLayout.setVisibility(View.GONE);
        mCalValueLayout.setVisibility(View.VISIBLE);
        // A full refresh, because the whole list content was replaced.
        calibrationAdapter.notifyDataSetChanged();

    }
}
