/*
 * Shows four message entries with unread counts and opens the matching list screen for each. The
 * count request sits in onResume, which runs after onCreate has looked up the four count views, so
 * the handler always has views to write to. mHandler parses the reply and passes each count
 * through showCount, which sets both the text and the visibility.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.member.bean.MessageBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;

/**
 * 消息中心：官方消息、评论、赞和收藏、新粉丝四个入口，各带未读数（1062，空请求体）。
 * 回到本页时重新读取未读数。
 */
public class MessageActivity extends BaseActivity {

    private TextView tvOfficialCount;
    private TextView tvCommentCount;
    private TextView tvCollectCount;
    private TextView tvFansCount;

    /**
     * This Handler is bound to the main thread's looper, so it may write to the TextViews
     * directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1062:
                    MessageBean bean = gson.fromJson(msg.obj.toString(), MessageBean.class);
                    // With no data in the reply, the previous counts stay on screen unchanged.
                    if (bean.getData() != null) {
                        showCount(tvOfficialCount, bean.getData().getOfficial_count());
                        showCount(tvCommentCount, bean.getData().getComment_count());
                        // The collect row shows like_and_collect and the fans row shows
                        // focus_count; the view names and field names differ, so keep this mapping
                        // when editing either.
                        showCount(tvCollectCount, bean.getData().getLike_and_collect());
                        showCount(tvFansCount, bean.getData().getFocus_count());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_Center)).setText("我的消息");
        tvOfficialCount = (TextView) findViewById(R.id.tv_official_count);
        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        tvCollectCount = (TextView) findViewById(R.id.tv_collect_count);
        tvFansCount = (TextView) findViewById(R.id.tv_fans_count);
        findViewById(R.id.iv_Back).setOnClickListener(this);
        findViewById(R.id.rl_msg_official).setOnClickListener(this);
        findViewById(R.id.rl_msg_inform).setOnClickListener(this);
        findViewById(R.id.rl_msg_collect).setOnClickListener(this);
        findViewById(R.id.rl_msg_fans).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty string is passed as the body, so this request sends no parameters.
        GetJsonUtils.getJsonString(context, 1062, "", mHandler);
    }

    /**
     * Sets the number first, then hides the badge when count is not positive: 0 or a negative
     * value gives GONE, and 5 gives a visible "5".
     */
    private void showCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.rl_msg_official:
                // Each row opens its own list screen with no extras; coming back runs onResume and
                // a new count request.
                startActivity(new Intent(context, MsgOfficialActivity.class));
                break;
            case R.id.rl_msg_inform:
                startActivity(new Intent(context, MsgInformActivity.class));
                break;
            case R.id.rl_msg_collect:
                startActivity(new Intent(context, MsgCollectActivity.class));
                break;
            case R.id.rl_msg_fans:
                startActivity(new Intent(context, MsgNewFansActivity.class));
                break;
        }
    }
}
