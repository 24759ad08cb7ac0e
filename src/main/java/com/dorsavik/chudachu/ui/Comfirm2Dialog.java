/*
 * Shows a centred confirmation box with no title, with one confirm button: init hides the cancel
 * button of the shared layout, and touches outside do not close the box. All four constructors
 * call init, which builds the window and views during construction. So setText and setComfirmClick
 * can be called before show, which then applies the size.
 */
package com.dorsavik.chudachu.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.DensityUtils;

public class Comfirm2Dialog extends Dialog {
	
	private Context context;
	private int mWidth;
	private int mHight;
	private TextView text;
	private TextView cancel;
	private TextView comfirm;

	public Comfirm2Dialog(Context context, int mWidth, int mHight,
			String text) {
		super(context, R.style.comfirm_dialog);
		init(context, mWidth, mHight, text, null, null);
	}
	
	public Comfirm2Dialog(Context context, int mWidth, int mHight,
			String text, String tip1, String tip2) {
		super(context, R.style.comfirm_dialog);
		init(context, mWidth, mHight, text, tip1, tip2);
	}

	public Comfirm2Dialog(Context context, String text, String tip1,
			String tip2) {
		super(context, R.style.comfirm_dialog);
		// With no sizes given, the width defaults to 278 and the height to 0, which show turns
		// into wrap-content.
		init(context, 278, 0, text, tip1, tip2);
	}

	public Comfirm2Dialog(Context context, String text) {
		super(context, R.style.comfirm_dialog);
		init(context, 278, 0, text, null, null);
	}

	private void init(Context context, int mWidth, int mHight, String text,
			String tip1, String tip2) {
		// The title feature is requested before setContentView, the order the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setWindowAnimations(R.style.anim_scale_from_center);
		this.context = context;
		this.mWidth = mWidth;
		this.mHight = mHight;
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_new_comfirm);
		this.text = (TextView) findViewById(R.id.text);
		cancel = (TextView) findViewById(R.id.cancel);
		comfirm = (TextView) findViewById(R.id.comfirm);
		
		// 只显示一个按钮，把no那个按钮隐藏
		cancel.setVisibility(View.GONE);
		
		setText(text, tip1, tip2);
		// Plain dismiss for the cancel view. The view is GONE, so it only takes effect if the view
		// is made visible again.
		cancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				dismiss();
			}
			
		});
	}
	
	/**
	 * Dismisses first and then calls the caller's listener with the confirm view. Until this is
	 * called, the confirm button does nothing.
	 */
	public void setComfirmClick(final View.OnClickListener listener){
		comfirm.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				dismiss();
				listener.onClick(comfirm);
			}
			
		});
	}
	
	/**
	 * A null or empty argument leaves that view's current text unchanged. The message is parsed as
	 * HTML, so tags such as <b> show as formatting.
	 */
	public void setText(String text, String tip1, String tip2){
		if(!TextUtils.isEmpty(text)){
			this.text.setText(Html.fromHtml(text));
		}
		if(!TextUtils.isEmpty(tip1)){
			comfirm.setText(tip1);
		}
		if(!TextUtils.isEmpty(tip2)){
			cancel.setText(tip2);
		}
	}
	
	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Applied after super.show so the window attributes exist. For example, mWidth 278 goes
		// through dp2px, an mHight of 0 means wrap-content, and any other height is converted the
		// same way.
		params.width = DensityUtils.dp2px(context, mWidth);
		if(mHight == 0){
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}else{
			params.height = DensityUtils.dp2px(context, mHight);
		}
		getWindow().setAttributes(params);
	}

}
