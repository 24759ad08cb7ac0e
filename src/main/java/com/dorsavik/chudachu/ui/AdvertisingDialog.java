/*
 * Dialog that shows an advertising image and closes when either the image or its close view is
 * tapped. The image can fade in and out on alternate calls to changeAlpha. The constructor sets up
 * the window and views through initView, and show() resizes the window to a fixed 300 dp width.
 */
package com.dorsavik.chudachu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.utils.DensityUtils;

public class AdvertisingDialog extends Dialog {
    private ImageView adv_img;
    private View adv_img_finish;
    Context context;

    /**
     * True when the next changeAlpha call should fade the image in; initView sets it to true, so
     * the first call fades from 0 to 1.
     */
    private boolean isAlphaZero = false;

    public AdvertisingDialog(Activity context) {
        super(context, R.style.advertising_dialog);
        initView(context);
    }

    private void initView(final Activity context) {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置动画
        getWindow().setWindowAnimations(R.style.anim_alpha);
        this.context = context;
        setContentView(R.layout.dialog_advertising);

        adv_img = (ImageView) findViewById(R.id.adv_img);
        adv_img_finish = findViewById(R.id.adv_img_finish);
        isAlphaZero = true;

        adv_img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });


        adv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });


    }

    /*
    * 图片渐变动画
    * */
    public  void changeAlpha(){
        // Alternates direction on each call: the first call fades in over 1000 ms and fillAfter
        // keeps the final opacity, the second fades out, the third fades in again.
        if (isAlphaZero) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            adv_img.startAnimation(alphaAnimation);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setDuration(1000);
            isAlphaZero = false;
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            adv_img.startAnimation(alphaAnimation);
            isAlphaZero = true;
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setDuration(1000);

        }
    }

    @Override
    public void show() {
        super.show();
        //设置宽度
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width is 300 dp converted to pixels for this screen. It is set after super.show(),
        // once the dialog's window has been shown.
        lp.width = DensityUtils.dp2px(context, 300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);


    }
}
