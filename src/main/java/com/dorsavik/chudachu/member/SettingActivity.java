/*
 * Runs the settings screen: a switch that stores whether pictures are shown, a cache-size label
 * with a clear action, rows that open other screens, a share menu and a logout flow. Clicks on the
 * listed rows go through onViewClicked(View). That method either chooses an Intent to start at the
 * end or acts in place, and the top back arrow has its own handler. Shared state lives in SPM
 * preferences under "ishow" and "token", and in an ACache that onCreate creates and logout writes
 * to.
 */
package com.dorsavik.chudachu.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.shopping.ManageActivity;
import com.dorsavik.chudachu.ui.ComfirmDialog;
import com.dorsavik.chudachu.ui.SelectDialog;
import com.dorsavik.chudachu.ui.ShareDialog;
import com.dorsavik.chudachu.utils.ACache;
import com.dorsavik.chudachu.utils.ImageCatchUtil;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.SPM;
import com.suke.widget.SwitchButton;

import java.util.Set;

import org.xutils.view.annotation.ContentView;

/**
 * onCreate never calls setContentView, so the views that ButterKnife.bind looks up must already be
 * in place by the time bind runs.
 */
@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_Back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.swichbutton_show_picture)
    SwitchButton swichbuttonShowPicture;
    @BindView(R.id.tv_Center)
    TextView tvCenter;
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.relat_our)
    RelativeLayout relatOur;
    @BindView(R.id.relat_recommend_friends)
    RelativeLayout relatRecommendFriends;
    @BindView(R.id.relat_message_setting)
    RelativeLayout relatMessageSetting;
    @BindView(R.id.relat_clear)
    RelativeLayout relatClear;
    @BindView(R.id.relat_user_bangding)
    RelativeLayout relatUserBangding;
    @BindView(R.id.relat_change_pswd)
    RelativeLayout relatChangePswd;
    @BindView(R.id.relat_haoping)
    RelativeLayout relatHaoping;
    @BindView(R.id.set_logout_module)
    Button setLogoutModule;

    /**
     * Created in onCreate and used only by the logout callback, so it is set before any click can
     * reach it.
     */
    private ACache acache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        acache = ACache.get(this.context);
        initView();
    }

    private void initView() {
        tvCenter.setText("设置");
        // With no saved value the default is true, so pictures are shown on first use.
        boolean isshow = SPM.getInstance().getBoolean("ishow", true);
        // setChecked runs before the listener is attached, so loading the saved state does not
        // write it straight back.
        swichbuttonShowPicture.setChecked(isshow);

        // The size label is computed once here and refreshed only by the clear action below.
        tvCatch.setText(ImageCatchUtil.getInstance().getCacheSize(context));
        swichbuttonShowPicture.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Reads the switch's current state. Each branch passes that state to a new
                // MyBitmapUtils and commits it under "ishow", so initView restores it on the next
                // visit.
                if (swichbuttonShowPicture.isChecked()) {
                    MyBitmapUtils myBitmapUtils = new MyBitmapUtils();
                    myBitmapUtils.setIsShow(true);
                    SPM.getInstance().put("ishow", true).commit();
                } else {
                    MyBitmapUtils myBitmapUtils = new MyBitmapUtils();
                    myBitmapUtils.setIsShow(false);
                    SPM.getInstance().put("ishow", false).commit();
                }
            }
        });
    }

    @OnClick({R.id.relat_user_bangding, R.id.relat_change_pswd, R.id.relat_recommend_friends, R.id.relat_clear,
            R.id.relat_haoping, R.id.set_logout_module, R.id.relat_our, R.id.setting_back, R.id.relat_message_setting})
    public void onViewClicked(View view) {
        // intent stays null for the cases handled in place (share, clear, rate, back and logout),
        // and the check at the end skips startActivity for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.relat_user_bangding:
                intent = new Intent(this, AccountBindActivity.class);
                break;
            case R.id.relat_message_setting:
                intent = new Intent(this, MessageSettingActivity.class);
                break;
            case R.id.relat_our:
                intent = new Intent(this, AboutOurActivity.class);
                break;

            //分享给好友
            case R.id.relat_recommend_friends:
                // Picking an item in this menu only shows a toast with the item's title; no share
                // is started.
                new ShareDialog(context).title("分享到").orientation(0)
                        .inflateMenu(R.menu.menu_share, new ShareDialog.OnItemClickListener() {
                            @Override
                            public void click(ShareDialog.Item item) {
                                Toast.makeText(SettingActivity.this.context, getString(R.string.share_title) + item.getTitle(), Toast.LENGTH_SHORT).show();
                            }
                        }).show();
                break;

            //清除缓存
            case R.id.relat_clear:
                selectClearDialog();
                break;

            //账户管理
            case R.id.relat_change_pswd:
                intent = new Intent(context, ManageActivity.class);
                break;

            //好评
            case R.id.relat_haoping:
                // This row has no action; intent stays null, so the click does nothing.
                break;

            //返回
            case R.id.setting_back:
                finish();
                break;

            case R.id.set_logout_module:
                ComfirmDialog comfirmDialog = new ComfirmDialog(context, "您确定要退出登录吗?");
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The saved token is overwritten and committed before the push alias is
                        // cleared.
                        SPM.getInstance().put("token", "").commit();
                        // The push library reports the alias change through this callback. Only
                        // result code 0 blanks the advertising and issign cache entries, each
                        // stored with a 3600-second lifetime.
                        JPushInterface.setAliasAndTags(app.getContext(), "", null, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                switch (i) {
                                    case 0:
                                        acache.put("advertising", "", 3600);
                                        acache.put("issign", "", 3600);
                                        finish();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        // finish runs at once, without waiting for the callback, so the screen
                        // closes whatever result the alias call reports.
                        finish();
                    }
                });
                comfirmDialog.show();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void selectClearDialog() {
        new SelectDialog(context)
                .builder()
                .setCancelable(true)
                .setTitle("你真的要清除缓存吗？")
                .setCanceledOnTouchOutside(true)
                .addSelectItem("清理",
                        SelectDialog.SelectItemColor.Blue,
                        new SelectDialog.OnSelectItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                ImageCatchUtil.getInstance().clearImageAllCache(context);
                                // The label is set to a fixed zero value rather than measured
                                // again with getCacheSize.
                                tvCatch.setText("0.00KB");
                            }
                        }).show();
    }

    /**
     * iv_Back is not in the id list above, so this separate handler closes the screen.
     */
    @OnClick(R.id.iv_Back)
    public void onViewClicked() {
        finish();
    }
}
