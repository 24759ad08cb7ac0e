/*
 * Animates a fling on a LoopView from a timer thread: each tick shifts totalScrollY by speed/100
 * pixels, decays speed by 20 toward zero and posts a redraw to the view's handler; near zero it
 * stops the timer and posts the finish message.
 */
package com.dorsavik.chudachu.ui.dateselectdialog;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
	// 初始值作为标记，表示速度尚未由initialSpeed初始化
	float speed = 2.147484E09F;
	final LoopView loopView;

	final float initialSpeed;

	final Timer timer;

	LoopTimerTask(LoopView loopview, float initialSpeed, Timer timer) {
		this.loopView = loopview;
		this.initialSpeed = initialSpeed;
		this.timer = timer;
	}

	public final void run() {
		if (this.speed == 2.147484E09F) {
			// Caps the starting speed at 2000 in magnitude, so -3500 starts at -2000, which moves
			// 20 pixels a tick.
			if (Math.abs(this.initialSpeed) > 2000.0F) {
				if (this.initialSpeed > 0.0F) {
					this.speed = 2000.0F;
				} else {
					this.speed = -2000.0F;
				}
			} else {
				this.speed = this.initialSpeed;
			}
		}
		if (Math.abs(this.speed) >= 0.0F && Math.abs(this.speed) <= 20.0F) {
			timer.cancel();
			loopView.handler.sendEmptyMessage(2000);
			return;
		}
		int i = (int) ((this.speed * 10.0F) / 1000.0F);
		loopView.totalScrollY = loopView.totalScrollY - i;
		if (!loopView.isLoop) {
			float f = this.loopView.h * this.loopView.l;
			// Past either end the offset is pinned there and speed is set to plus or minus 40;
			// this tick's decay leaves 20, so the next tick stops.
			if (loopView.totalScrollY <= (int) ((float) (-loopView.positon) * f)) {
				this.speed = 40F;
				loopView.totalScrollY = (int) ((float) (-loopView.positon) * f);
			} else if (loopView.totalScrollY >= (int) ((float) (-loopView.positon + (loopView.arrayList
					.size() - 1))
					* f)) {
				loopView.totalScrollY = (int) ((float) (-loopView.positon + (loopView.arrayList
						.size() - 1))
						* f);
				this.speed = -40F;
			}
		}
		if (this.speed < 0.0F) {
			this.speed = this.speed + 20F;
		} else {
			this.speed = this.speed - 20F;
		}
		loopView.handler.sendEmptyMessage(1000);
	}
}
