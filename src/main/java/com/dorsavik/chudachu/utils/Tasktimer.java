/*
 * TextView that shows a countdown as HH:mm:ss. initTime stores and displays the remaining seconds.
 * start builds a fresh CountDownTimer from that value, updates the text on each tick and notifies
 * the listener when the count reaches zero. Detaching from the window cancels the timer, so no
 * callbacks reach a removed view.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时文本：initTime 设定剩余秒数，start 后每秒显示 HH:mm:ss，到 0 时回调 OnTimeCompleteListener
 */
public class Tasktimer extends TextView {

    private long seconds;
    private CountDownTimer timer;
    private OnTimeCompleteListener listener;

    public Tasktimer(Context context) {
        super(context);
    }

    public Tasktimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 剩余时间（秒） */
    public void initTime(long seconds) {
        this.seconds = seconds;
        showTime(seconds);
    }

    public void start() {
        // Calling start again restarts from the value set by initTime, not from where the old
        // timer stopped.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4300 ms left shows as 5 seconds rather than 4.
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (listener != null) {
                    listener.onTimeComplete();
                }
            }
        };
        timer.start();
    }

    private void showTime(long left) {
        // Hours are not capped at 24: 90061 seconds shows as 25:01:01.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
