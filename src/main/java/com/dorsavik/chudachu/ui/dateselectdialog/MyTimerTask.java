/*
 * Scrolls a LoopView to targetIndex at a fixed 10 pixels per timer tick, posting a redraw each
 * tick and the finish message once the remaining distance is under one pixel.
 */
package com.dorsavik.chudachu.ui.dateselectdialog;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
	float distance;
	float speed;
	final LoopView loopView;

	final int targetIndex;

	final Timer timer;

	MyTimerTask(LoopView loopview, int targetIndex, Timer timer) {
		this.loopView = loopview;
		this.targetIndex = targetIndex;
		this.timer = timer;
		distance = 2.147484E09F;
		speed = 0.0F;
	}

	public final void run() {
		if (distance == 2.147484E09F) {
			// Distance is computed on the first tick only; e.g. a target two items ahead with
			// loopView.l times loopView.h equal to 30 gives 60, which speed -1000 covers in six
			// ticks.
			distance = (targetIndex - LoopView
					.getSelectItem(loopView))
					* loopView.l * loopView.h;
			if (targetIndex > LoopView.getSelectItem(loopView))
				speed = -1000F;
			else
				speed = 1000F;
		}
		if (Math.abs(distance) < 1.0F) {
			timer.cancel();
			loopView.handler.sendEmptyMessage(2000);
		} else {
			int delta = (int) ((speed * 10F) / 1000F);
			// 加上了这个if判断语句后，就可以使目标项正确滚到中间的位置，原理就是当没走完设定的距离(distance)时，Math.abs(distance)一定会大于Math.abs(delta)(可以动手算一算)
			if (Math.abs(distance) < Math.abs(delta)) {
				delta = (int) -distance;
			}
			loopView.totalScrollY = loopView.totalScrollY - delta;
			distance = distance + delta;
			loopView.handler.sendEmptyMessage(1000);
		}

	}
}
