/*
 * Lists the test items flagged as "other" in the local greenDAO database as a two-column grid.
 * When one is tapped, it works out which database row to run and opens the matching next screen.
 * loadTestItems fills the shared testItems list that the adapter displays, marking each entry
 * available or not from the device's allowed item ids. onItemClick checks the connection and that
 * flag, then a BackgroundTask runs the row lookup. onTaskDone either navigates or, when the lookup
 * fails, clears and rebuilds the list. testItems is read by the adapter, the click handler and the
 * lookup alike.
 */
package com.norvodor.norvodor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.TestItemVo;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.ItemNames;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.service.BackgroundTask;
import com.norvodor.norvodor.service.NorvoDorService;
import com.norvodor.norvodor.view.adapter.TestItemListAdapter;
import com.norvodor.norvodor.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherTestItemsListActivity extends BaseActivity implements TestItemListAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Handed to the adapter by reference: loadTestItems appends to it and onTaskDone clears it, so
     * the grid only changes after notifyDataSetChanged.
     */
    List<TestItemVo> testItems = new ArrayList<>();

    TestItemListAdapter adapter;
    /**
     * Set from the flagFrom extra each time loadTestItems runs, including reloads; it is 0 when
     * the extra is absent.
     */
    int    sourceFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_test_items_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.other_test_tip));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });

        // Binding has to come before mRecyclerView is used below; the EventBus registration is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The adapter gets the still-empty list here; loadTestItems fills it at the end of
        // onCreate.
        adapter = new TestItemListAdapter(this, testItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The decoration is given 2 columns and a spacing of 40; the column count matches the
        // GridLayoutManager span of 2.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 40));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);

        loadTestItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onMessageEvent(KeyValue event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Appends to testItems without clearing it, so a caller reloading must clear the list first,
     * as onTaskDone does.
     */
    private void loadTestItems() {
        sourceFlag = getIntent().getIntExtra("flagFrom",0);
        String languageTag = getLanguageTag();
        DbManager.getInstance(this);
        final TestItemsDao testItemsDao = DbManager.getDaoSession().getTestItemsDao();

        // Only rows with otherProperty 1, sorted by ascending indexIdProperty, so the grid order
        // follows that column.
        QueryBuilder<TestItems> queryBuilder = QueryBuilder.internalCreate(testItemsDao);
        List<TestItems> otherItems = queryBuilder.where(TestItemsDao.Properties.otherProperty.eq(1))
                .orderAsc(TestItemsDao.Properties.indexIdProperty).build().list();

        DbManager.getInstance(this);
        // The version record for the current model and version holds the allowed itemID values as
        // a comma-separated list in its description.
        ItemNames itemNames = DbManager.queryTestDeviceVersion(DeviceInfo.getInstance().model,DeviceInfo.getInstance().version);
        // Without a version record, "0" is the only allowed id, so with testItemOn 1 every item
        // whose itemID is not 0 is marked unavailable.
        String[] testItemIds = {"0"};
        if (itemNames != null){
            testItemIds = itemNames.getDescription().split(",");
        }

        //過濾掉重複的項目
        Map<Long,String> namesById = new HashMap<>();
        // Keeps the first row in query order for each localized name. For example, rows with ids 5
        // and 9 that share a name give namesById {5=name}, so only row 5 is listed. If the
        // language tag is none of the three handled, every name is empty and only the first row is
        // kept.
        for (int j = 0; j < otherItems.size(); j++) {
            TestItems testItem = otherItems.get(j);
            String itemName = "";
            if (languageTag.equals("zh-CN")) {
                itemName = testItem.getItemCN();
            } else if (languageTag.equals("zh-TW")) {
                itemName = testItem.getItemTC();
            } else if (languageTag.equals("en-US")) {
                itemName = testItem.getItemEN();
            }

            if (!namesById.containsValue(itemName)){
                namesById.put(testItem.getId(),itemName);
            }
        }

        // Builds a view object for every row but adds only those whose id survived the name filter
        // above.
        for (int i = 0; i < otherItems.size(); i++) {
            TestItems testItem = otherItems.get(i);
            TestItemVo testItemVo = new TestItemVo();
            testItemVo.id = testItem.getId();
            testItemVo.model = testItem.getModel();
            testItemVo.itemID = testItem.getItemID();

            String itemName = "";
            if (languageTag.equals("zh-CN")) {
                itemName = testItem.getItemCN();
            } else if (languageTag.equals("zh-TW")) {
                itemName = testItem.getItemTC();
            } else if (languageTag.equals("en-US")) {
                itemName = testItem.getItemEN();
            }
            testItemVo.itemName = itemName;
            // availabilityFlag is assigned only while connected; otherwise it keeps whatever
            // TestItemVo starts with, and onItemClick rejects taps before reading it.
            if (NorvoDorService.connected) {
                // An item is unavailable only when filtering is on (testItemOn 1) and its itemID
                // string is missing from the allowed list. For example, allowed {"3","12"} rejects
                // itemID 7 and accepts 12; with testItemOn other than 1 every item is available.
                if (DeviceInfo.getInstance().testItemOn == 1 && !containsItem(testItemIds, String.valueOf(testItem.getItemID()))) {
                    testItemVo.availabilityFlag = false;
                } else {
                    testItemVo.availabilityFlag = true;
                }
            }

            if (namesById.containsKey(testItem.getId())){
                testItems.add(testItemVo);
            }
        }
        // One refresh after all rows have been appended.
        adapter.notifyDataSetChanged();
    }

    /**
     * Exact, case-sensitive string match; split keeps surrounding spaces, so an entry " 12" does
     * not match "12".
     */
    public static boolean containsItem(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public final void onItemClick(final int position) {
        // A disconnected tap only shows a toast; no lookup starts.
        if (!NorvoDorService.connected) {
            showToast(getString(R.string.ble_disconnect_tip));
            return;
        }
        // Items excluded by the allowed-id list are refused before any database work.
        if (!testItems.get(position).availabilityFlag) {
            showToast(getString(R.string.device_not_support_tip));
            return;
        }

        // runInBackground returns the row id to open and onTaskDone receives it; 0 means no usable
        // row was found.
        BackgroundTask task = new BackgroundTask() {
            @Override
            protected final Object runInBackground(Object[] params) {
                // The tapped position is the only element of the Integer array passed to
                // executeTask.
                int position = (int) params[0];
                TestItemVo testItemVo = testItems.get(position);
                DbManager.getInstance(OtherTestItemsListActivity.this);
                TestItemsDao testItemsDao = DbManager.getDaoSession().getTestItemsDao();
                QueryBuilder<TestItems> queryBuilder = QueryBuilder.internalCreate(testItemsDao);
                // Matches rows whose itemCn, itemTc or itemEn column equals the displayed name,
                // whatever their model.
                List<TestItems> rowsByName = queryBuilder.whereOr(TestItemsDao.Properties.itemCnProperty.eq(testItemVo.itemName), TestItemsDao.Properties.itemTcProperty.eq(testItemVo.itemName),
                        TestItemsDao.Properties.itemEnProperty.eq(testItemVo.itemName)).build().list();
                // 0 means "no usable row"; onTaskDone treats it as unsupported and reloads the
                // list.
                long itemId = 0;
                // With filtering on, the itemID comes from the first name match and must be in the
                // allowed list. With filtering off, the entry's own itemID is used and no
                // allowed-list check is made.
                if (DeviceInfo.getInstance().testItemOn == 1){
                    DbManager.getInstance(OtherTestItemsListActivity.this);
                    ItemNames itemNames = DbManager.queryTestDeviceVersion(DeviceInfo.getInstance().model,DeviceInfo.getInstance().version);
                    // With no version record, the only allowed id is "0", as in loadTestItems.
                    String[] testItemIds = itemNames == null ? new String[]{"0"} : itemNames.getDescription().split(",");
                    if (rowsByName.size() > 0) {
                        // Only the first row in query order decides the itemID; later name matches
                        // are ignored.
                        int itemID = rowsByName.get(0).getItemID();
                        if (containsItem(testItemIds,String.valueOf(itemID))){
                            List<TestItems> modelRows=null;
                            DbManager.getInstance(OtherTestItemsListActivity.this);
                            queryBuilder = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao());
                            // The two conditions are ANDed: the row must belong to the current
                            // model and carry this itemID.
                            modelRows = queryBuilder.where(TestItemsDao.Properties.modelProperty.eq(DeviceInfo.getInstance().model), TestItemsDao.Properties.itemIdProperty.eq(itemID)).build().list();
                            if (modelRows.size() > 0) {
                                itemId = modelRows.get(0).getId();
                            }else {
                                DbManager.getInstance(OtherTestItemsListActivity.this);
                                queryBuilder = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao());
                                // greenDAO ANDs the two whereOr groups: the row's name must match
                                // in some language and its model must be null or empty. That
                                // selects a generic row when the model has none of its own.
                                rowsByName = queryBuilder.whereOr(TestItemsDao.Properties.itemCnProperty.eq(testItemVo.itemName), TestItemsDao.Properties.itemTcProperty.eq(testItemVo.itemName),
                                        TestItemsDao.Properties.itemEnProperty.eq(testItemVo.itemName)).whereOr(TestItemsDao.Properties.modelProperty.isNull(), TestItemsDao.Properties.modelProperty.eq("")).build().list();
                                if (rowsByName.size() > 0) itemId = rowsByName.get(0).getId();
                            }
                        }
                    }
                }else {
                    List<TestItems> modelRows=null;
                    DbManager.getInstance(OtherTestItemsListActivity.this);
                    queryBuilder = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao());
                    // Same model-specific lookup as the filtered branch, keyed on the list entry's
                    // itemID instead of one read back by name.
                    modelRows = queryBuilder.where(TestItemsDao.Properties.modelProperty.eq(DeviceInfo.getInstance().model), TestItemsDao.Properties.itemIdProperty.eq(testItemVo.itemID)).build().list();
                    if (modelRows.size() > 0) {
                        itemId = modelRows.get(0).getId();
                    }else {
                        DbManager.getInstance(OtherTestItemsListActivity.this);
                        queryBuilder = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao());
                        // Falls back to a generic row under the same conditions as the filtered
                        // branch.
                        rowsByName = queryBuilder.whereOr(TestItemsDao.Properties.itemCnProperty.eq(testItemVo.itemName), TestItemsDao.Properties.itemTcProperty.eq(testItemVo.itemName),
                                TestItemsDao.Properties.itemEnProperty.eq(testItemVo.itemName)).whereOr(TestItemsDao.Properties.modelProperty.isNull(), TestItemsDao.Properties.modelProperty.eq("")).build().list();
                        if (rowsByName.size() > 0) itemId = rowsByName.get(0).getId();
                    }
                }

                return itemId;
            }

            @Override
            protected final void onTaskDone(Object result) {
                // runInBackground always returns a boxed long, so this unboxing cast holds.
                long id = (long) result;
                dismissLoading();
                // On 0 the list is cleared and rebuilt from the database, so each entry's
                // availability is recomputed from the current connection and version record.
                if (id == 0){
                    showToast(getString(R.string.device_not_support_tip));
                    testItems.clear();
                    adapter.notifyDataSetChanged();
                    loadTestItems();
                }else {
                    DbManager.getInstance(OtherTestItemsListActivity.this);
                    // unique() returns the single row with this primary key.
                    TestItems testItem = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao()).where(TestItemsDao.Properties.idProperty.eq(id)).build().unique();
                    com.orhanobut.logger.Logger.d(testItem.toString());
                    Intent intent = new Intent();
                    intent.putExtra("itemID", testItem.getItemID());
                    intent.putExtra("id", id);
                    // Standardization takes precedence: a positive standardConc wins even when
                    // timingSetup is also positive. For example, standardConc 5 with timingSetup
                    // 30 opens StandardizeSkipTipActivity.
                    if (testItem.getStandardConc() != null && testItem.getStandardConc() > 0) {
                        intent.setClass(OtherTestItemsListActivity.this, StandardizeSkipTipActivity.class);
                    } else if (testItem.getTimingSetup() != null && testItem.getTimingSetup() > 0) {
                        // Reached when standardConc is null or not positive and timingSetup is
                        // positive.
                        intent.setClass(OtherTestItemsListActivity.this, TimingActivity.class);
                        intent.putExtra("timingFromFlag", 0);
                    } else if (testItem.getStandardConc() == null && testItem.getTimingSetup() == null) {
                        intent.setClass(OtherTestItemsListActivity.this, DetectionActivity.class);
                    } else {
                        intent.setClass(OtherTestItemsListActivity.this, DetectionActivity.class);
                    }

                    startActivity(intent);
                }
            }

            @Override
            protected final void onTaskStart() {
                // The loading dialog goes up before the work starts and is dismissed first thing
                // in onTaskDone.
                showLoading();
                super.onTaskStart();
            }
        };

        task.executeTask(new Integer[]{position});
    }

}
