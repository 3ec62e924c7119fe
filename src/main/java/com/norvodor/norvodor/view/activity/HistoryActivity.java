/*
 * Shows the stored test results of one test item as a paged list with a line chart of the current
 * page, and lets the user filter by date range and delete an entry by tapping it. onCreate loads
 * every result for the item id from the intent, newest first. It then looks up the item, its unit
 * and a description (model-specific first, then one with no model), fills the labels for the
 * device language and shows page one. allResults holds the whole query and pageResults the page
 * handed to the adapter, while currentPage and pageSize drive paging. queryResults, the page
 * buttons and the delete confirmation each rebuild the page, the "first, last, total" label and
 * the chart from these shared fields.
 */
package com.norvodor.norvodor.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.DateUtil;
import com.norvodor.norvodor.bean.DeviceInfo;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.DetailDes;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.entity.TestRange;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.gen.DetailDesDao;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.greendao.gen.TestRangeDao;
import com.norvodor.norvodor.greendao.gen.TestResultDao;
import com.norvodor.norvodor.utils.Paginator;
import com.norvodor.norvodor.view.adapter.HistoryAdapter;
import com.norvodor.norvodor.widget.ConfirmDialog;
import com.norvodor.norvodor.widget.DateTimePicker;
import com.norvodor.norvodor.widget.recycleview.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.query.QueryBuilder;

public class HistoryActivity extends BaseActivity  {

    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;

    @BindView(R.id.previous_page_btn)
    Button mPreviousPageBtn;

    @BindView(R.id.next_page_btn)
    Button mNextPageBtn;

    @BindView(R.id.history_num_tv)
    TextView mHistoryNumTv;
    @BindView(R.id.item_name_tv)
    TextView mItemNameTv;
    @BindView(R.id.unit_tv)
    TextView mUnitTv;
    @BindView(R.id.detail_des_tv)
    TextView mDetailDesTv;

    @BindView(R.id.trend_tip)
    TextView mTrendTip;

    /**
     * Built anew on each showDateTimePicker call; onClick then sets its default date on the new
     * instance.
     */
    private DateTimePicker dateTimePicker;

    private LineChart lineChart;
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private com.github.mikephil.charting.components.Legend legend;

    ConfirmDialog confirmDialog;

    RecyclerView recyclerView;
    HistoryAdapter adapter;

    /**
     * The current page: first the empty list given to the adapter, then replaced by each Paginator
     * result.
     */
    List<TestResult> pageResults = new ArrayList<>();
    /**
     * Every result of the last query for itemId, newest createTime first; paging always slices
     * this list.
     */
    List<TestResult> allResults = new ArrayList<>();

