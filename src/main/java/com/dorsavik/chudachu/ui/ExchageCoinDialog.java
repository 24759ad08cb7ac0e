/*
 * Shows a centred coin-exchange confirmation with no title, a message and two buttons, built from
 * dialog_coin_comfirm; touching outside closes it. Every constructor calls init, which creates the
 * views immediately, so callers can set text and handlers before show. show applies the width and
 * height.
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

public class ExchageCoinDialog extends Dialog {

	private Context context;
	private int mWidth;
	private int mHight;
	private TextView text;
	private TextView cancel;
	private TextView comfirm;

	public ExchageCoinDialog(Context context, int mWidth, int mHight,
			String text) {
		super(context, R.style.comfirm_dialog);
		init(context, mWidth, mHight, text, null, null);
	}

	public ExchageCoinDialog(Context context, int mWidth, int mHight,
			String text, String tip1, String tip2) {
		super(context, R.style.comfirm_dialog);
		init(context, mWidth, mHight, text, tip1, tip2);
	}

	public ExchageCoinDialog(Context context, String text, String tip1,
			String tip2) {
		super(context, R.style.comfirm_dialog);
		// Without explicit sizes, the width is 278 and the height 0, which show turns into
		// wrap-content.
		init(context, 278, 0, text, tip1, tip2);
	}

	public ExchageCoinDialog(Context context, String text) {
		super(context, R.style.comfirm_dialog);
		init(context, 278, 0, text, null, null);
	}

	private void init(Context context, int mWidth, int mHight, String text,
					  String tip1, String tip2) {
		// Requested before setContentView, because the window rejects feature requests after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setWindowAnimations(R.style.anim_scale_from_center);
		this.context = context;
		this.mWidth = mWidth;
		this.mHight = mHight;
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_coin_comfirm);
		this.text = (TextView) findViewById(R.id.text);
		cancel = (TextView) findViewById(R.id.cancel);
		comfirm = (TextView) findViewById(R.id.comfirm);
		setText(text, tip1, tip2);
		// Default cancel only dismisses. setCancleClick replaces this handler.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}

		});
	}

	/**
	 * Replaces the default cancel handler. It dismisses and then passes the cancel view to the
	 * caller's listener.
	 */
	public void setCancleClick(final View.OnClickListener listener) {
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				listener.onClick(cancel);
			}

		});
	}

	/**
	 * Until this is called, confirm has no handler. Once set, the handler dismisses before
	 * invoking the caller with the confirm view.
	 */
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
	 * Null or empty values leave the corresponding view's text as it is. The message is parsed as
	 * HTML, so markup such as <br> takes effect.
	 */
	public void setText(String text, String tip1, String tip2) {
		if (!TextUtils.isEmpty(text)) {
			this.text.setText(Html.fromHtml(text));
		}
		if (!TextUtils.isEmpty(tip1)) {
			comfirm.setText(tip1);
		}
		if (!TextUtils.isEmpty(tip2)) {
			cancel.setText(tip2);
		}
	}

	@Override
	public void show() {
		// Runs after super.show so the window exists. For example, a width of 278 goes through
		// dp2px, a height of 0 becomes wrap-content, and any other height is converted the same
		// way.
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = DensityUtils.dp2px(context, mWidth);
		if (mHight == 0) {
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		} else {
			params.height = DensityUtils.dp2px(context, mHight);
		}
		getWindow().setAttributes(params);
	}

}
