/*
 * Shows a shared loading dialog that plays an animated GIF from the app assets over an undimmed
 * background, and callers drive it through static methods. startProgressDialog records the caller
 * and the tip and calls createAndShow. Only afterwards does it show a toast when there is no
 * network, so the dialog appears either way. createAndShow compares the dialog's underlying
 * context with the caller, replaces the dialog when they differ, and shows it if hidden. The
 * dismiss override clears the held dialog and the recorded Activity and stops the GIF.
 */
package com.dorsavik.chudachu.wiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.NetUtil;
import com.xyzlf.share.library.util.ToastUtil;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class NewLoadingDialog extends Dialog {
	private static NewLoadingDialog loadingDialog = null;
	public  static TextView view =null;
	public  static GifImageView img;
	private static String tip;

	public NewLoadingDialog(Context context) {
		super(context);
	}

	public NewLoadingDialog(Context context, int theme) {
		super(context, R.style.MyDialogStyle);
	}

	/**
	 * Uses new_loadingdialog with zero dim; the text overload below uses loadingdialog and keeps
	 * the default dim until a successful onWindowFocusChanged sets it to zero.
	 */
	public static NewLoadingDialog createDialog(Context mContext) {
		loadingDialog = new NewLoadingDialog(mContext,R.style.MyDialogStyle);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(R.layout.new_loadingdialog);
		view = loadingDialog.findViewById(R.id.jiazai_tv);
		img = loadingDialog.findViewById(R.id.iv_anim);
		if (!TextUtils.isEmpty(tip))
			view.setText(tip);
		loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		loadingDialog.getWindow().setDimAmount(0);
		return loadingDialog;
	}

	public static NewLoadingDialog createDialog(Context mContext, String text) {
		loadingDialog = new NewLoadingDialog(mContext,R.style.MyDialogStyle);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(R.layout.loadingdialog);
		view = loadingDialog.findViewById(R.id.jiazai_tv);
		img = loadingDialog.findViewById(R.id.iv_anim);
		if (!TextUtils.isEmpty(text))
			view.setText(text);
		loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return loadingDialog;
	}
	public static GifDrawable gifDrawable;


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			// The dialog's own context supplies the assets. A new
			// GifDrawable is decoded on every focus change. If the asset cannot be read, the error
			// is only printed and the layout image stays.
			gifDrawable = new GifDrawable(getContext().getAssets(), "iv_anim.gif");
			img.setImageDrawable(gifDrawable);
			// Tapping the image shows playback controls bound to the GIF just set.
			final MediaController mediaController = new MediaController(getContext());
			mediaController.setMediaPlayer((GifDrawable) img.getDrawable());
			mediaController.setAnchorView(img);

			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mediaController.show();
				}
			});
			// This also zeroes the dim for dialogs built by the text overload of createDialog.
			getWindow().setDimAmount(0);

		} catch (IOException e) {
			e.printStackTrace();
		}


		super.onWindowFocusChanged(hasFocus);
	}


	public static void  startProgressDialog(Context cont){
		activity = cont;
		tip = "拼命加载中...";
		createAndShow(cont);
		// The network check runs after showing, so the dialog stays up alongside the toast.
		if (!NetUtil.isConnected(cont)){
			ToastUtil.showToast(cont,"请连接网络", false);
		}

	}


	private static Context activity;

	private static void createAndShow(Context context) {
		// The context must be an Activity, because of the casts; a finishing Activity gets no
		// dialog.
		if (context!=null&&!((Activity)context).isFinishing()){
			// The dialog's context wraps the one it was built with, and comparing the unwrapped
			// context by identity tells whether the held dialog belongs to this caller.
			if (loadingDialog != null && ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != context){
				// A dialog whose Activity is already destroyed has no window left to remove.
				if (loadingDialog.isShowing() && !((Activity) ((ContextWrapper) loadingDialog.getContext()).getBaseContext()).isDestroyed()){
					loadingDialog.dismiss();
				}
				// Dropping the reference makes the check below build a dialog for the new context.
				loadingDialog = null;
				activity = context;
			}
			if (loadingDialog == null){
				createDialog(context);
			}
			if (!loadingDialog.isShowing()&&!((Activity)context).isFinishing()){
				L.e("走到对话框");
				loadingDialog.show();
			}
		}
	}


	public static void  startProgressDialog(Context cont,String s){
		tip = s;
		activity = cont ;
		createAndShow(cont);
	}

	public static void  stopProgressDialog(){
		if (loadingDialog != null){
			loadingDialog.dismiss();
			if (gifDrawable!=null){
				gifDrawable.stop();
			}
			loadingDialog = null;
		}

	}

	@Override
	public void dismiss() {
		// Clears both statics, so onBackPressed and the next start see no dialog and no owner.
		super.dismiss();
		loadingDialog =null;
		activity = null;
		if (gifDrawable!=null){
			gifDrawable.stop();
		}

	}

	@Override
	public void onBackPressed() {
		if (isShowing()){
			// Read into a local before dismissing, because the dismiss override sets activity to
			// null and finish would otherwise have no target.
			Context owner = activity;
			if (owner instanceof  Activity){
				if (loadingDialog!=null){
					loadingDialog.dismiss();
					loadingDialog =null;
				}
				((Activity)owner).finish();

			}else {
				super.onBackPressed();
			}
		}else {
			super.onBackPressed();
		}

	}
}
