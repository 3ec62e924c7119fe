/*
 * Reaches the video list through the third tab and checks the two seeded videos' English titles
 * and descriptions. Tapping the first video must load its address in the video screen's web view,
 * and tapping the second must only toast.
 */
package com.norvodor.norvodor.view.activity.buyvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norvodor.norvodor.Host;
import com.norvodor.norvodor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

	/** Buy tab -> video list in English; the video with an address plays, the other says it has none. */
	@Test
	public void videosListedPlayedOrToasted() throws Exception {
		Host.analyserInRange();
		Activity main = Host.launch();
		((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
		Host.idle();
		main.findViewById(R.id.buy_video_btn).performClick();
		VideoListActivity list = Host.next(main);
		ListView listView = list.findViewById(R.id.list_view);
		String[] rows = {"Nitrite test/How to test nitrite", "Ammonia test/How to test ammonia"};
		// Counts the rows laid out in the list, which must be exactly the two videos in the
		// database.
		assertEquals(2, listView.getChildCount());
		for (int i = 0; i < 2; i++) {
			assertEquals(rows[i], ((TextView) listView.getChildAt(i).findViewById(R.id.video_title)).getText() + "/"
					+ ((TextView) listView.getChildAt(i).findViewById(R.id.video_description)).getText());
		}
		shadowOf(listView).performItemClick(0);
		VideoActivity video = Host.next(list);
		assertEquals("https://www.example.com/videos/nitrite.mp4", shadowOf(video.webView).getLastLoadedUrl());
		// This video has no address, so no screen opens and the tip toast is the only result.
		shadowOf(listView).performItemClick(1);
		Host.idle();
		assertEquals(list.getString(R.string.video_not_match_tip), ShadowToast.getTextOfLatestToast());
	}
}
