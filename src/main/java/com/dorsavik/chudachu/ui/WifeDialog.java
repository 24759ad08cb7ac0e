/*
 * Shows a titleless confirm dialog from its own layout, with a plain-text message and cancel and
 * confirm buttons. Constructors pass size and texts to init, which sets up the window, inflates
 * the views and fills them; show later sets the window to the stored dp size. Cancel dismisses
 * unless setCancleClick replaces it, and confirm has no action until setComfirmClick; both setters
 * dismiss before calling back.
 */
package com.dorsavik.chudachu.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.DensityUtils;

public class WifeDialog extends Dialog{
	private TextView text,cancel,comfirm;
	private Context context;
	/**
	 * Values in dp; show() converts them and treats a height of 0 as wrap content.
	 */
	private int mWidth,mHight;
	public WifeDialog(Context context,int width,int hight,String text) {
		super(context,R.style.comfirm_dialog);
		init(context, width, hight, text, null,null);
	}
	public WifeDialog(Context context,int width,int hight,String text,String comfirm,String cancel) {
		super(context,R.style.comfirm_dialog);
		init(context, width, hight, text, comfirm,cancel);
	}
	public WifeDialog(Context context,String text,String comfirm,String cancel) {
		super(context,R.style.comfirm_dialog);
		init(context, 278, 0, text, comfirm,cancel);
	}
	public WifeDialog(Context context,String text) {
		super(context,R.style.comfirm_dialog);
		// Falls back to 278 dp wide with a content-sized height.
		init(context, 278, 0,text, null,null);
	}
	
	private void init(Context context,int width,int hight,String text,String comfirmText,String cancelText){
		// Must precede setContentView; requesting a feature after content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏掉对话框的标题栏
		getWindow().setWindowAnimations(R.style.anim_scale_from_center);
		this.context=context;
		mWidth=width;
		mHight=hight;
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_wife);
		this.text=(TextView) findViewById(R.id.text);
		cancel = (TextView) findViewById(R.id.cancel);
		comfirm = (TextView) findViewById(R.id.comfirm);
		setText(text, comfirmText, cancelText);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	public void setCancleClick(final View.OnClickListener listener) {
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				// The dialog closes first, then the caller runs with the cancel view as argument.
				listener.onClick(cancel);
			}
		});
	}
	
	public void setComfirmClick(final View.OnClickListener listener) {
		comfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.onClick(comfirm);
			}
		});
	}
	
	/**
	 * Plain text, not HTML; null or empty strings leave the existing labels untouched.
	 */
	public void setText(String text,String comfirmText,String cancelText) {
		if(!TextUtils.isEmpty(text)){
			this.text.setText(text);
		}
		if(!TextUtils.isEmpty(comfirmText)){
			this.comfirm.setText(comfirmText);
		}
		if(!TextUtils.isEmpty(cancelText)){
			this.cancel.setText(cancelText);
		}
		
	}
	
	@Override
	public void show() {
		// Attributes are read and rewritten only after super.show(), so this size replaces the
		// style's on each show.
		super.show();
		WindowManager.LayoutParams lp =getWindow().getAttributes();
		lp.width = DensityUtils.dp2px(context, mWidth);//定义对话框的宽 
		if(mHight==0){
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//定义对话框的高度 
		}else{
			lp.height = DensityUtils.dp2px(context, mHight);//定义对话框的高度   
		}
		getWindow().setAttributes(lp);
	}
}
