/*
 * Shows, in a two-column grid, the test items whose otherProperty is 1, read from the greenDAO
 * TestItems table in ascending indexIdProperty order and labelled in the language given by
 * getLanguageTag(). onCreate does all the work. It binds the views and reads the flagFrom extra.
 * It then builds a map that keeps the first id for each distinct localized name, and fills
 * testItems with only those ids' rows before refreshing the adapter. A tapped cell opens
 * HistoryActivity only when flagFrom is 1.
 */
package com.norvodor.norvodor.view.activity.history;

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

public class HistoryOtherTestItemsListActivity extends BaseActivity implements TestItemListAdapter.OnItemClickListener{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Rows shown by the adapter, filled once in onCreate; the position passed to onItemClick is
     * used as an index into this list.
     */
    List<TestItemVo> testItems = new ArrayList<>();
    TestItemListAdapter adapter;

    /**
     * Copied from the launching intent's flagFrom extra, or 0 when the extra is absent; only the
     * value 1 makes grid cells open history.
     */
    int flagFrom=0;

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

        // Must come after setContentView so recycler_view exists; mRecyclerView stays null until
        // this assigns it, and the adapter setup below depends on it.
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
        // Its return value is not used; it runs before the static getDaoSession() lookup below.
        DbManager.getInstance(this);
        List<TestItems> list = QueryBuilder.internalCreate(DbManager.getDaoSession().getTestItemsDao())
                .where(TestItemsDao.Properties.otherProperty.eq(1))
                .orderAsc(TestItemsDao.Properties.indexIdProperty)
                .build()
                .list();

        // Keys are the kept row ids, checked in the second pass; values are the names already
        // claimed, searched in the first pass.
        Map<Long, String> namesById = new HashMap<>();

        // keep one item id per distinct localized name
        for (int i = 0; i < list.size(); i++){
            TestItems testItem = list.get(i);
            String itemName = "";
            // A tag other than these three leaves itemName empty for every row, so every row
            // shares the same name, only the first row's id is kept, and the grid shows a single
            // cell.
            if (language.equals("zh-CN"))
                itemName = testItem.getItemCN();
            else if (language.equals("zh-TW"))
                itemName = testItem.getItemTC();
            else if (language.equals("en-US"))
                itemName = testItem.getItemEN();
            // Example: ids 5, 7, 9 named A, B, A give {5=A, 7=B}, and id 9 is dropped because A is
            // already a value; since rows arrive sorted by indexIdProperty, the lowest-indexed row
            // wins.
            if(!namesById.containsValue(itemName))
                namesById.put(testItem.getId(), itemName);
        }

        for (int i = 0; i < list.size(); i++){
            TestItems testItem = list.get(i);
            TestItemVo vo = new TestItemVo();
            vo.id = testItem.getId();
            vo.model = testItem.getModel();
            vo.itemID = testItem.getItemID();
            // Recomputes the same name as the first pass so it agrees with the stored value.
            String itemName = "";
            if (language.equals("zh-CN"))
                itemName = testItem.getItemCN();
            else if (language.equals("zh-TW"))
                itemName = testItem.getItemTC();
            else if (language.equals("en-US"))
                itemName = testItem.getItemEN();
            vo.itemName = itemName;
            // Drops rows whose name repeated an earlier one; testItems keeps the query order.
            if(namesById.containsKey(vo.id))
                testItems.add(vo);
        }
        // Needed because testItems was filled after the adapter was attached.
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
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Any other flagFrom value, including the default 0, ignores taps.
        if(flagFrom==1){
            Intent intent = new Intent();
            intent.setClass(this, HistoryActivity.class);
            // Passes both the row key id and the item's itemID to HistoryActivity.
            intent.putExtra("id",testItems.get(position).id);
            intent.putExtra("itemID",testItems.get(position).itemID);
            startActivity(intent);
        }
    }
}
