/*
 * Shows the official notices list under a fixed title, fetched once in onCreate with type 1, page
 * 1 and size 10. initData sends the encrypted parameters through GetJsonUtils with mHandler, and
 * the handler's 1062 case logs the raw reply, parses it and passes its data list to bindData.
 * There is no paging or refresh here; page and size are only read.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.adapter.MsgOfficialAdapter;
import com.dorsavik.chudachu.member.bean.OfficeMessageBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_msg_official)
public class MsgOfficialActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.msg_official_recyclerView)
    RecyclerView msgOfficialRecyclerView;
    /**
     * Created by the first bindData call with that response's own list. Later calls only notify it
     * and pass no new list.
     */
    private MsgOfficialAdapter msgOfficialAdapter;

    /**
     * The switch has no default case, so any message other than 1062 is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // official message list loaded
                case 1062:
                    // Logs the raw reply under the tag TAG before it is parsed.
                    Log.i("TAG", "handleMessage: "+msg.obj.toString());
                    if (msg.obj.toString() != null) {
                        OfficeMessageBean bean=gson.fromJson(msg.obj.toString(),OfficeMessageBean.class);
                        bindData(bean.getData());
                    }
                    break;
            }
        }
    };
    int page=1, size=10;

    /**
     * On the first call it sets a vertical LinearLayoutManager and then attaches a new adapter
     * built on data with the item_sys_message layout.
     */
    private void bindData(List<OfficeMessageBean.DataBean> data) {
        if (msgOfficialAdapter==null) {
            LinearLayoutManager layoutManager=new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            msgOfficialRecyclerView.setLayoutManager(layoutManager);
            msgOfficialAdapter=new MsgOfficialAdapter(context,data,R.layout.item_sys_message);
            msgOfficialRecyclerView.setAdapter(msgOfficialAdapter);
        }else {
            msgOfficialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvCenter.setText("官方通知");
        initData();
    }

    /**
     * No loading dialog is started here, so the handler has none to stop.
     */
    private void initData() {
        RequestParam param=new RequestParam();
        param.putParam("type",1);
        param.putParam("page",page);
        param.putParam("size",size);
        GetJsonUtils.getJsonString(context, 1062,param.getParamsEncrypt(), mHandler);
    }

    @OnClick(R.id.iv_Back)
    public void onClick() {
        finish();
    }
}
