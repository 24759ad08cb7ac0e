/*
 * Shows a shared loading dialog with a frame animation and a tip line, and callers drive it
 * through static methods. startProgressDialog checks the network first and either shows a toast,
 * or records the caller and the tip and calls createAndShow. createAndShow builds a new dialog
 * when none is held or the held one belongs to another Activity, then refreshes the text and shows
 * the dialog. The frame animation starts in onWindowFocusChanged, and both dismiss and
 * stopProgressDialog stop it and clear the held instance.
 */
package com.dorsavik.chudachu.wiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.NetUtil;
import com.xyzlf.share.library.util.ToastUtil;

public class LoadingDialog extends Dialog {
	private static LoadingDialog loadingDialog = null;
	public  static TextView view =null;
	public  static ImageView img;
	private static String tip;

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, R.style.MyDialogStyle);
	}

	/**
	 * Text comes from the static tip; the overload below takes its text as an argument and leaves
	 * tip untouched.
	 */
	public static LoadingDialog createDialog(Context mContext) {
		loadingDialog = new LoadingDialog(mContext,R.style.MyDialogStyle);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(R.layout.loadingdialog);
		view = loadingDialog.findViewById(R.id.jiazai_tv);
		img = loadingDialog.findViewById(R.id.iv_anim);
		if (!TextUtils.isEmpty(tip))
			view.setText(tip);
		loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return loadingDialog;
	}

	public static LoadingDialog createDialog(Context mContext, String text) {
		loadingDialog = new LoadingDialog(mContext,R.style.MyDialogStyle);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(R.layout.loadingdialog);
		view = loadingDialog.findViewById(R.id.jiazai_tv);
		img = loadingDialog.findViewById(R.id.iv_anim);
		if (!TextUtils.isEmpty(text))
			view.setText(text);
		loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return loadingDialog;
	}
	public static AnimationDrawable animationDrawable;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		img.setImageResource(R.drawable.anim_list);
		animationDrawable = (AnimationDrawable) img.getDrawable();
		animationDrawable.start();
		super.onWindowFocusChanged(hasFocus);
	}


	public static void  startProgressDialog(Context cont){
		if (!NetUtil.isConnected(cont)){
			ToastUtil.showToast(cont,"請鏈接網絡", false);
		}else {
			activity = cont;
			tip = "正在加载";
			createAndShow(cont);
		}

	}


	private static Context activity;

	private static void createAndShow(Context context) {
		// The context must be an Activity, because of the casts; a finishing Activity gets no
		// dialog.
		if (context!=null&&!((Activity)context).isFinishing()){
			// The owner is set right after creation, so repeated calls from the same Activity
			// reuse the dialog and a call from another Activity builds a new one.
			if (loadingDialog == null || loadingDialog.getOwnerActivity() != context){
				createDialog(context);
				loadingDialog.setOwnerActivity((Activity) context);
			}
			// Text is refreshed on every call, so a reused dialog shows the newest tip.
			if (!TextUtils.isEmpty(tip))
				view.setText(tip);
			if (!loadingDialog.isShowing()&&!((Activity)context).isFinishing()){
				L.e("走到对话框");
				loadingDialog.show();
			}
		}
	}


	public static void  startProgressDialog(Context cont,String s){
		tip = s;
		activity = cont;
		createAndShow(cont);
	}

	public static void  stopProgressDialog(){
		if (loadingDialog != null){
			loadingDialog.dismiss();
			if (animationDrawable!=null){
				animationDrawable.stop();
			}
			loadingDialog = null;
		}
		activity = null;

	}

	@Override
	public void dismiss() {
		super.dismiss();
		loadingDialog =null;
		if (animationDrawable!=null){
			animationDrawable.stop();
		}

	}

	@Override
	public void onBackPressed() {
		if (isShowing()){
			if (activity instanceof  Activity){
				if (loadingDialog!=null){
					loadingDialog.dismiss();
					loadingDialog =null;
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
