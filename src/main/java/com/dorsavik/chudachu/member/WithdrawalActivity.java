/*
 * Runs the withdrawal screen: it shows the withdrawable amount passed in by the launching Intent,
 * and lets the user clear the input or fill it with that full amount. On confirm it starts a
 * loading dialog and sends the typed amount as request 2041 through GetJsonUtils, with mHandler as
 * the reply target. The handler parses the reply into a Base3Bean, shows its message in a
 * one-button dialog and stops the loading dialog.
 */
package com.dorsavik.chudachu.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.Base3Bean;
import com.dorsavik.chudachu.ui.Comfirm2Dialog;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;
import com.dorsavik.chudachu.wiget.NewLoadingDialog;

public class WithdrawalActivity extends BaseActivity {


    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.edt_input_money)
    EditText edtInputMoney;
    @BindView(R.id.tv_with_all)
    TextView tvWithAll;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;

    /**
     * Full withdrawable amount read from the "money" Intent extra; it is displayed in tvAllMoney
     * and copied into the input by tv_with_all, and it is null when the extra is absent.
     */
    private String money;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Binding must follow setContentView because ButterKnife looks the @BindView ids up in the
        // inflated layout, and initView relies on those bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvCenter.setText("提现");
        money = getIntent().getStringExtra("money");
        tvAllMoney.setText(money);
    }

    /**
     * A no-argument Handler uses the Looper of the thread that builds the activity, so replies
     * posted to it are handled there and may touch views; what 2041 matches the request code sent
     * from ll_confirm.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2041://提现数据接口
                    if (msg.obj.toString() != null) {
                        Log.i("TAG", "handleMessage: " +msg.obj.toString());
                        // gson is not declared here, so it comes from BaseActivity; the reply text
                        // is mapped onto Base3Bean before its code and message are read.
                        Base3Bean bean = gson.fromJson(msg.obj.toString(), Base3Bean.class);
                        // Code 200 and any other code take the same visible path: the server's
                        // message is shown either way.
                        if (bean.getCode() == 200) {
                            ShowDialog(bean.getMessage());
                        } else {
                            ShowDialog(bean.getMessage());
                        }
                        // This stops the loading dialog started by the confirm tap, and it runs
                        // only once a reply reaches this case.
                        NewLoadingDialog.stopProgressDialog();
                    }
                    break;
            }
        }
    };
    /**
     * Wraps the message in a Comfirm2Dialog whose confirm button only dismisses it, so the user
     * stays on this screen after a success or a failure.
     */
    private void ShowDialog(String message) {
        Comfirm2Dialog comfirmDialog = new Comfirm2Dialog(context, message);
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comfirmDialog.dismiss();
            }
        });
        comfirmDialog.show();
    }

    @OnClick({R.id.iv_Back, R.id.tv_with_all, R.id.ll_confirm,R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                edtInputMoney.setText("");
                break;
            case R.id.iv_Back:
                finish();
                break;
            case R.id.tv_with_all:
                edtInputMoney.setText(money);
                break;
            // The input text goes out unchanged under the "cash" key, wrapped by getParamsEncrypt,
            // and the result comes back asynchronously to mHandler as message 2041.
            case R.id.ll_confirm:
                NewLoadingDialog.startProgressDialog(context);
                RequestParam param = new RequestParam();
                param.putParam("cash", edtInputMoney.getText().toString());
                GetJsonUtils.getJsonString(context, 2041, param.getParamsEncrypt(), mHandler);
                break;
        }
    }
}
