/*
 * Video tab: inflates its layout, sets up the toolbar without a back button, and opens
 * VideoListActivity when its one button is tapped. The fragment itself serves as the click
 * listener.
 */
package com.norvodor.norvodor.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.base.BaseFragment;
import com.norvodor.norvodor.view.activity.buyvideo.VideoListActivity;

/**
 * 视频: opens the video list.
 */
public class TabBuyFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tab_buy, container, false);
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		initTitleBar();
		hideBackButton();
		setTitle(getString(R.string.tab_video));
		// Passing this compiles only because BaseFragment provides OnClickListener, whose onClick
		// is overridden below.
		view.findViewById(R.id.buy_video_btn).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Only one view is registered, but checking the id keeps other clicks from opening the
		// list.
		if (v.getId() == R.id.buy_video_btn) {
			startActivity(new Intent(getActivity(), VideoListActivity.class));
		}
	}
}
