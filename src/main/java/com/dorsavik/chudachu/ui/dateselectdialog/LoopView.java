/*
 * Gestures go through a GestureDetector: a drag changes totalScrollY directly, while a fling or
 * tap starts a fresh Timer that runs its task every 10 ms. Only one timer runs at a time, because
 * newTimer cancels the previous one and a new touch cancels it as well. The selected row is
 * positon plus totalScrollY rounded to whole rows, wrapped by the list size when reported or
 * drawn. finishScroll snaps to that row and sends message 3000 to the handler.
 */
package com.dorsavik.chudachu.ui.dateselectdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wheel picker: the items of arrayList in a vertical wheel, the selected one in the middle.
 * Dragging moves the wheel, a fling keeps it turning (LoopTimerTask), a tap turns the tapped row
 * to the middle (MyTimerTask); once it stops it snaps to the nearest row and reports that row to
 * the LoopListener. totalScrollY counts pixels from the initial row positon; one row is h * l
 * pixels (text height times line spacing).
 */
public class LoopView extends View {
    /**
     * Seven rows set the measured height; drawing also covers one extra row beyond each edge.
     */
    private static final int VISIBLE_ROWS = 7;

    final Handler handler;
    int totalScrollY;
    boolean isLoop = true;
    int h;
    /**
     * Row height factor: with h of 30 px, each row is 60 px.
     */
    float l = 2.0F;
    /**
     * The row that sits in the middle while totalScrollY is 0.
     */
    int positon;
    List<String> arrayList = new ArrayList<>();

    private LoopListener loopListener;
    private Timer timer;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageHandler(this);
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(0xFFAFAFAF);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(0xFF313131);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        // h is the height of a sample string at the text size; all row geometry derives from it.
        paintCenter.getTextBounds("星期", 0, 2, bounds);
        h = bounds.height();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or tap motion, so the wheel stops under the
                // finger.
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which moves the wheel toward
                // later rows.
                totalScrollY = (int) (totalScrollY + distanceY);
                if (!isLoop) {
                    // Without looping, the offset is held between the first row centred (min) and
                    // the last row centred (max). Example: positon 2, 5 items and 60 px rows give
                    // a range of -120 to 120.
                    int min = (int) (-positon * itemHeight());
                    int max = (int) ((arrayList.size() - 1 - positon) * itemHeight());
                    totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // newTimer() runs while the arguments are evaluated, so timer is already set when
                // startTimer schedules on it.
                startTimer(new LoopTimerTask(LoopView.this, velocityY, newTimer()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Rows between the tap and the centre. Example: a tap 130 px below the centre with
                // 60 px rows gives round(2.17) = 2, so the target is two rows past the selection.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                int target = getSelectItem(LoopView.this) + rows;
                if (!isLoop) {
                    target = Math.max(0, Math.min(arrayList.size() - 1, target));
                }
                startTimer(new MyTimerTask(LoopView.this, target, newTimer()));
                return true;
            }
        });
    }

    public void setArrayList(List<String> list) {
        // A null list becomes empty. positon and totalScrollY stay as they were.
        arrayList = list != null ? list : new ArrayList<String>();
        invalidate();
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    private float itemHeight() {
        return h * l;
    }

    private Timer newTimer() {
        cancelTimer();
        timer = new Timer();
        return timer;
    }

    private void startTimer(java.util.TimerTask task) {
        // Runs at once and then every 10 ms, on the timer that newTimer() created.
        timer.schedule(task, 0L, 10L);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Row under the middle of the wheel, counted from positon without wrapping.
     */
    static int getSelectItem(LoopView loopView) {
        // Example: positon 3, totalScrollY 130 and 60 px rows give 3 + round(2.17) = 5;
        // totalScrollY -100 gives 3 + round(-1.67) = 1.
        return loopView.positon + Math.round(loopView.totalScrollY / loopView.itemHeight());
    }

    private int wrap(int index) {
        int size = arrayList.size();
        // The double modulo keeps negative indexes in range: size 5 and index -2 give 3. A size of
        // 0 would divide by zero, so notifySelected and onDraw check for an empty list first.
        return ((index % size) + size) % size;
    }

    /**
     * Snaps the wheel onto the nearest row, then reports it (message 3000).
     */
    static void finishScroll(LoopView loopView) {
        float rowHeight = loopView.itemHeight();
        // Example: totalScrollY 130 with positon 3 and 60 px rows selects row 5 and snaps to (5 -
        // 3) * 60 = 120.
        loopView.totalScrollY = (int) ((getSelectItem(loopView) - loopView.positon) * rowHeight);
        loopView.invalidate();
        loopView.handler.sendEmptyMessage(3000);
    }

    void notifySelected() {
        if (loopListener != null && !arrayList.isEmpty()) {
            loopListener.onItemSelect(wrap(getSelectItem(this)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall; for example, 60 px rows give 420, resolved against the height spec.
        int height = (int) (itemHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrayList.isEmpty()) {
            return;
        }
        float rowHeight = itemHeight();
        int selected = getSelectItem(this);
        // Offset past the selected row, within half a row either way. Example: 130 - 120 = 10.
        float residual = totalScrollY - (selected - positon) * rowHeight;
        float centerY = getHeight() / 2f;
        // half is 4, so rows -4 to 4 are drawn, and partly visible rows at the edges still appear
        // while the wheel moves.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (!isLoop && (index < 0 || index >= arrayList.size())) {
                continue;
            }
            // Each row is shifted up by the residual, and its text baseline is placed half a text
            // height below the row's centre line.
            float y = centerY + i * rowHeight - residual;
            Paint paint = (i == 0 && Math.abs(residual) < rowHeight / 2) ? paintCenter : paintOuter;
            canvas.drawText(arrayList.get(wrap(index)), getWidth() / 2f, y + h / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With an empty list, gestures are left to the base class, so wrap() is never reached with
        // size 0.
        if (arrayList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // After the finger lifts with no timer running, the wheel snaps at once; while a fling or
        // tap timer runs, finishScroll is not called here.
        if (event.getAction() == MotionEvent.ACTION_UP && timer == null) {
            finishScroll(this);
        }
        return handled || super.onTouchEvent(event);
    }
}
