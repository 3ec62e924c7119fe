/*
 * Feeds a ListView from a list of TestVideoVo held by reference: the count and items come straight
 * from that list, and each row is inflated from item_video once, then reused, with its title and
 * description refilled for the position shown.
 */
package com.norvodor.norvodor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.TestVideoVo;

import java.util.ArrayList;

/**
 * Video list for ListView: title and description per row.
 */
public final class VideoAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter keeps no copy, so edits to this list show only after notifyDataSetChanged.
     */
    private ArrayList<TestVideoVo> videos;

    public VideoAdapter(Context context, ArrayList<TestVideoVo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their layout; inflating happens only for a new row, and the row is
        // not attached here because the ListView adds it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        }
        TestVideoVo video = videos.get(position);
        ((TextView) convertView.findViewById(R.id.video_title)).setText(video.videoTitle);
        ((TextView) convertView.findViewById(R.id.video_description)).setText(video.description);
        return convertView;
    }
}
