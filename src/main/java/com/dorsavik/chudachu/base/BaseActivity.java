/*
 * Sets up members that every activity uses once super.onCreate returns: context, gson, the sp
 * preferences and xUtils view injection.
 */
package com.dorsavik.chudachu.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dorsavik.chudachu.utils.Constant;
import com.dorsavik.chudachu.utils.SPM;
import com.google.gson.Gson;

import org.xutils.x;

/**
 * 所有 Activity 的基类：注入 xUtils 的 @ContentView 布局，并提供 context、gson、sp 等公共成员
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Activity context;
    protected Gson gson = new Gson();
    protected SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sp = getSharedPreferences(Constant.SP_TAG, Context.MODE_PRIVATE);
        x.view().inject(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** 登录后保存 token，退出登录时清空 token */
    public boolean isLogined() {
        // Reads the token through SPM, not the sp field; an empty or absent token means logged
        // out.
        return !TextUtils.isEmpty(SPM.getInstance().getString("token", ""));
    }

    /**
     * An empty default, so subclasses can register themselves as click listeners and override only
     * what they handle.
     */
    @Override
    public void onClick(View v) {
    }

    /** 让嵌在 ScrollView 里的 ListView 显示全部条目 */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) measures each row without constraints. Three 100 px rows with a 2 px
            // divider give 100*3 + 2*2 = 304. Math.max keeps an empty adapter at 0 rather than
            // minus one divider. getLayoutParams must be non-null, so the list must already be in
            // a layout.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
