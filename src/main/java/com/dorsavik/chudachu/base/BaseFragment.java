/*
 * Base for fragments, giving subclasses context, gson, sp and a shared baseBean slot. context and
 * sp stay null until onAttach.
 */
package com.dorsavik.chudachu.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorsavik.chudachu.utils.Constant;
import com.dorsavik.chudachu.utils.SPM;
import com.google.gson.Gson;

/**
 * 所有 Fragment 的基类
 */
public class BaseFragment extends Fragment {

    protected Activity context;
    protected Gson gson = new Gson();
    protected SharedPreferences sp;
    protected BaseBean baseBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        sp = context.getSharedPreferences(Constant.SP_TAG, Context.MODE_PRIVATE);
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the token through SPM, as BaseActivity does, not through sp.
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(SPM.getInstance().getString("token", ""));
    }

    /** 最近一次解析的 baseBean 是否为成功的返回 */
    protected boolean requestIsSuccess() {
        // baseBean is set only by subclasses; null or any code other than 200 counts as failure.
        return baseBean != null && baseBean.getCode() == 200;
    }
}
