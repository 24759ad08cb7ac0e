/*
 * Shows a short centered message in a single shared dialog that closes itself after about one
 * second. startToastDialog stores the context statically and calls createAndShow, which builds the
 * dialog only when none exists and shows it if the activity is not finishing. Creating the dialog
 * also starts a one-second timer whose finish dismisses it, and dismiss clears the shared fields
 * so the next call starts fresh.
 */
package com.dorsavik.chudachu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.L;

/**
 * 内容作为参数传进来，吐司弹出框 ，1s 后自动消失的dialog
 */
public class ToastDialog extends Dialog {
    private Context context;
    private static Context activity;
    private static ToastDialog toastDialog = null;

    public ToastDialog(Context context, int theme) {
        super(context, R.style.MyToastDialogStyle);
    }

    public static void startToastDialog(final Context context, String message) {
        activity = context;
        createAndShow(context, message);
    }

    private static void createAndShow(Context context, String str) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        if (context != null && !(((Activity)context).isFinishing())) {
            // An existing dialog is kept, so a later message is ignored while one is open.
            if (toastDialog == null)
                createDialog(context, str);
            if (!toastDialog.isShowing() && !(((Activity)context).isFinishing())) {
                L.e("走到对话框");
                toastDialog.show();
            }
        }
    }

    private static ToastDialog createDialog(Context context, String str) {
        toastDialog = new ToastDialog(context, R.style.MyDialogStyle);
        toastDialog.setCanceledOnTouchOutside(true);
        toastDialog.setContentView(R.layout.dialog_toast);
        TextView dialog_toast_tv = (TextView)toastDialog.findViewById(R.id.dialog_toast_tv);
        if (!TextUtils.isEmpty(str)) {
            dialog_toast_tv.setText(str);
        }
        toastDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Counted from creation, not from show(): one 1000 ms tick, then onFinish.
        MyCountdownTimer countdowntimer = new MyCountdownTimer(1000, 1000);
        countdowntimer.dialog = toastDialog;
        if (toastDialog != null) {
            countdowntimer.start();
        }
        return toastDialog;
    }

    protected static class MyCountdownTimer extends CountDownTimer {
        private ToastDialog dialog;

        public MyCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Only closes the dialog this timer was made for, not a newer one.
            if (toastDialog != null && toastDialog == dialog) {
                toastDialog.dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        toastDialog = null;
        activity = null;
    }

}
