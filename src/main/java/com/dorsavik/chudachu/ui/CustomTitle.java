/*
 * Provides a title-bar layout that inflates ui_customtitle into itself and exposes its child views
 * as public fields, so host screens show, hide and fill them directly. Only the constructor that
 * takes an AttributeSet exists, so the bar is meant to be created from an XML layout.
 */
package com.dorsavik.chudachu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;

public class CustomTitle extends RelativeLayout {
    public EditText search_edit;
    public ImageView img_search;
    public TextView tv_left;
    public RelativeLayout search_layout;
    public TextView tv_center;
    public ImageView ivBack, message;
    public TextView img_find;
    public LinearLayout llMenuSearch;

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this layout. So view is this
        // RelativeLayout, and the lookups below search its new children.
        View view = View.inflate(context, R.layout.ui_customtitle, this);
        search_edit = (EditText) view.findViewById(R.id.search_edittext);
        img_search = (ImageView) view.findViewById(R.id.img_search);
        tv_left = (TextView) view.findViewById(R.id.tv_left);
        search_layout = (RelativeLayout) view.findViewById(R.id.search_layout);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        message = (ImageView) view.findViewById(R.id.cus_message);
        img_find = (TextView) view.findViewById(R.id.img_find);
        llMenuSearch = (LinearLayout) view.findViewById(R.id.ll_menu_search);
    }

    /**
     * Makes the back icon and the centre title visible and sets the title. It does not touch the
     * search views, so their visibility stays as the layout or the caller left it.
     */
    public void tvCeter(String ceter) {
        ivBack.setVisibility(View.VISIBLE);
        tv_center.setVisibility(View.VISIBLE);
        tv_center.setText(ceter);
    }
}
