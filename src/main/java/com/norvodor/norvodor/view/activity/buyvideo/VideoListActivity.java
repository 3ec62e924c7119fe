/*
 * Lists the videos stored in the local TestVideo table, taking each video's title, url and
 * description from the columns that match the current language tag. onCreate sets up the title
 * bar, binds mListView, then attaches a VideoAdapter built on the videoList field. It fills that
 * same list from the database and then notifies the adapter. Tapping a row sends that row's url to
 * VideoActivity under the extra key "url", or shows a localized toast if the url is empty.
 */
package com.norvodor.norvodor.view.activity.buyvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseActivity;
import com.norvodor.norvodor.bean.TestVideoVo;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestVideo;
import com.norvodor.norvodor.view.adapter.VideoAdapter;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*********************************************************
 * 视频列表
 *********************************************************/
public class VideoListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;

    VideoAdapter adapter;
    // 视频列表
    ArrayList<TestVideoVo> videoList = new ArrayList<>();
    // 当前语言
    String language;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initTitleBar();
        setTitle(getString(R.string.video_title_name));  // 标题
        setBackListener(new BackAction() {
            @Override
            public void onBack() {
                finish();
            }
        });
        // ButterKnife.bind fills mListView, so it must run before mListView is used on the lines
        // below.
        ButterKnife.bind(this); // ButterKnife绑定
        adapter = new VideoAdapter(this, videoList);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes videoList directly, because that list is the data the adapter
                // was built on.
                TestVideoVo testVideoVo = videoList.get(position);
                // Only a url passing StringUtils.isNotEmpty opens the player; otherwise a localized toast is shown.
                if (StringUtils.isNotEmpty(testVideoVo.url)) {  // 地址 存在的话才能做后续操作
                    Intent intent = new Intent(VideoListActivity.this, VideoActivity.class);
                    intent.putExtra("url", testVideoVo.url);
                    startActivity(intent);
                } else {  // 不存在，提示视频地址不存在，无法播放(语言翻译做的对应)
                    showToast(getResources().getString(R.string.video_not_match_tip));
                }

            }
        });

        // 根据当前的语言环境，选取视频对应语言的字段
        DbManager.getInstance(this);
        // loadAll returns every TestVideo row; one list entry is made per row, in the order
        // returned.
        List<TestVideo> testVideos = DbManager.getDaoSession().getTestVideoDao().loadAll();

        // 当前的语言
        language = getLanguageTag();

        // 在数据库里面该条记录，分对应的三个字段
        TestVideoVo videoVo;
        // A null result leaves the list empty and skips the notify.
        if (testVideos != null) {
            for (int i = 0; i < testVideos.size(); i++) {
                TestVideo testVideo = testVideos.get(i);
                videoVo = new TestVideoVo();
                // For a tag other than zh-CN, zh-TW or en-US, videoVo keeps its default fields but is
                // still added, so it appears as a row without title or url and tapping it shows
                // the not-found toast.
                if (language.equals("zh-CN")) {
                    videoVo.videoTitle = testVideo.getTitleZhCn();
                    videoVo.url = testVideo.getUrlZhCn();
                    videoVo.description = testVideo.getDescriptionZhCn();
                } else if (language.equals("zh-TW")) {
                    videoVo.videoTitle = testVideo.getTitleZhTw();
                    videoVo.url = testVideo.getUrlZhTw();
                    videoVo.description = testVideo.getDescriptionZhTw();
                } else if (language.equals("en-US")) {
                    videoVo.videoTitle = testVideo.getTitleEnUs();
                    videoVo.url = testVideo.getUrlEnUs();
                    videoVo.description = testVideo.getDescriptionEnUs();
                }

                videoList.add(videoVo);
            }

            // A single notify after the loop refreshes the list once, not once per row.
            adapter.notifyDataSetChanged();
        }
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
    public void onClick(View view) {

    }
}
