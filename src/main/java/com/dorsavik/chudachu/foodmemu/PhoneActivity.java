/*
 * Full-screen pager over the shared list app.data, opened at the intent extra "currentPosition"
 * (default 0). A label shows position+1 over the list size, and the back icon closes the screen.
 * If app.data is null, the pager gets no adapter and the label is never set.
 */
package com.dorsavik.chudachu.foodmemu;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.foodmemu.adapter.PhoneAdapter;

public class PhoneActivity extends BaseActivity {


    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;

    @BindView(R.id.vp_card)
    ViewPager vpPager;

    int currentPosition ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // Must follow setContentView, since binding looks up required views in the inflated layout
        // and throws if they are absent.
        ButterKnife.bind(this);
        currentPosition = getIntent().getIntExtra("currentPosition",0);
        if(app.data!=null){
            initView();
        }
    }

    private void initView() {
        PhoneAdapter phoneAdapter = new PhoneAdapter(this,app.data);
        vpPager.setAdapter(phoneAdapter);
        //在 ViewPager 中定义了 OnPageChangeListener 监听器，使用它可以监听页面切换的动作
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 配合 viewPage 切换，设定当页
            @Override
            public void onPageSelected(int position) {
                tvCenter.setText((position+1)+"/"+app.data.size());

            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vpPager.setCurrentItem(currentPosition);
        // Set directly because setCurrentItem to the page already shown, such as 0 on a fresh
        // pager, fires no onPageSelected; with currentPosition 2 and five items, this shows "3/5".
        tvCenter.setText((currentPosition+1)+"/"+app.data.size());
    }

    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
