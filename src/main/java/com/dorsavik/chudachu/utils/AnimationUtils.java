/*
 * Static helpers that run CircularAnim animations on a view and start the real action only in the
 * animation's end callback, so it never runs before the animation completes. The action is
 * starting an activity, finishing one, or calling GetJsonUtils. The request helpers hide the
 * clicked view down to an end radius of half the progress bar's height, show the bar, then post
 * the request to the bar's queue. stopAnim shows the view again after a hide.
 */
package com.dorsavik.chudachu.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.dorsavik.chudachu.ui.CircularAnim;

/** 此类供应全局的动画效果 **/
public class AnimationUtils {

	/**
	 * Runs show on the view, then fullActivity, and starts the intent only when the fullActivity
	 * animation ends; the calling activity stays open.
	 */
	public static void startActivity(final Activity context,
			final Intent intent, View view) {
		CircularAnim.show(view).go();
		CircularAnim.fullActivity(context, view)
				.go(new CircularAnim.OnAnimationEndListener() {
					@Override
					public void onAnimationEnd() {
						context.startActivity(intent);
					}
				});
	}

	/**
	 * Finishes the calling activity right after starting the intent, both inside the end callback,
	 * so the new screen is launched before this one closes.
	 */
	public static void startActivity_finish(final Activity context,
			final Intent intent, View view) {
		CircularAnim.fullActivity(context, view)
				.go(new CircularAnim.OnAnimationEndListener() {
					@Override
					public void onAnimationEnd() {
						context.startActivity(intent);
						context.finish();
					}
				});
	}

	/**
	 * 描述: post请求，携带表现层动画和进度条功能
	 * 
	 * @param context
	 * @param view
	 *            点击view
	 * @param ProgressBar1
	 *            进度条
	 * @param flag
	 *            请求标识
	 * @param mJson
	 *            请求地址
	 * @param mHandler
	 */
	public static void GetPostJsonAnim_ProBar(final Activity context,
			View view, final ProgressBar ProgressBar1, final int flag,
			final String mJson, final Handler mHandler) {
		// The end radius is half the bar's height; for example, a 60-pixel bar gives 30. Before
		// layout getHeight is 0, which gives a radius of 0.
		CircularAnim.hide(view).endRadius(ProgressBar1.getHeight() / 2)
				.go(new CircularAnim.OnAnimationEndListener() {
					public void onAnimationEnd() {
						ProgressBar1.setVisibility(View.VISIBLE);
						// A delay of 0 still queues the request behind the visibility change
						// instead of running it inside the animation callback.
						ProgressBar1.postDelayed(new Runnable() {
							public void run() {
								GetJsonUtils.getJsonString(context, flag, mJson,
										mHandler);
							}
						}, 0);
					}
				});
	}

	/**
	 * 描述: get请求，携带表现层动画和进度条功能
	 * 
	 * @param context
	 * @param view
	 * @param ProgressBar1
	 * @param flag
	 *            请求标识
	 * @param mJson
	 *            请求地址
	 * @param mHandler
	 * @方法名: GetGetJsonAnim_ProBar
	 */
	public static void GetGetJsonAnim_ProBar(final Activity context,
			View view, final ProgressBar ProgressBar1, final int flag,
			final String mJson, final Handler mHandler) {
		// Same flow as the POST helper but calls getGetJsonString; flag and mHandler are passed
		// through unchanged.
		CircularAnim.hide(view).endRadius(ProgressBar1.getHeight() / 2)
				.go(new CircularAnim.OnAnimationEndListener() {
					public void onAnimationEnd() {
						ProgressBar1.setVisibility(View.VISIBLE);
						ProgressBar1.postDelayed(new Runnable() {
							public void run() {
								GetJsonUtils.getGetJsonString(context, flag,
										mJson, mHandler);
							}
						}, 0);
					}
				});
	}

	public static void stopAnim(View view) {
		CircularAnim.show(view).go();
	}

	/**
	 * Plays the fullActivity animation, then finishes the activity in its end callback.
	 */
	public static void finishAnim(final Activity context, View view) {
		CircularAnim.fullActivity(context, view).go(
				new CircularAnim.OnAnimationEndListener() {
					public void onAnimationEnd() {
						context.finish();
					}
				});
	}
}
