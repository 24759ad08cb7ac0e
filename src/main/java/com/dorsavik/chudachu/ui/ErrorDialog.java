/*
 * Shows a message dialog with no title and tracks one shared instance in the static dialog field:
 * start reuses or replaces it, and stop dismisses it. The field is cleared in dismiss, so after
 * any dismissal the next start builds a fresh dialog. The width comes from a window_width value
 * stored in the config preferences, and the height is half of that width.
 */
package com.dorsavik.chudachu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.DensityUtils;

public class ErrorDialog extends Dialog {

    private Activity context;
    private TextView text;
    private static int index = -1;
    private static ErrorDialog dialog;

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialog != null) {
            dialog = null;
        }
    }

    public ErrorDialog(Activity context, String text) {
        this(context, text, -1);
    }

    public ErrorDialog(Activity context, String text, int index) {
        super(context, R.style.comfirm_dialog);
        // Stored in a static field, so each new dialog overwrites the value shared by all
        // instances.
        ErrorDialog.index = index;
        init(context, text);
    }

    private void init(Activity context, String text) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_error);
        this.text = (TextView) findViewById(R.id.text);
        setText(text);
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        SharedPreferences sp = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        // Falls back to 250 when window_width was never saved. For example, a stored 1080 gives a
        // width of 1080 minus dp2px(92), and the height is half of that, with integer division
        // dropping any remainder.
        int window_width = sp.getInt("window_width", 250);
        params.width = window_width - DensityUtils.dp2px(context, 92.0F);
        params.height = params.width / 2;
        getWindow().setAttributes(params);
    }

    public static void start(Activity context, String string) {
        // Does nothing for a null or finishing Activity.
        if (context == null || context.isFinishing()) {
            return;
        }
        // The existing instance only gets its text replaced when it belongs to the same Activity;
        // otherwise a new one is created for the given Activity.
        if (dialog != null && dialog.context == context) {
            // Reuses the instance and shows it again, which also reapplies its size.
            dialog.text.setText(string);
            dialog.show();
        } else {
            // Any earlier instance tied to another Activity is not dismissed here. Only the
            // reference to it is replaced.
            dialog = new ErrorDialog(context, string);
            dialog.show();
        }
    }

    public static void stop() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
