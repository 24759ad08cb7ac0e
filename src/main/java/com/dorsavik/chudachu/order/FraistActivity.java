/*
 * Shows a screen with a fixed title, a back icon that closes it, and a vertical list of items
 * taken from ConfirmActivity.data.
 */
package com.dorsavik.chudachu.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.order.adapter.ConfirmOrderAdapter;

public class FraistActivity extends BaseActivity{
    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;

    @BindView(R.id.ry_detail)
    RecyclerView ryDetail;
    ConfirmOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // initview runs after binding because it uses those fields, which are null before then.
        setContentView(R.layout.activity_fraist);
        ButterKnife.bind(this);
        initview();

    }

    private void initview() {
        tvCenter.setText("商品清单");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        ryDetail.setLayoutManager(ms);
        // Items come from the static field ConfirmActivity.data as it stands when this runs, so
        // that field must already hold the list before this screen opens; each row uses
        // item_detail_shop_cart.
        adapter = new ConfirmOrderAdapter(context, ConfirmActivity.data, R.layout.item_detail_shop_cart);
        ryDetail.setAdapter(adapter);
    }
}
