/*
 * Lets the user pick test items and an optional time range, then writes the matching test results
 * to a CSV file. onCreate loads every test item from the greenDAO session, names each in the
 * current language and splits them into a general grid and an other grid, each with its own
 * adapter. Taps on the time fields open a date-time picker that fills startDate or endDate and the
 * matching TextView, and select all toggles the check flag on every item. The export button asks
 * for confirmation, then an AsyncTask reads the checked items and the TextView bounds, queries
 * TestResult rows, puts a localized header row first and writes the file under
 * AppConstants.EXPORT_DIR.
 */
package com.norvodor.norvodor.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.config.AppConstants;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.TestItemVo;
import com.norvodor.norvodor.bean.TestResultVo;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.greendao.gen.TestResultDao;
import com.norvodor.norvodor.utils.ActivityNames;
import com.norvodor.norvodor.view.adapter.DataNomalExAdapter;
import com.norvodor.norvodor.view.adapter.DataOtherExAdapter;
import com.norvodor.norvodor.widget.ConfirmDialog;
import com.norvodor.norvodor.widget.DateTimePicker;
import com.norvodor.norvodor.widget.GridSpacingItemDecoration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements both adapters' ClickListener interfaces so that each adapter can be handed this
 * activity as its listener. DataExportActivity_ViewBinding sends the four clickable views to
 * onClick(View).
 */
