/*
 * Connects ProfessionalTestingActivity to its layout: the constructor fills the activity's list
 * field from the source view and makes clicks on the test button call the activity's onClick
 * through a debouncing listener. It keeps the button so that unbind can later detach that listener
 * and clear both references.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

/**
 * ProfessionalTestingActivity界面视图绑定类
 *
 */
public class ProfessionalTestingActivity_ViewBinding implements Unbinder {
	private ProfessionalTestingActivity target;

	private View proTestBtnView;

	@UiThread
	public ProfessionalTestingActivity_ViewBinding(final ProfessionalTestingActivity target, View source) {
		this.target = target;

		View view;
		target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
		view = Utils.findRequiredView(source, R.id.pro_test_btn, "method 'onClick'");
		proTestBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ProfessionalTestingActivity target = this.target;
		// Because target is cleared first, a second unbind throws instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mListView = null;

		proTestBtnView.setOnClickListener(null);
		proTestBtnView = null;
	}
}
