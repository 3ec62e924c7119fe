/*
 * Timer task that, unless the standardize or detection screen is running a detection, posts an F12
 * event on the default EventBus, which NorvoDorService turns into a power-query write when
 * connected.
 */
package com.norvodor.norvodor.service;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.norvodor.norvodor.model.KeyValue;
import com.norvodor.norvodor.view.activity.DetectionActivity;
import com.norvodor.norvodor.view.activity.StandardizeActivity;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于心跳检测的定时任务类
 * 定时发送查询电量的命令给下位机
 *
 */
public final class HeartbeatTask extends TimerTask
{
	private Context context;

	public HeartbeatTask(Context context)
	{
		this.context = context;
	}

	public HeartbeatTask()
	{

	}

	@Override
	public final void run()
	{
		// 定标界面正在进行检测
		if (StandardizeActivity.detecting)
		{
			// 检测期间暂不进行心跳检测
			return;
		}

		// 检测界面正在进行检测
		if (DetectionActivity.isDetecting)
		{
			// 检测期间暂不进行心跳检测
			return;
		}

		Logger.d("定时发送查询电量");
		// The service matches only the label F12; the value is only logged there.
		EventBus.getDefault().post(new KeyValue("F12", "query_power"));
	}
}
