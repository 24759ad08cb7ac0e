/*
 * Shows a form with no title, with name, phone and address fields. When its button is pressed, the
 * three trimmed entries go to the onClickListenr registered through setOnClickLister. The dialog
 * stays open after the press, and closing it is left to the listener or a touch outside.
 */
package com.dorsavik.chudachu.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.dorsavik.chudachu.R;

public class ExchangeDialog extends Dialog {

	public ExchangeDialog(Context context) {
		super(context, R.style.comfirm_dialog);
		initView(context);
	}

	private void initView(Context context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setWindowAnimations(R.style.anim_scale_from_center);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_exchange);
		final EditText dialog_exchange_address = (EditText) findViewById(R.id.dialog_exchange_address);
		final EditText dialog_exchange_name = (EditText) findViewById(R.id.dialog_exchange_name);
		final EditText dialog_exchange_phone = (EditText) findViewById(R.id.dialog_exchange_phone);
		Button dialog_exchange_btn = (Button) findViewById(R.id.dialog_exchange_btn);
		dialog_exchange_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values are read only when the button is pressed and are trimmed, so a field
				// holding only spaces arrives as an empty string.
				String name = dialog_exchange_name.getText().toString().trim();
				String phone = dialog_exchange_phone.getText().toString()
						.trim();
				String address = dialog_exchange_address.getText().toString()
						.trim();
				// The listener has to be registered before the button is pressed.
				onClickListenr.clickLitenr(name, phone, address);
			}
		});
	}

	public void setOnClickLister(onClickListenr onClickListenr) {
		this.onClickListenr = onClickListenr;
	}

	/**
	 * Receiver of the form values. It is set only through setOnClickLister.
	 */
	onClickListenr onClickListenr;

	public interface onClickListenr {
		void clickLitenr(String name, String phone, String address);
	}
}
