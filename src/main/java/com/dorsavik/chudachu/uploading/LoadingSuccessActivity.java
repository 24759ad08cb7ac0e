/*
 * Shows a list of four unselected LoadingSuccussBean rows; tapping a row flips its selection flag,
 * refreshes the list and toasts the row's position. The close control finishes the screen and the
 * all_guanzhu_tv control only shows a toast.
 */
package com.dorsavik.chudachu.uploading;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.ui.ListViewInScroll;
import com.dorsavik.chudachu.uploading.adapter.LoadingSuccessAdapter;
import com.dorsavik.chudachu.uploading.bean.LoadingSuccussBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

//上传成功界面
@ContentView(R.layout.activity_loading_success)
public class LoadingSuccessActivity extends BaseActivity {

    @BindView(R.id.finish_x_img)
    LinearLayout finishXImg;
    @BindView(R.id.succuss_listview)
    ListViewInScroll succussListview;
    @BindView(R.id.all_guanzhu_tv)
    TextView allGuanzhuTv;
    private LoadingSuccessAdapter loadingSuccessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initList();
    }
    /**
     * Row state passed to the adapter; the click callback flips flags in these objects and then
     * calls notifyDataSetChanged.
     */
    List<LoadingSuccussBean> datas=new ArrayList<>();
    //初始化列表
    private void initList() {
        // Creates four rows whose only set field is the selection flag, false.
        for (int i=0;i<4;i++){
            LoadingSuccussBean one=new LoadingSuccussBean();
            one.setSelecter(false);
            datas.add(one);
        }
        loadingSuccessAdapter = new LoadingSuccessAdapter(context, datas, R.layout.item_loading_success);
        succussListview.setAdapter(loadingSuccessAdapter);
        // The adapter reports a tapped row through its CallBack with the row's position.
        loadingSuccessAdapter.setOnItemClick(new LoadingSuccessAdapter.CallBack() {
            @Override
            public void onItemClick(int position) {

                // Only the row at position is flipped, true to false or false to true; the others
                // keep their state, so several rows can be selected at once.
                for (int i=0;i<datas.size();i++){
                    if (i==position){
                        if (datas.get(i).isSelecter()){
                            datas.get(i).setSelecter(false);
                        }else {
                            datas.get(i).setSelecter(true);
                        }
                        loadingSuccessAdapter.notifyDataSetChanged();;
                    }
                }
                // The empty-string concatenation turns the int into text, e.g. position 2 toasts
                // "2".
                showToast(""+position);
            }
        });
    }

    @OnClick({R.id.finish_x_img, R.id.all_guanzhu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_x_img:
                finish();
                break;
            case R.id.all_guanzhu_tv:
                showToast("关注");
                break;
        }
    }
}
