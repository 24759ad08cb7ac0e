/*
 * Shows one shared loading dialog with a circular zoom animation and a tip line, and callers drive
 * it only through static methods. startProgressDialog records the caller and the tip, then
 * createAndShow reuses the held dialog if it was built for the same context, or drops it and
 * builds a new one through createDialog. The dialog, its views and its contexts all sit in static
 * fields, so every caller shares them. The dismiss override clears the held instance, so the next
 * start builds a new dialog, and a back press while it is showing also closes the calling
 * Activity.
 */
package com.dorsavik.chudachu.wiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.L;

public class CustomProgressDialog extends Dialog {

    private static CircularZoomLoadingAnim circularzoom;
    private static CustomProgressDialog customProgressDialog =null;
    private static  String tip;
    /**
     * Context from the latest start call; onBackPressed finishes it when it is an Activity.
     */
    private static Context activity;
    private static TextView jiazai_tv;
    /**
     * Context the held dialog was built with, compared by identity in createAndShow to decide
     * reuse.
     */
    private static Context dialogContext;


    public CustomProgressDialog(@NonNull Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        // Always applies MyDialogStyle; the theme argument is not passed on.
        super(context, R.style.MyDialogStyle);
    }


    /**
     * The tip is read only here, so a dialog reused for the same context keeps the text it was
     * built with.
     */
    public static CustomProgressDialog createDialog(Context context){
        customProgressDialog = new CustomProgressDialog(context,R.style.MyDialogStyle);
        dialogContext = context;
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setContentView(R.layout.customprogressdialog2);
        circularzoom = customProgressDialog.findViewById(R.id.circularzoom);
        circularzoom.startAnim();
        jiazai_tv = customProgressDialog.findViewById(R.id.jiazai_tv);
        if (!TextUtils.isEmpty(tip))
            jiazai_tv.setText(tip);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return customProgressDialog;
    }
    public static void startProgressDialog(Context context){
        activity = context;
        tip = "正在加载...";
        createAndShow(context);
    }

    private static void createAndShow(Context context) {
        // The context must be an Activity, because of the casts; a finishing Activity gets no
        // dialog.
        if (context!=null&&!((Activity)context).isFinishing()){
            // A dialog built for another context is dismissed only while its Activity is still
            // alive, then dropped so that the check below builds a fresh one for this context.
            if (customProgressDialog != null && dialogContext != context){
                if (customProgressDialog.isShowing() && dialogContext instanceof Activity
                        && !((Activity)dialogContext).isFinishing()){
                    customProgressDialog.dismiss();
                }
                customProgressDialog = null;
            }
            if (customProgressDialog == null){
                createDialog(context);
            }
            if (!customProgressDialog.isShowing()&&!((Activity)context).isFinishing()){
                L.e("走到对话框");
                customProgressDialog.show();
            }
        }
    }

    public static void  startProgressDialog(Context context, String s){
        tip = s;
        activity=context;
        createAndShow(context);
    }

    public static void  stopProgressDialog(){
        if (customProgressDialog != null){
            customProgressDialog.dismiss();
            customProgressDialog = null;
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        customProgressDialog =null;
    }

    @Override
    public void onBackPressed() {
        if (isShowing()){
            if (activity instanceof  Activity){
                if (customProgressDialog!=null){
                    customProgressDialog.dismiss();
                    customProgressDialog =null;
                }
                ((Activity)activity).finish();

            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }

    }
}