    /**
     * One-based page number; queryResults resets it to 1.
     */
    int currentPage = 1;
    int pageSize = 5;
    String historyNumStr;
    /**
     * Format string taking three string arguments: first shown position, last shown position and
     * total count.
     */
    String historyNumFormat;
    /**
     * Read from the "itemID" extra; 0 when the extra is missing.
     */
    int itemId;
    /**
     * Filled from the picker and again from the text views when a query runs.
     */
    String startDate = "";
    String endDate = "";
    TestItems testItem;
    /**
     * Set only for the zh-CN, zh-TW and en-US tags; for any other tag the chart label stays empty.
     */
    String chartTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });

        // Binding comes after setContentView, so the annotated views and the @OnClick handler find
        // their views.
        ButterKnife.bind(this);

        recyclerView = (RecyclerView) findViewById(R.id.pull_recycler_view);
        // The adapter starts with the empty pageResults; onCreate later passes it the first page.
        adapter = new HistoryAdapter(this, pageResults);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        );
        divider.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.shape_simple_item_decoration)
        );
        recyclerView.addItemDecoration(divider);

        adapter.setOnRecyclerItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Position is relative to the current page, so the item is taken from pageResults
                // rather than allResults.
                final TestResult item = pageResults.get(position);
                confirmDialog = new ConfirmDialog(HistoryActivity.this);
                confirmDialog.setMessage(getResources().getString(R.string.delete_tip));
                confirmDialog.setCancelOnclickListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setConfirmOnclickListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // After the row is deleted, queryResults re-runs with the current date
                        // fields, which sends the list back to page one and redraws the chart.
                        DbManager.getInstance(HistoryActivity.this).getDaoSession().getTestResultDao().delete(item);
                        queryResults();
                        com.orhanobut.logger.Logger.d(item.toString());
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        });

        //mp
        lineChart = (LineChart) findViewById(R.id.lineChart);
        // Must run before any drawChart call, because drawChart uses the axis fields this call
        // sets.
        initLineCharView();

        itemId = getIntent().getIntExtra("itemID", 0);
        allResults = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestResultDao())
                .where(TestResultDao.Properties.itemId.eq(itemId))
                .orderDesc(TestResultDao.Properties.createTime).list();
        // Defaults to 1 when the "id" extra is missing; it is matched against idProperty, not
        // against itemId.
        long itemParentID = getIntent().getLongExtra("id", 1);
        // greenDAO unique() gives null when nothing matches; testItem is used below without a null
        // check, so the item row must exist.
        testItem = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestItemsDao())
                .where(TestItemsDao.Properties.idProperty.eq(itemParentID)).build().unique();

        // The unit text is left unchanged when the dictionary name is empty.
        String unitName = DbManager.getInstance(this).queryDataDictById(testItem.getUnitID()).getName();
        if (StringUtils.isNotEmpty(unitName)) {
            mUnitTv.setText(unitName);
        }

        historyNumFormat = getResources().getString(R.string.history_num);
        if (allResults.size() > 0) {
            // Page one of the newest-first list, so the newest results are shown first.
            pageResults = Paginator.page(allResults, currentPage, pageSize);
            adapter.setData(pageResults);
            adapter.notifyDataSetChanged();

            int firstItem = 0;
            int lastItem = 0;
            // The first shown position is 1 on page one, otherwise (page - 1) * pageSize + 1. With
            // pageSize 5, page 3 gives 11.
            if (currentPage == 1) {
                firstItem = 1;
            } else {
                firstItem = (currentPage - 1) * pageSize + 1;
            }

            lastItem = currentPage * pageSize;
            // lastItem is capped at the total. With 3 results on page 1 the label reads 1, 3, 3.
            if (allResults.size() < lastItem) {
                lastItem = allResults.size();
            }

            // With 12 results on page one, the label gets "1", "5", "12".
            historyNumStr = String.format(historyNumFormat, String.valueOf(firstItem), String.valueOf(lastItem), String.valueOf(allResults.size()));
        } else {
            historyNumStr = String.format(historyNumFormat, "0", "0", "0");
        }
        mHistoryNumTv.setText(historyNumStr);

        setTitle(getString(R.string.history));
        // Only exact matches on three tags fill the name, tip and description; any other tag
        // leaves them as laid out.
        String language = getLanguageTag();

        DetailDes detailDes = null;
        // The description lookup uses itemId from the intent, paired with the item's model when it
        // has one.
        if (testItem.getModel() != null) {
            detailDes = QueryBuilder.internalCreate(DbManager.getInstance(HistoryActivity.this).getDaoSession()
                    .getDetailDesDao())
                    .where(DetailDesDao.Properties.itemID.eq(itemId),
                            DetailDesDao.Properties.model.eq(testItem.getModel()))
                    .build()
                    .unique();
        }

        if (detailDes == null) {
            // Fallback when there is no model or no model-specific row: the row for this item
            // whose model is null.
            detailDes = QueryBuilder.internalCreate(DbManager.getInstance(HistoryActivity.this).getDaoSession()
                    .getDetailDesDao())
                    .where(DetailDesDao.Properties.itemID.eq(itemId),
                            DetailDesDao.Properties.model.isNull())
                    .distinct()
                    .build()
                    .unique();
        }

        if (language.equals("zh-CN")) {
            mItemNameTv.setText(testItem.getItemCN());
            mTrendTip.setText(getString(R.string.trend_tip));
            chartTitle = testItem.getItemCN() + getString(R.string.detection_value);
            if (detailDes != null && detailDes.getDetailCN() != null) {
                // The stored description is HTML and is rendered with its markup.
                mDetailDesTv.setText(Html.fromHtml(detailDes.getDetailCN()));
            }

        } else if (language.equals("zh-TW")) {
            mItemNameTv.setText(testItem.getItemTC());
            mTrendTip.setText(getString(R.string.trend_tip));
            chartTitle = testItem.getItemTC() + getString(R.string.detection_value);
            if (detailDes != null && detailDes.getDetailTC() != null) {
                mDetailDesTv.setText(Html.fromHtml(detailDes.getDetailTC()));
            }
        } else if (language.equals("en-US")) {
            mItemNameTv.setText(testItem.getItemEN());
            mTrendTip.setText(getString(R.string.trend_tip));
            chartTitle = testItem.getItemEN() + getString(R.string.detection_value);
            if (detailDes != null && detailDes.getDetailEN() != null) {
                mDetailDesTv.setText(Html.fromHtml(detailDes.getDetailEN()));
            }
        }

        // Re-pages the full list after the labels are set; with no results the empty page list
        // stays (Paginator gives null), so a later query can clear it. The chart is drawn only
        // when the first page is non-empty.
        if (allResults.size() > 0) pageResults = Paginator.page(allResults, currentPage, pageSize);
        adapter.notifyDataSetChanged();

        if (pageResults != null && pageResults.size() > 0) {
            // The chart shows the same page as the list, drawn in the primary color.
            drawChart(pageResults, chartTitle, getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * A single handler for the two date fields, the query button and both page buttons, bound by
     * ButterKnife.
     */
    @OnClick({R.id.start_time, R.id.end_time, R.id.query_btn, R.id.previous_page_btn, R.id.next_page_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.start_time:
                // The picker is created first so that today's date, in yyyy-MM-dd form, can be set
                // as its default.
                showDateTimePicker(0);
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                //设定日期选择器默认时间
                dateTimePicker.setDateTime(today);
                break;
            case R.id.end_time:
                showDateTimePicker(1);
                today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                //设定日期选择器默认时间
                dateTimePicker.setDateTime(today);
                break;
            case R.id.query_btn:
                // Runs the filter with whatever text the two date fields hold now.
                queryResults();
                break;
            case R.id.next_page_btn:
                // Paging forward stops when everything fits on one page, or when the current page
                // reaches the total count.
                if (allResults.size() <= pageSize) {
                    return;
                }

                // With 12 results, page 2 moves on because 12 > 10, while page 3 stops because 12
                // <= 15.
                if (allResults.size() <= currentPage * pageSize) {
                    return;
                }
                // The loading indicator stays up while the list, label and chart are rebuilt.
                showLoading();
                currentPage++;
                // The old page list is cleared before the field points at the new page; the
                // adapter is cleared and then given the new list.
                pageResults.clear();
                pageResults = Paginator.page(allResults, currentPage, pageSize);
                adapter.clear();
                adapter.setData(pageResults);
                adapter.notifyDataSetChanged();

                int firstItem = 0;
                int lastItem = 0;
                if (currentPage == 1) {
                    firstItem = 1;
                } else {
                    firstItem = (currentPage - 1) * pageSize + 1;
                }

                // With 12 results on page 3, this gives first 11 and last 15, capped to 12.
                lastItem = currentPage * pageSize;
                if (allResults.size() < lastItem) {
                    lastItem = allResults.size();
                }

                historyNumStr = String.format(historyNumFormat, String.valueOf(firstItem), String.valueOf(lastItem), String.valueOf(allResults.size()));
                mHistoryNumTv.setText(historyNumStr);

                // The chart is redrawn only when the new page has entries.
                if (pageResults.size() > 0) {
                    lineChart.u();
                    drawChart(pageResults, chartTitle, getResources().getColor(R.color.colorPrimary));
                }

                dismissLoading();
                break;
            case R.id.previous_page_btn:
                // Going back stops on page one, or when a single page holds every result.
                if (currentPage == 1) {
                    return;
                }
                if (allResults.size() <= pageSize) {
                    return;
                }

                showLoading();
                // This branch is only reached from a later page, so the earlier page is always
                // full.
                currentPage--;
                pageResults.clear();
                pageResults = Paginator.page(allResults, currentPage, pageSize);
                adapter.clear();
                adapter.setData(pageResults);
                adapter.notifyDataSetChanged();

                firstItem = 0;
                lastItem = 0;
                if (currentPage == 1) {
                    firstItem = 1;
                } else {
                    firstItem = (currentPage - 1) * pageSize + 1;
                }

                // Going from page 3 to page 2 with 12 results gives first 6 and last 10.
                lastItem = currentPage * pageSize;
                if (allResults.size() < pageSize) {
                    lastItem = allResults.size();
                }

                historyNumStr = String.format(historyNumFormat, String.valueOf(firstItem), String.valueOf(lastItem), String.valueOf(allResults.size()));
                mHistoryNumTv.setText(historyNumStr);

                if (pageResults.size() > 0) {
                    lineChart.u();
                    drawChart(pageResults, chartTitle, getResources().getColor(R.color.colorPrimary));
                }

                dismissLoading();
                break;
        }
    }

    /**
     * Reads both date fields and chooses one of four queries by which fields are non-empty. Every
     * query filters by itemId and orders newest first. The bounds are the fields' text as typed by
     * the picker, in yyyy-MM-dd HH:mm form, passed as-is to between, ge and le on createTime. The
     * list, label and chart then restart at page one.
     */
    public final void queryResults() {
        startDate = start_time.getText().toString().trim();
        endDate = end_time.getText().toString().trim();
        //查寻是否为空
        allResults.clear();
        if (!StringUtils.isEmpty(startDate)) {
            StringUtils.isEmpty(endDate);
        }
        if (StringUtils.isNotEmpty(startDate) && StringUtils.isNotEmpty(endDate)) {
            //查询指定时间之间
            allResults = QueryBuilder.internalCreate(DbManager.getInstance(this).getDaoSession().getTestResultDao())
                    .where(TestResultDao.Properties.itemId.eq(itemId),
                            TestResultDao.Properties.createTime.between(startDate, endDate))
                    .orderDesc(TestResultDao.Properties.createTime).list();

        } else if (StringUtils.isNotEmpty(startDate)) {
            //查询指定时间之后的数据
            allResults = QueryBuilder.internalCreate(DbManager.getInstance(HistoryActivity.this).getDaoSession().getTestResultDao())
                    .where(TestResultDao.Properties.itemId.eq(itemId),
                            TestResultDao.Properties.createTime.ge(startDate))
                    .orderDesc(TestResultDao.Properties.createTime).list();
        } else if (StringUtils.isNotEmpty(endDate)) {
            //查询指定时间之前的数据
            allResults = QueryBuilder.internalCreate(DbManager.getInstance(HistoryActivity.this).getDaoSession().getTestResultDao())
                    .where(TestResultDao.Properties.itemId.eq(itemId),
                            TestResultDao.Properties.createTime.le(endDate))
                    .orderDesc(TestResultDao.Properties.createTime).list();
        } else {

            //查询所有
            allResults = QueryBuilder.internalCreate(DbManager.getInstance(HistoryActivity.this).getDaoSession().getTestResultDao())
                    .where(TestResultDao.Properties.itemId.eq(itemId)).orderDesc(TestResultDao.Properties.createTime).list();
        }

        //起始位置
        int firstItem = 0;
        //结束位置
        int lastItem = 0;
        // Every new query starts at page one, whatever page was shown before.
        currentPage = 1;

        // With no matches the list and chart are emptied, and the label reads 0, 0, 0 as in
        // onCreate.
        if (allResults.size() == 0) {
            pageResults.clear();
            adapter.clear();
            adapter.notifyDataSetChanged();

            lineChart.u();

            // firstItem and lastItem keep their starting 0.
            historyNumStr = String.format(historyNumFormat, String.valueOf(firstItem), String.valueOf(lastItem), String.valueOf(allResults.size()));
            mHistoryNumTv.setText(historyNumStr);

            return;
        } else {
            // Same rebuild as in the page buttons: clear, slice page one, reload the adapter, then
            // the label and chart.
            pageResults.clear();
            pageResults = Paginator.page(allResults, currentPage, pageSize);
            adapter.clear();
            adapter.setData(pageResults);
            adapter.notifyDataSetChanged();

            firstItem = 0;
            lastItem = 0;
            // currentPage was just set to 1, so this branch always gives firstItem 1.
            if (currentPage == 1) {
                firstItem = 1;
            } else {
                firstItem = (currentPage - 1) * pageSize;
            }

            lastItem = currentPage * pageSize;
            // With 3 results the label reads 1, 3, 3; with 12 it reads 1, 5, 12.
            if (allResults.size() < pageSize) {
                lastItem = allResults.size();
            }

            historyNumStr = String.format(historyNumFormat, String.valueOf(firstItem), String.valueOf(lastItem), String.valueOf(allResults.size()));
            mHistoryNumTv.setText(historyNumStr);

            if (pageResults.size() > 0) {
                lineChart.u();
                drawChart(pageResults, chartTitle, getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    // pickerType: 0 为开始时间, 1 为结束时间
    private void showDateTimePicker(final int pickerType) {
        // The current time in yyyy-MM-dd HH:mm form, passed with "2010-01-01 00:00" as the
        // picker's two time arguments.
        String dateDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        dateTimePicker = new DateTimePicker(this, new DateTimePicker.DateTimeSetListener() {

            @Override
            public void onDateTimeSet(String dataTime) {
                // The chosen value is shown as a toast and written to both the field and the
                // matching text view; queryResults later reads the text view.
                showToast(dataTime);
                //判断是哪个控件
                if (pickerType == 0) {
                    startDate = dataTime;
                    start_time.setText(dataTime);
                } else if (pickerType == 1) {
                    endDate = dataTime;
                    end_time.setText(dataTime);
                }
            }
        }, "2010-01-01 00:00", dateDefault);
        //初始化数据
        dateTimePicker.init();
        dateTimePicker.show();
    }

    /**
     * Sets the chart's fixed look once: no grid background, no borders, no drag or touch, and a
     * no-data message. It also keeps the axis and legend objects that drawChart configures later.
     */
    private void initLineCharView() {
        lineChart.setNoDataTextColor(getResources().getColor(R.color.colorPrimary)); //no data text color
        lineChart.setDrawGridBackground(false); //grid background false


        lineChart.setDrawBorders(false);

        //禁止拖动
        lineChart.setDragEnabled(false);
        //禁止触摸
        lineChart.setTouchEnabled(false);


        lineChart.d(1000);

        lineChart.c(1000);
        // Shown while the chart has no data, for example after a query with no matches.
        lineChart.setNoDataText(getResources().getString(R.string.mpchart_no_data_tip));


        // Stored in fields so drawChart can set the x labels and the y maximum for each page.
        xAxis = lineChart.getXAxis(); // get xaxis
        leftAxis = lineChart.getAxisLeft(); //get leftaxis
        rightAxis = lineChart.getAxisRight(); // get right axis
        //初始化XAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.x();
        xAxis.p();

        leftAxis.x();
        rightAxis.x();

        rightAxis.G();
        legend = lineChart.getLegend();
        legend.d(com.github.mikephil.charting.components.Legend.b_2.LINE$66074ef3);
        legend.D();
        legend.b(com.github.mikephil.charting.components.Legend.e_2.BOTTOM$781b2e88);
        legend.a(com.github.mikephil.charting.components.Legend.c_2.LEFT$5fa68dda);
        legend.c(com.github.mikephil.charting.components.Legend.d.HORIZONTAL$2905256b);
        legend.h();

    }

    /**
     * Plots one page as a single line and derives the y maximum from the item's test range for
     * this device model.
     */
    private void drawChart(List<TestResult> page, final String label, int lineColor) {
        ArrayList<Entry> values = new ArrayList<>();

        // Reverses a copy of the page, so the list held by the adapter stays newest first.
        // Entries are then indexed from 0 in the reversed order, and the x-axis formatter
        // reads dates from this same reversed list.
        final List<TestResult> results = new ArrayList<>(page);
        Collections.reverse(results);
        for (int i = 0; i < results.size(); i++) {

            // A shown value such as "<0.5" loses its angle brackets so it parses as 0.5; any other
            // non-numeric text makes Float.valueOf throw NumberFormatException.
            String value = results.get(i).getShowValue().replaceAll("<", "").replace(">", "").trim();
            float parsedValue = Float.valueOf(value);
            // The x value is the entry's index in the reversed list, 0 to size - 1.
            Entry entry = new Entry(i, parsedValue);
            values.add(entry);

        }

        xAxis.c(results.size());
        xAxis.K();
        xAxis.b();
        xAxis.a(new com.github.mikephil.charting.c.e() {
            @Override
            public String a(float v) {
                // The axis value is truncated to an index into the reversed list. A negative index
                // gives an empty label, and one past the end passes an empty date string to
                // DateUtil.
                int index = (int) v;
                if (index < 0) return "";

                String xDate = "";
                if (index < results.size()) {
                    xDate = results.get(index).getCreateTime();
                }
                // The label is the result's createTime, formatted by DateUtil.formatDateToMD.
                return DateUtil.formatDateToMD(xDate);
            }
        });

        // The range row is matched by the item's own itemID and the device model; if none exists,
        // the row with no model is used instead.
        TestRange testRange = QueryBuilder.internalCreate(DbManager.getInstance(HistoryActivity.this).getDaoSession().getTestRangeDao())
                .where(TestRangeDao.Properties.itemId.eq(testItem.getItemID()),
                        TestRangeDao.Properties.model.eq(DeviceInfo.getInstance().model))
                .build()
                .unique();
        if (testRange == null) {
            testRange = QueryBuilder.internalCreate(DbManager.getInstance(HistoryActivity.this).getDaoSession()
                    .getTestRangeDao())
                    .where(TestRangeDao.Properties.itemId.eq(testItem.getItemID()),
                            TestRangeDao.Properties.model.isNull())
                    .distinct()
                    .build()
                    .unique();
        }
        // The range text is split on "-" as lower and upper bounds; "0-10" gives an upper bound of
        // 10 and an axis maximum of 12.
        final String[] range = testRange.getTestValue().split("-");
        float maxRange = Float.valueOf(range[1]);
        // Twenty percent of headroom above the range's upper bound.
        float maxNum = maxRange * 1.2f;
        leftAxis.a(maxNum);

        leftAxis.b(3);
        leftAxis.O();
        leftAxis.e(Color.GRAY);
        leftAxis.R();
        leftAxis.f();
        leftAxis.a(Color.GRAY);

        //LineDataSet每一个对象就是一条连接线
        LineDataSet set;
        //创建一个数据集,并给它一个类型
        set = new LineDataSet(values, label);
        styleDataSet(set, lineColor, LineDataSet.Mode.LINEAR);
        // Values equal to a range bound get back the sign stripped while parsing. With range
        // "0.5-10", the value 0.5 is shown as "<0.5" and the value 10 as ">10.0".
        set.a(new com.github.mikephil.charting.c.e() {
            @Override
            public String a(float value) {
                // Debug log of the value's integer part modulo the page size.
                com.orhanobut.logger.Logger.d("setValueFormatter  ===" + (int) value % results.size());
                float minValue = Float.valueOf(range[0]);
                float maxValue = Float.valueOf(range[1]);
                if (minValue == value) {
                    return "<" + String.valueOf(value);
                } else if (maxValue == value) {
                    return ">" + String.valueOf(value);
                }
                return String.valueOf(value);
            }
        });


        //创建线的数据集合
        LineData data = new LineData(set);
        //创建图表数据对象
        lineChart.setData(data);

    }

    /**
     * Applies one color to the line, sets a 12-unit size and a dark value text color, and installs
     * a new Description on the chart. A null mode falls back to CUBIC_BEZIER; drawChart always
     * passes LINEAR.
     */
    private void styleDataSet(LineDataSet set, int color, LineDataSet.Mode mode) {
        set.c(color);
        set.i(color);
        set.T();
        set.E();
        set.N();
        set.a(12f);
        set.d(getResources().getColor(R.color.color_111111));
        set.V();
        set.o();
        set.m();
        // A fresh Description is set on the chart each time a data set is styled.
        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.G();
        lineChart.setDescription(description);
        //模式为null时使用CUBIC_BEZIER
        if (mode == null) {
            // Reached only when a caller passes null, which drawChart never does.
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else
            set.setMode(mode);

    }

}
