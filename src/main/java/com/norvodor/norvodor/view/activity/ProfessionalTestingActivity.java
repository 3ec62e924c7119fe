/*
 * Runs an absorbance measurement on the connected device and lists one absorbance value per light,
 * sorted by light value. Tapping the button clears the list and broadcasts the measure command.
 * Device replies arrive as KeyValue events and build up in receivedData until they form one
 * complete frame. parseAbsorbance then splits the frame into per-light floats, labelled from the
 * data dictionary entries of the device's version record. The frame length comes from
 * DeviceInfo.lightNum, which the event handler and the parser both read.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.AbsorbanceVo;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.DataDict;
import com.norvodor.norvodor.greendao.entity.ItemNames;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.utils.DeviceCommands;
import com.norvodor.norvodor.view.adapter.AbsorbanceAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfessionalTestingActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Each parsed frame replaces this with a new list, which is why a new adapter is created for
     * it each time.
     */
    ArrayList<AbsorbanceVo> absorbanceList = new ArrayList<>();
    AbsorbanceAdapter adapter;
    /**
     * Holds partial frames across events; reset after a complete frame or once it can no longer
     * become one.
     */
    String receivedData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional_testing);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.professional_testing_title_name));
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife wires this to pro_test_btn.
     */
    @OnClick(R.id.pro_test_btn)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pro_test_btn) {
            // Clears the previous result before a new measurement, so old values are not shown
            // while waiting.
            if (absorbanceList != null && absorbanceList.size() > 0) {
                absorbanceList.clear();
                adapter = new AbsorbanceAdapter(this, absorbanceList);
                mListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            if (NorvoDorService.connected) {
                showCancelableDialog(getString(R.string.loading_tip));
                Intent intent = new Intent();
                intent.setAction("com.norvodor.norvodor.sendstrtodev");
                intent.putExtra("devStr", DeviceCommands.measureCommand);
                sendBroadcast(intent);
            } else {
                showToast(getString(R.string.ble_disconnect_tip));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue event) {
        String dataInfo = event.getValue().trim();
        Logger.d("dataInfo: " + dataInfo);

        receivedData += dataInfo;
        int num = DeviceInfo.getInstance().lightNum;


        // A full frame is 12 hex characters per light, starting with "F301"; e.g. 4 lights need
        // exactly 48 characters. Data that cannot become such a frame is dropped.
        if (receivedData.startsWith("F301") && receivedData.length() == num * 12) {
            absorbanceList = parseAbsorbance(receivedData);
            adapter = new AbsorbanceAdapter(ProfessionalTestingActivity.this, absorbanceList);
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Emptied so the next measurement's frame starts from scratch.
            receivedData = "";
            dismissLoading();
        } else if (!receivedData.startsWith("F301") || receivedData.length() > num * 12) {
            receivedData = "";
        }

    }

    private ArrayList<AbsorbanceVo> parseAbsorbance(String absorbanceData) {
        DbManager.getInstance(this);
        ItemNames itemNames = DbManager.queryTestDeviceVersion(DeviceInfo.getInstance().model,DeviceInfo.getInstance().version);
        DbManager.getInstance(this);
        // Requires a version record for the current model and version. The dictionary entries
        // named after its nameTC supply the labels: at least lightNum of them, in the same order
        // as the lights in the frame.
        List<DataDict> dataDicts = DbManager.queryDataDictsByName(itemNames.getNameTC());
        ArrayList<AbsorbanceVo> list = new ArrayList<>();
        final int num = DeviceInfo.getInstance().lightNum;
        for (int i = 0; i < num; i++) {
            String tempData = "";
            int start;int end;
            // Chunk i spans characters i*12 to i*12+12; the i == 0 case gives the same 0 to 12.
            if (i == 0){
                start = 0;
                end = 12;
            }else {
                start = i * 12;
                end = (i * 12) + 12;
            }
            tempData = absorbanceData.substring(start, end);
            Logger.d(tempData);
            // Drops the first four characters of each chunk, leaving eight hex digits that hold
            // the value's 32 bits.
            tempData = tempData.substring(4, tempData.length());
            Logger.d(tempData);
            BigInteger bigint = new BigInteger(tempData, 16);
            // The bits are reinterpreted as an IEEE 754 single-precision float, not converted
            // numerically; for example, 3F800000 gives 1.0. BigInteger accepts values above
            // Integer.MAX_VALUE, and intValue keeps the low 32 bits.
            float absorbanceValue = Float.intBitsToFloat(bigint.intValue());
            Logger.d(absorbanceValue);
            Logger.d("第" + i + "个absorbanceValue数为：" + absorbanceValue);
            AbsorbanceVo absorbanceVo = new AbsorbanceVo();
            absorbanceVo.absorbanceValue = absorbanceValue;
            // Each dictionary name has three colon-separated parts: lightNum, colorName and
            // lightValue, where the first and third must be integers.
            String[] strings = dataDicts.get(i).getName().split(":");
            absorbanceVo.lightNum = Integer.valueOf(strings[0]);
            absorbanceVo.colorName = strings[1];
            absorbanceVo.lightValue = Integer.valueOf(strings[2]);
            list.add(absorbanceVo);
        }
        Logger.d(list.toString());
        // Sorts ascending by lightValue; the comparator returns only the sign of the difference.
        // Collections.sort is stable, so equal light values keep their frame order.
        Collections.sort(list,new Comparator<AbsorbanceVo>() {
            @Override
            public int compare(AbsorbanceVo r1, AbsorbanceVo r2) {
                int num = r1.lightValue - r2.lightValue;
                if (num > 0) {
                   return 1;
                } else if (num < 0) {
                   return -1;
                }
                return 0;
            }
        });
        Logger.d("排序后" + list.toString());
        return list;
    }
}
