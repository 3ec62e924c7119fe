/*
 * Shows, in a two-column grid, the test items whose otherProperty is 0, read in ascending
 * indexIdProperty order and labelled per getLanguageTag(), with one cell per distinct localized
 * name. onCreate builds the list in two passes over the query result. The first pass keeps the
 * first id for each name, and the second adds only those ids' rows to testItems. Tapping
 * other_test_layout opens HistoryOtherTestItemsListActivity for the otherProperty 1 items and
 * forwards flagFrom, so both lists react to taps the same way. A grid tap opens HistoryActivity
 * only when flagFrom is 1.
 */
package com.norvodor.norvodor.view.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.TestItemVo;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.gen.TestItemsDao;
import com.norvodor.norvodor.view.activity.HistoryActivity;
import com.norvodor.norvodor.view.adapter.TestItemListAdapter;
import com.norvodor.norvodor.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class HistoryTestItemsListActivity extends BaseActivity implements TestItemListAdapter.OnItemClickListener{

    /**
     * Bound by ButterKnife, which also routes this layout's clicks to onClick.
     */
    @BindView(R.id.other_test_layout)
    LinearLayout mOtherTestLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    List<TestItemVo> testItems = new ArrayList<>();
    TestItemListAdapter adapter;

    /**
     * Read from the intent's flagFrom extra, default 0, and forwarded unchanged to the other-items
     * list.
     */
    int flagFrom=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_items_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.history_test_item_list_title_name));
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });

        // Has to come after setContentView; it assigns mRecyclerView and mOtherTestLayout and
        // attaches the click listener, all of which are used below.
        ButterKnife.bind(this);

        adapter = new TestItemListAdapter(this,testItems);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 40));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);

        Intent intent = getIntent();
        flagFrom = intent.getIntExtra("flagFrom",0);

        String language = getLanguageTag();
        DbManager.getInstance(this);
        // Unlike the other-items screen, this selects rows with otherProperty 0.
        List<TestItems> list = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                .where(TestItemsDao.Properties.otherProperty.eq(0))
                .orderAsc(TestItemsDao.Properties.indexIdProperty)
                .build()
                .list();

        // Keys are the kept ids; values are the names already claimed, checked with containsValue.
        Map<Long, String> namesById = new HashMap<>();

        // keep one item id per distinct localized name
        for (int i = 0; i < list.size(); i++){
            TestItems testItem = list.get(i);
            String itemName = "";
            // Any tag but these three leaves the name empty for every row, so only the first row
            // survives the deduplication.
            if (language.equals("zh-CN"))
                itemName = testItem.getItemCN();
            else if (language.equals("zh-TW"))
                itemName = testItem.getItemTC();
            else if (language.equals("en-US"))
                itemName = testItem.getItemEN();
            // For ids 3, 4, 8 named X, X, Y the map becomes {3=X, 8=Y}, so id 4 is not shown.
            if(!namesById.containsValue(itemName))
                namesById.put(testItem.getId(), itemName);
        }

        for (int i = 0; i < list.size(); i++){
            TestItems testItem = list.get(i);
            TestItemVo vo = new TestItemVo();
            vo.id = testItem.getId();
            vo.model = testItem.getModel();
            vo.itemID = testItem.getItemID();
            String itemName = "";
            if (language.equals("zh-CN"))
                itemName = testItem.getItemCN();
            else if (language.equals("zh-TW"))
                itemName = testItem.getItemTC();
            else if (language.equals("en-US"))
                itemName = testItem.getItemEN();
            vo.itemName = itemName;
            // Keeps the query order and drops rows whose name repeated an earlier one.
            if(namesById.containsKey(vo.id))
                testItems.add(vo);
        }
        // The list was filled after setAdapter, so the adapter is told to redraw.
        adapter.notifyDataSetChanged();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick({ R.id.other_test_layout })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_test_layout:
                Intent intent = new Intent(this,HistoryOtherTestItemsListActivity.class);
                // Passing flagFrom on lets the second list open history under the same condition
                // as this one.
                intent.putExtra("flagFrom",flagFrom);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onItemClick(int position) {
        // With flagFrom 0, the default, taps on grid cells do nothing.
        if(flagFrom==1){
            Intent intent = new Intent();
            intent.setClass(this,HistoryActivity.class);
            intent.putExtra("id",testItems.get(position).id);
            intent.putExtra("itemID",testItems.get(position).itemID);
            startActivity(intent);
        }
    }
}
