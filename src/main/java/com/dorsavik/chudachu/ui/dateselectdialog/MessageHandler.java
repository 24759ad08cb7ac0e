/*
 * Relays timer-thread messages to the thread that owns this handler: 1000 redraws the LoopView,
 * 2000 finishes the scroll, 3000 notifies the selection.
 */
package com.dorsavik.chudachu.ui.dateselectdialog;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {

	final LoopView loopView;

	MessageHandler(LoopView loopview) {
		this.loopView = loopview;
	}

	public final void handleMessage(Message message) {
		if (message.what == 1000)
			loopView.invalidate();
		if (message.what == 2000) {
			LoopView.finishScroll(loopView);
		} else if (message.what == 3000) {
			loopView.notifySelected();
		}
		super.handleMessage(message);
	}
}