public class DataExportActivity extends BaseActivity implements DataNomalExAdapter.ClickListener, DataOtherExAdapter.ClickListener {
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.select_all_btn)
    Button select_all_btn;

    @BindView(R.id.general_recycler_view)
    RecyclerView mGeneralRecyclerView;
    DataNomalExAdapter generalAdapter;
    @BindView(R.id.other_recycler_view)
    RecyclerView mOtherRecyclerView;
    DataOtherExAdapter otherAdapter;

    /**
     * These hold the picker's "yyyy-MM-dd HH:mm" text. exportCsv overwrites both from the
     * TextViews before it queries, so the text shown on screen is what filters the export.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Backing lists for the other and general grids. They are filled once in onCreate and changed
     * in place by setItemsChecked.
     */
    ArrayList<TestItemVo> otherItems = new ArrayList<TestItemVo>();
    ArrayList<TestItemVo> generalItems = new ArrayList<TestItemVo>();
    ConfirmDialog confirmDialog;
    /**
     * Only the select all branch of onClick changes this flag. True means the last tap checked
     * everything, so the next tap clears every item.
     */
    private boolean selectAllFlag = false;
    /**
     * The latest picker built by showDateTimePicker. onClick calls setDateTime on it right after
     * building it, so the build has to come first.
     */
    private DateTimePicker dateTimePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_export);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.data_export_title_name));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        ButterKnife.bind(this);

        //Item names follow the current language
        String lang = getLanguageTag();
        // First pass over all TestItems rows. An id is kept only if its display name has not
        // already been kept. For example, if rows A and B are both named "X" in the current
        // language, A's id is kept and B's is not, so only A appears in a grid.
        DbManager.getInstance(DataExportActivity.this);
        List<TestItems> testItems = DbManager.getDaoSession().getTestItemsDao().loadAll();
        Map<Object, String> namesById = new HashMap<Object, String>();
        for (int i = 0; i < testItems.size(); i++) {
            TestItems testItem = testItems.get(i);
            String itemName = "";
            // Only these three language tags pick a name column. Any other tag leaves the name as
            // an empty string.
            if (lang.equals("zh-CN")) {
                itemName = testItem.getItemCN();
            } else if (lang.equals("zh-TW")) {
                itemName = testItem.getItemTC();
            } else if (lang.equals("en-US")) {
                itemName = testItem.getItemEN();
            }
            if (!namesById.containsValue(itemName)) {
                namesById.put(testItem.getId(), itemName);
            }
        }
        // The second pass builds one TestItemVo per row and adds it only if its id survived the
        // first pass. A getOther() value of 0 sends the item to the general grid, and any other
        // value sends it to the other grid.
        for (int i = 0; i < testItems.size(); i++) {
            TestItems testItem = testItems.get(i);
            TestItemVo testItemVo = new TestItemVo();
            testItemVo.id = testItem.getId();
            testItemVo.model = testItem.getModel();
            testItemVo.itemID = testItem.getItemID();
            String itemName = "";
            if (lang.equals("zh-CN")) {
                itemName = testItem.getItemCN();
            } else if (lang.equals("zh-TW")) {
                itemName = testItem.getItemTC();
            } else if (lang.equals("en-US")) {
                itemName = testItem.getItemEN();
            }
            testItemVo.itemName = itemName;
            if (namesById.containsKey(testItemVo.id)) {
                if (testItem.getOther() == 0) {//general
                    generalItems.add(testItemVo);
                } else {
                    otherItems.add(testItemVo);
                }
            }
        }
        // Both grids use two columns and the same spacing decoration, and the activity is passed
        // as each adapter's ClickListener.
        otherAdapter = new DataOtherExAdapter(this, otherItems, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mOtherRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 5));
        mOtherRecyclerView.setLayoutManager(gridLayoutManager);
        mOtherRecyclerView.setAdapter(otherAdapter);

        generalAdapter = new DataNomalExAdapter(this, generalItems, this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        mGeneralRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 5));
        mGeneralRecyclerView.setLayoutManager(gridLayoutManager1);
        mGeneralRecyclerView.setAdapter(generalAdapter);
    }

    /**
     * onResume and onDestroy only defer to the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This is the single handler for the four views bound in DataExportActivity_ViewBinding, and
     * it dispatches on the view id.
     */
    @Override
    @OnClick({R.id.data_export_btn, R.id.select_all_btn, R.id.start_time, R.id.end_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                // A new picker is built on every tap so its upper bound is the current minute;
                // setDateTime() then opens it on today's date.
                showDateTimePicker(0);
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                dateTimePicker.setDateTime(today);
                break;
            case R.id.end_time:
                // Same flow as the start field, but type 1 sends the chosen time to endDate and
                // the end TextView.
                showDateTimePicker(1);
                today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                dateTimePicker.setDateTime(today);
                break;
            case R.id.select_all_btn:
                // The first tap checks every item in both lists and relabels the button to cancel.
                // The next tap clears them all and restores the select all label.
                if (selectAllFlag == false) {//select all
                    selectAllFlag = true;
                    setItemsChecked(1);
                    select_all_btn.setText(getResources().getString(R.string.cancel_select_all));
                } else {
                    selectAllFlag = false;
                    setItemsChecked(0);
                    select_all_btn.setText(getResources().getString(R.string.select_all));
                }

                break;
            case R.id.data_export_btn:
                // A new dialog is built on each tap. Cancel only dismisses it, while confirm
                // dismisses it and then starts the export task.
                confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitleText(getResources().getString(R.string.dialog_message));
                confirmDialog.setMessage(getResources().getString(R.string.data_export_tip));
                confirmDialog.setCancelOnclickListener(() -> confirmDialog.dismiss());
                confirmDialog.setConfirmOnclickListener(() -> {
                    confirmDialog.dismiss();
                    //start to do export csv file
                    new AsyncTask<Void, Integer, Void>() {
                        // exportCsv sets this on the background thread, and onPostExecute reads it
                        // on the UI thread after doInBackground has returned.
                        boolean failed;

                        @Override
                        protected void onPreExecute() {
                            // The loading indicator appears on the UI thread before the background
                            // work starts, and onPostExecute hides it whether or not the export
                            // failed.
                            showLoading();
                            super.onPreExecute();
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            // Always returns null, so success or failure reaches onPostExecute
                            // only through the failed field.
                            return exportCsv();
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            dismissLoading();
                            // Only a failure produces a toast. A successful export ends with just
                            // the loading indicator hidden.
                            if (failed) showToast(getString(R.string.data_export_fail_tip));
                            super.onPostExecute(result);
                        }

                        // Runs off the UI thread. Any exception, whether from the query or the
                        // file write, is printed and marks the export failed, which
                        // onPostExecute tells the user.
                        private Void exportCsv() {
                            try {
                                startDate = start_time.getText().toString().trim();
                                endDate = end_time.getText().toString().trim();
                                if (!StringUtils.isEmpty(startDate)) {
                                    StringUtils.isEmpty(endDate);
                                }
                                // csvlist receives the header row first and then one row per
                                // result, in query order.
                                List<TestResultVo> csvlist = new ArrayList<TestResultVo>();
                                List<TestItemVo> others = otherAdapter.getItems();
                                List<TestItemVo> generals = generalAdapter.getItems();
                                // Ids come from the checked items in both adapters.
                                List itemIds = new ArrayList();
                                for (int i = 0; i < others.size(); i++) {
                                    if (others.get(i).isCheck) itemIds.add(String.valueOf(others.get(i).itemID));
                                }
                                for (int i = 0; i < generals.size(); i++) {
                                    if (generals.get(i).isCheck) itemIds.add(String.valueOf(generals.get(i).itemID));
                                }
                                List<TestResult> results = new ArrayList<TestResult>();
                                // Picks one of four queries based on which bounds are filled: both
                                // use between, start alone uses ge, end alone uses le, and neither
                                // drops the time condition. For example, with only a start time
                                // set, the condition is createTime >= that text. Every branch
                                // keeps the item filter and sorts by indexId descending, then by
                                // createTime descending.
                                if (StringUtils.isNotEmpty(startDate) && StringUtils.isNotEmpty(endDate)) {
                                    //both
                                    DbManager.getInstance(DataExportActivity.this);
                                    results = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestResultDao())
                                            .where(TestResultDao.Properties.itemId.in(itemIds), TestResultDao.Properties.createTime.between(startDate, endDate))
                                            .orderDesc(TestResultDao.Properties.indexId, TestResultDao.Properties.createTime)
                                            .list();
                                } else if (StringUtils.isNotEmpty(startDate)) {//start
                                    DbManager.getInstance(DataExportActivity.this);
                                    results = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestResultDao())
                                            .where(TestResultDao.Properties.itemId.in(itemIds), TestResultDao.Properties.createTime.ge(startDate))
                                            .orderDesc(TestResultDao.Properties.indexId, TestResultDao.Properties.createTime)
                                            .list();
                                } else if (StringUtils.isNotEmpty(endDate)) {//end
                                    DbManager.getInstance(DataExportActivity.this);
                                    results = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestResultDao())
                                            .where(TestResultDao.Properties.itemId.in(itemIds), TestResultDao.Properties.createTime.le(endDate))
                                            .orderDesc(TestResultDao.Properties.indexId, TestResultDao.Properties.createTime)
                                            .list();
                                } else {//none
                                    DbManager.getInstance(DataExportActivity.this);
                                    results = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestResultDao())
                                            .where(TestResultDao.Properties.itemId.in(itemIds))
                                            .orderDesc(TestResultDao.Properties.indexId, TestResultDao.Properties.createTime)
                                            .list();
                                }
                                // The first CSV row holds the localized column titles in a
                                // TestResultVo, so it is written the same way as the data rows.
                                TestResultVo headertestResultVo = new TestResultVo();
                                headertestResultVo.userID = getResources().getString(R.string.user_id);
                                headertestResultVo.createTime = getResources().getString(R.string.creat_time);
                                headertestResultVo.itemName = getResources().getString(R.string.item_name);
                                headertestResultVo.showValue = getResources().getString(R.string.show_value);
                                headertestResultVo.unit = getResources().getString(R.string.unit);
                                headertestResultVo.normalValue = getResources().getString(R.string.normal_value);
                                headertestResultVo.note = getResources().getString(R.string.note);
                                csvlist.add(headertestResultVo);
                                String lang = getLanguageTag();
                                DbManager.getInstance(DataExportActivity.this);
                                // Name lookup here is keyed by itemID, unlike the grid setup,
                                // which keys by id, so each itemID keeps its first name.
                                List<TestItems> testItems = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao()).orderAsc(TestItemsDao.Properties.indexIdProperty)
                                        .build().list();
                                // Items are loaded in ascending indexIdProperty order, so when
                                // several rows share an itemID, the one with the smallest value
                                // supplies the name.
                                Map<Object, String> namesByItemId = new HashMap<Object, String>();
                                for (int i = 0; i < testItems.size(); i++) {
                                    TestItems testItem = testItems.get(i);
                                    String itemName = "";
                                    if (lang.equals("zh-CN")) {
                                        itemName = testItem.getItemCN();
                                    } else if (lang.equals("zh-TW")) {
                                        itemName = testItem.getItemTC();
                                    } else if (lang.equals("en-US")) {
                                        itemName = testItem.getItemEN();
                                    }
                                    if (!namesByItemId.containsKey(String.valueOf(testItem.getItemID()))) {
                                        namesByItemId.put(String.valueOf(testItem.getItemID()), itemName);
                                    }
                                }
                                // Builds one row per result. An itemID missing from the map gives
                                // a null itemName. A null or empty unit, normal value or note
                                // becomes an empty string, so those three fields are never null in
                                // a data row.
                                for (int i = 0; i < results.size(); i++) {
                                    TestResult testResult = results.get(i);
                                    TestResultVo testResultVo = new TestResultVo();
                                    testResultVo.userID = testResult.getUserID();
                                    testResultVo.createTime = testResult.getCreateTime();
                                    testResultVo.itemName = namesByItemId.get(testResult.getItemID());
                                    testResultVo.showValue = testResult.getShowValue();
                                    testResultVo.unit = StringUtils.isEmpty(testResult.getUnit()) ? "" : testResult.getUnit();
                                    testResultVo.normalValue = StringUtils.isEmpty(testResult.getNormalValue()) ? "" : testResult.getNormalValue();
                                    testResultVo.note = StringUtils.isEmpty(testResult.getNote()) ? "" : testResult.getNote();
                                    csvlist.add(testResultVo);
                                }
                                System.out.println(csvlist);
                                //save file
                                String csvPath = AppConstants.EXPORT_DIR + File.separator + ActivityNames.createFileName() + ".csv";
                                FileOutputStream out = new FileOutputStream( new File(csvPath));
                                OutputStreamWriter osw = new OutputStreamWriter(out, "UTF-8");
                                BufferedWriter bw = new BufferedWriter(osw);
                                try {
                                    // Rows are written back to back with nothing between them, so
                                    // any field separators and line breaks have to come from
                                    // TestResultVo.toString().
                                    for (int i = 0; i < csvlist.size(); i++) {
                                        TestResultVo row = csvlist.get(i);
                                        if (i == 0) {
                                            //BOM so spreadsheet apps read the file as UTF-8
                                            bw.write("\uFEFF" + row.toString());
                                        } else {
                                            bw.write(row.toString());
                                        }
                                    }
                                } finally {
                                    // Closing the outermost writer flushes the buffer. These closes
                                    // run even if a write throws.
                                    bw.close();
                                    osw.close();
                                    out.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                failed = true;
                            }
                            return null;
                        }
                    }.execute();
                });
                confirmDialog.show();
                break;

        }
    }

    /**
     * A type of 0 clears every check flag, and any other value sets it. Each list is updated in
     * full before its adapter is told to redraw.
     */
    private void setItemsChecked(int type) {
        for (int i = 0; i < generalItems.size(); i++) {
            TestItemVo testItemVo = generalItems.get(i);
            if (type == 0) {
                testItemVo.isCheck = false;
            } else {
                testItemVo.isCheck = true;
            }
            generalItems.set(i, testItemVo);
        }
        generalAdapter.notifyDataSetChanged();
        for (int i = 0; i < otherItems.size(); i++) {
            TestItemVo testItemVo = otherItems.get(i);
            if (type == 0) {
                testItemVo.isCheck = false;
            } else {
                testItemVo.isCheck = true;
            }
            otherItems.set(i, testItemVo);
        }
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows a new picker that runs from a fixed earliest time up to the current minute,
     * formatted as "yyyy-MM-dd HH:mm". Type 0 stores the chosen text in startDate and the start
     * TextView, type 1 stores it in endDate and the end TextView, and any other type only shows
     * the toast.
     */
    private void showDateTimePicker(final int type) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        dateTimePicker = new DateTimePicker(this, new DateTimePicker.DateTimeSetListener() {
            @Override
            public void onDateTimeSet(String time) {
                // Echoes the chosen time to the user before storing it.
                showToast(time);
                if (type == 0) {
                    startDate = time;
                    start_time.setText(time);
                } else if (type == 1) {
                    endDate = time;
                    end_time.setText(time);
                }
            }
        }, "2010-01-01 00:00", date);
        dateTimePicker.init();
        dateTimePicker.show();
    }
}
