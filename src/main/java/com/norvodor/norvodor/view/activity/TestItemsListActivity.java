/*
 * Lists test items whose other field is 0 in a two-column grid, one tile per distinct name in the
 * device language, and marks which ones the connected device supports. loadTestItems fills the
 * shared testItems list that the adapter displays. A tap runs a database lookup on a background
 * task to pick the TestItems row for the current device model, then opens the standardization tip,
 * timing or detection screen for it. A lookup that finds no row shows a toast and rebuilds the
 * list. EventBus registration in onCreate is undone in onDestroy.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.TestItemVo;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.ItemNames;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.service.BackgroundTask;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.view.adapter.TestItemListAdapter;
import com.norvodor.norvodor.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestItemsListActivity extends BaseActivity implements TestItemListAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.other_test_layout)
    LinearLayout mOtherTestLayout;
    /**
     * The adapter holds this same list instance, so entries added or cleared here appear after
     * notifyDataSetChanged; onItemClick indexes it by adapter position.
     */
    List<TestItemVo> testItems = new ArrayList<>();

    TestItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_items_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.test_item_list_title_name));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Created with the empty list, which loadTestItems fills at the end of onCreate.
        adapter = new TestItemListAdapter(this, testItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 40));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        loadTestItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue keyValue) {
        String dataInfo = keyValue.getValue().trim();
        Log.i("Tag", "dataInfo: " + dataInfo);
        // A battery message (prefix "F2" and a hex value, for example "F264" giving 100) only ends
        // the loading indicator here; unlike the skip tip screen, no power icon is updated.
        if (dataInfo.startsWith("F2")) {   //电量
            Logger.d(dataInfo.substring(2, dataInfo.length()));
            Logger.d(Integer.parseInt(dataInfo.substring(2, dataInfo.length()), 16) + "");
            int electricity = Integer.parseInt(dataInfo.substring(2, dataInfo.length()), 16);
            Logger.d("当前电量是：" + electricity);
            dismissLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Appends to testItems without clearing it, so a caller that reloads must clear the list
     * first, as onTaskDone does. Rows come from the database with other equal to 0, ascending by
     * indexId.
     */
    private void loadTestItems() {
        String language = getLanguageTag();
        DbManager.getInstance(this);
        List<TestItems> list = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                .where(TestItemsDao.Properties.otherProperty.eq(0))
                .orderAsc(TestItemsDao.Properties.indexIdProperty)
                .build().list();

        //当前主板所支持的id有哪些
        DbManager.getInstance(this);
        ItemNames itemNames = DbManager.queryTestDeviceVersion(DeviceInfo.getInstance().model, DeviceInfo.getInstance().version);
        // With no version record for the device model and version, only item id "0" counts as
        // supported. The description is split on commas without trimming, so "3,5" gives {"3","5"}
        // while "3, 5" gives " 5", which matches no id.
        String[] idNames = new String[]{"0"};
        if (itemNames != null) {
            idNames = itemNames.getDescription().split(",");
        }

        // Maps each kept row id to its localized name, keeping only the first row, in indexId
        // order, for each distinct name. For a language tag other than the three handled, every
        // name is "", so only the first row survives.
        Map<Long, String> namesById = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            TestItems testItem = list.get(i);
            String itemName = "";
            if (language.equals("zh-CN")) {
                itemName = testItem.getItemCN();
            } else if (language.equals("zh-TW")) {
                itemName = testItem.getItemTC();
            } else if (language.equals("en-US")) {
                itemName = testItem.getItemEN();
            }

            if (!namesById.containsValue(itemName)) {
                namesById.put(testItem.getId(), itemName);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            TestItems testItem = list.get(i);
            TestItemVo testItemVo = new TestItemVo();
            testItemVo.id = testItem.getId();
            testItemVo.model = testItem.getModel();
            testItemVo.itemID = testItem.getItemID();
            String itemName = "";
            if (language.equals("zh-CN")) {
                itemName = testItem.getItemCN();
            } else if (language.equals("zh-TW")) {
                itemName = testItem.getItemTC();
            } else if (language.equals("en-US")) {
                itemName = testItem.getItemEN();
            }
            testItemVo.itemName = itemName;

            // Availability is set only while the service reports a connection; otherwise the VO
            // keeps its default value. A device with testItemOn other than 1 accepts every item;
            // with 1, the item id must appear in idNames, for example id 5 against "3,5".
            if (NorvoDorService.connected) {
                if (DeviceInfo.getInstance().testItemOn != 1 || containsItem(idNames, String.valueOf(testItem.getItemID()))) {
                    testItemVo.availabilityFlag = true;
                } else { //不支持
                    testItemVo.availabilityFlag = false;
                }
            }

            // Only the first row per name, chosen in the pass above, becomes a tile; later rows
            // with the same name are skipped here.
            if (namesById.containsKey(testItemVo.id)) {
                this.testItems.add(testItemVo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Exact, case-sensitive string match over the array, so ids must be compared in the same
     * decimal form.
     */
    public static boolean containsItem(String[] array, String value) {
        return Arrays.asList(array).contains(value);
    }

    @OnClick({R.id.other_test_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_test_layout:
                Intent intent = new Intent(this, OtherTestItemsListActivity.class);
                intent.putExtra("flagFrom", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rejects taps while disconnected or on a tile marked unsupported, then resolves the tapped
     * tile to a TestItems row off the main thread and navigates in onTaskDone.
     */
    @Override
    public void onItemClick(int pos) {
        if(!NorvoDorService.connected){
            showToast(getString(R.string.ble_disconnect_tip));
            return;
        }

         if(!testItems.get(pos).availabilityFlag){
            showToast(getString(R.string.device_not_support_tip));
            return;
        }
        new BackgroundTask() {

            @Override
            protected final Object runInBackground(Object[] params) {
                // The position comes as the single element of the Integer[] passed to executeTask.
                Integer[] positions = (Integer[]) params;
                TestItemVo testItemVo = testItems.get(positions[0]);
                DbManager.getInstance(TestItemsListActivity.this);
                // Finds every row whose Chinese, traditional Chinese or English name equals the
                // tile's name, so the lookup works whatever language built the list.
                List<TestItems> rowsByName = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                        .whereOr(TestItemsDao.Properties.itemCnProperty.eq(testItemVo.itemName),
                                TestItemsDao.Properties.itemTcProperty.eq(testItemVo.itemName),
                                TestItemsDao.Properties.itemEnProperty.eq(testItemVo.itemName))
                        .build().list();
                // With support checking on, the item id is taken from the first name match rather
                // than from the tile. A name with no rows, or an id outside idNames, yields 0L,
                // meaning unsupported.
                if (DeviceInfo.getInstance().testItemOn == 1) {
                    DbManager.getInstance(TestItemsListActivity.this);
                    ItemNames itemNames = DbManager.queryTestDeviceVersion(DeviceInfo.getInstance().model, DeviceInfo.getInstance().version);
                    // With no version record, only item id "0" counts as supported, as in loadTestItems.
                    String[] idNames = itemNames == null ? new String[]{"0"} : itemNames.getDescription().split(",");
                    if (rowsByName.size() <= 0) {
                        return 0L;
                    } else {
                        int itemId = rowsByName.get(0).getItemID();
                        if (containsItem(idNames, String.valueOf(itemId))) { //支持
                            DbManager.getInstance(TestItemsListActivity.this);
                            List<TestItems> testItemList = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                                    .where(TestItemsDao.Properties.modelProperty.eq(DeviceInfo.getInstance().model),
                                            TestItemsDao.Properties.itemIdProperty.eq(itemId))
                                    .build().list();
                            // Prefers a row for the configured model with this item id. Otherwise
                            // it falls back to the first row found by name with no model; none
                            // counts as unsupported.
                            if (testItemList.size() > 0) {
                                return testItemList.get(0).getId();
                            } else {
                                DbManager.getInstance(TestItemsListActivity.this);
                                // The two whereOr groups are combined with AND: the name must
                                // match in some language and the model must be null or empty.
                                List<TestItems> rowsWithoutModel = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                                        .whereOr(TestItemsDao.Properties.itemCnProperty.eq(testItemVo.itemName),
                                                TestItemsDao.Properties.itemTcProperty.eq(testItemVo.itemName),
                                                TestItemsDao.Properties.itemEnProperty.eq(testItemVo.itemName))
                                        .whereOr(TestItemsDao.Properties.modelProperty.isNull(), TestItemsDao.Properties.modelProperty.eq(""))
                                        .build().list();
                                return rowsWithoutModel.size() > 0 ? rowsWithoutModel.get(0).getId() : 0L;
                            }
                        } else {
                            return 0L;
                        }
                    }
                } else {
                    // With support checking off, the tile's own itemID is used directly, followed
                    // by the same fallback by name to rows with no model.
                    DbManager.getInstance(TestItemsListActivity.this);
                    List<TestItems> testItemList = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                            .where(TestItemsDao.Properties.modelProperty.eq(DeviceInfo.getInstance().model),
                                    TestItemsDao.Properties.itemIdProperty.eq(testItemVo.itemID))
                            .build().list();
                    if (testItemList.size() > 0) {
                        return testItemList.get(0).getId();
                    } else {
                        DbManager.getInstance(TestItemsListActivity.this);
                        List<TestItems> rowsWithoutModel = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                                .whereOr(TestItemsDao.Properties.itemCnProperty.eq(testItemVo.itemName),
                                        TestItemsDao.Properties.itemTcProperty.eq(testItemVo.itemName),
                                        TestItemsDao.Properties.itemEnProperty.eq(testItemVo.itemName))
                                .whereOr(TestItemsDao.Properties.modelProperty.isNull(), TestItemsDao.Properties.modelProperty.eq(""))
                                .build().list();
                        return rowsWithoutModel.size() > 0 ? rowsWithoutModel.get(0).getId() : 0L;
                    }
                }
            }

            @Override
            protected final void onTaskDone(Object result) {
                // 0L from the background step means no usable row; any other value is a TestItems
                // id.
                Long id = (Long) result;
                dismissLoading();
                // The list is cleared and reloaded so the tiles show fresh availability after the
                // rejection.
                if (id == 0) {
                    showToast(getString(R.string.device_not_support_tip));
                    testItems.clear();
                    adapter.notifyDataSetChanged();
                    loadTestItems();
                    return;
                }
                DbManager.getInstance(TestItemsListActivity.this);
                // Re-reads the row by id on the main thread to decide the next screen; the extras
                // itemID and id go to every destination.
                TestItems testItem = org.greenrobot.greendao.query.QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao()).where(TestItemsDao.Properties.idProperty.eq(id)).build().unique();
                Intent intent = new Intent();
                intent.putExtra("itemID", testItem.getItemID());
                intent.putExtra("id", id);
                Logger.d(testItem.toString());
                // Routing order matters: a positive standardConc wins over timing, so a row with
                // both goes to the skip tip screen, which itself forwards to TimingActivity when a
                // timing setup exists. A positive timingSetup alone opens TimingActivity with
                // timingFromFlag 0; everything else, including zero or null values, opens
                // DetectionActivity.
                if (testItem.getStandardConc() != null && testItem.getStandardConc() > 0) {//标准化前的
                    intent.setClass(TestItemsListActivity.this, StandardizeSkipTipActivity.class);
                } else if (testItem.getTimingSetup() != null && testItem.getTimingSetup() > 0) {//有计时的
                    intent.putExtra("timingFromFlag", 0);
                    intent.setClass(TestItemsListActivity.this, TimingActivity.class);
                } else if (testItem.getStandardConc() == null && testItem.getTimingSetup() == null) {
                    intent.setClass(TestItemsListActivity.this, DetectionActivity.class);
                } else {//除此之外的，都走检测界面
                    intent.setClass(TestItemsListActivity.this, DetectionActivity.class);
                }
                startActivity(intent);
            }

            @Override
            protected final void onTaskStart() {
                // The loading indicator shown here is dismissed in onTaskDone, and also by any
                // battery message in onMessageEvent.
                showLoading();
                super.onTaskStart();
            }

        }.executeTask(new Integer[]{pos});
    }

}
