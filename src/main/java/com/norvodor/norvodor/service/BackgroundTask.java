/*
 * Wraps AsyncTask so subclasses implement only runInBackground and, if they need them, onTaskStart
 * and onTaskDone; the AsyncTask callbacks are final and only forward to these.
 */
package com.norvodor.norvodor.service;

import android.os.AsyncTask;

/**
 * 后台任务：onTaskStart在主线程先运行，runInBackground在后台线程运行，其结果交给主线程的onTaskDone。
 */
public abstract class BackgroundTask extends AsyncTask<Object, Void, Object> {

	public final void executeTask(Object... params) {
		// An AsyncTask instance can be executed only once, so a second executeTask call on the
		// same object throws IllegalStateException.
		execute(params);
	}

	protected abstract Object runInBackground(Object[] params);

	protected void onTaskStart() {
	}

	protected void onTaskDone(Object result) {
	}

	@Override
	protected final void onPreExecute() {
		onTaskStart();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return runInBackground(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		onTaskDone(result);
	}
}
