/*
 * Full-height popup that shows the pop_integral layout over a translucent dark background. It
 * closes when the user lifts a finger above the pop_inte panel or touches outside the window.
 */
package com.dorsavik.chudachu.shopping.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dorsavik.chudachu.R;

public class Confirm_popwindow extends PopupWindow {

      public  View view;
    private PopupWindow popupWindow;
      public  Confirm_popwindow(final Context context){
       //加载布局
        view = LayoutInflater.from(context).inflate(R.layout.pop_integral, null);
        //提供一个外部触摸可以让窗口消失
        setOutsideTouchable(true);
        //点击内容区域上方时关闭窗口
        view.setOnTouchListener (new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 处理点击事件
                int height = view.findViewById(R.id.pop_inte).getTop();

                // The y value and the panel's getTop() are both measured in the root view's
                // coordinates, so a release with y above that top dismisses the popup.
                float yy = event.getY();
                if(event.getAction ()== MotionEvent.ACTION_UP){
                    if (yy < height) {

                        dismiss();
                    }

                }
                // Returning true consumes each touch that reaches this root listener, whether or
                // not it dismisses.
                return true;
            }});
          //设置显示的View布局 菜单
          setContentView(view);
          //设置窗口的高 和宽度
          setHeight (-1);
          // -2 is WRAP_CONTENT, paired with the MATCH_PARENT (-1) height set just above.
          setWidth (-2);
          //设置popupwindow窗口获取焦点
          setFocusable (true);
          //实例化一个ColorDrawable半透明黑色颜色
          ColorDrawable dw = new ColorDrawable(0xb0000000);
          //设置SelectPicPopupWindow弹出透明背景
          //需要设置设置背景颜色才能生效
          setBackgroundDrawable(dw);
          //设置动画效果
          setAnimationStyle(R.style.popWindow_anim_style);

      }

}
