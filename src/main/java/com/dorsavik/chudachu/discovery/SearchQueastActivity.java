/*
 * Runs a keyword search over questions and shows the results in a swipe-refresh list that grows
 * page by page. An Enter press in the search box resets the page to 1, empties the shared list
 * mDadas and sends a request tagged 1067. Later end-of-list loads raise the page and send the same
 * request with the stored keyword. Both paths deliver their JSON to one handler, which parses it
 * and appends the page to mDadas, the list given to the adapter. Tapping a row opens the question
 * detail screen with that row's id.
 */
package com.dorsavik.chudachu.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.base.BaseActivity;
import com.dorsavik.chudachu.discovery.adapter.SearchQueastAdapter;
import com.dorsavik.chudachu.discovery.bean.SearchQueastBean;
import com.dorsavik.chudachu.utils.GetJsonUtils;
import com.dorsavik.chudachu.utils.RequestParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen for questions. Pressing Enter with a keyword starts a paged search, and reaching
 * the end of the list loads the next page for the keyword of the last Enter search.
 */
public class SearchQueastActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.img_search)
    ImageView imgSearch;//搜索图标
    @BindView(R.id.search_queast_edittext)
    EditText searchQueastEdittext;//搜索框
    @BindView(R.id.search_queast_item_clear_img)
    ImageView searchQueastItemClearImg;//清除文本框按钮
    @BindView(R.id.search)
    LinearLayout search;//搜索器
    @BindView(R.id.search_queast_back_tv)
    TextView searchQueastBackTv;//返回
    @BindView(R.id.search_queast_recyclerView)
    SwipeRefreshRecyclerView searchQueastRecyclerView;//搜索列表
    private SearchQueastAdapter searchQueastAdapter;
    /**
     * Receives replies for request code 1067 on the thread that built the activity. It stops the
     * load-more indicator and passes the parsed question list to bindData; Enter searches and page
     * loads both reply here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1067:
                    searchQueastRecyclerView.setLoading(false);
                    if (msg.obj.toString() != null) {
                        SearchQueastBean bean = gson.fromJson(msg.obj.toString(), SearchQueastBean.class);
                        bindData(bean.getData().getQuestion_list().getData());
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Appends a page to mDadas rather than replacing it, so pages pile up until the next Enter
     * search clears the list. The adapter and layout manager are created on the first reply only;
     * later replies just notify the existing adapter.
     */
    private void bindData(List<SearchQueastBean.data.question_list.dataBean> data) {
        mDadas.addAll(data);
        if (searchQueastAdapter == null) {
            searchQueastAdapter = new SearchQueastAdapter(context, mDadas, R.layout.item_quesation);
            searchQueastRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            searchQueastRecyclerView.setAdapter(searchQueastAdapter);
        } else {
            searchQueastAdapter.notifyDataSetChanged();
        }
        // The listener reads mDadas at click time, so a position maps to the row now in the shared
        // list, including rows added by later pages.
        searchQueastAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                Intent intent = new Intent(context, QuesationDetailsActivity.class);
                intent.putExtra("ID", mDadas.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Backing list handed to the adapter: cleared by each Enter search and appended by bindData.
     */
    List<SearchQueastBean.data.question_list.dataBean> mDadas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_queast);
        ButterKnife.bind(this);
        // Focuses the search box and sets the window's soft-input mode so the keyboard is shown as
        // soon as the screen opens.
        showSoftInputFromWindow(context, searchQueastEdittext);
        searchQueastRecyclerView.setOnRefreshListener(this);
        searchQueastRecyclerView.setOnListLoadListener(this);
        initView();
    }

    /**
     * Wires the search box: the text watcher toggles the clear button, and the key listener starts
     * a new search.
     */
    private void initView() {
        searchQueastEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only for non-empty trimmed text, so a box holding only
                // spaces keeps it hidden.
                if (!searchQueastEdittext.getText().toString().trim().isEmpty()) {
                    searchQueastItemClearImg.setVisibility(View.VISIBLE);
                } else {
                    searchQueastItemClearImg.setVisibility(View.GONE);
                }
            }
        });
        searchQueastEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter is handled, so one key press sends one
                // request rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(searchQueastEdittext.getText().toString().trim())) {
                        // 新的搜索从第一页开始
                        page = 1;
                        searchKeyword = searchQueastEdittext.getText().toString().trim();
                        // Emptying the list and notifying before the request keeps old results off
                        // screen and stops the new first page from being appended after them.
                        mDadas.clear();
                        if (searchQueastAdapter != null) {
                            searchQueastAdapter.notifyDataSetChanged();
                        }
                        RequestParam param = new RequestParam();
                        param.putParam("keywords", searchQueastEdittext.getText().toString().trim());
                        param.putParam("size", size);
                        param.putParam("page", page);
                        // With page 1 and size 10 this asks for the first ten matches; the reply
                        // arrives in mHandler.
                        GetJsonUtils.getJsonString(context, 1067, param.getParamsEncrypt(), mHandler);
                        closeKeybord(searchQueastEdittext, context);
                    } else {
                        Toast.makeText(context, "请输入需要搜索的关键字", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });
    }

    @OnClick({R.id.search_queast_item_clear_img, R.id.search_queast_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_queast_item_clear_img://清空按钮
                searchQueastEdittext.setText("");
                break;
            case R.id.search_queast_back_tv://返回
                finish();
                break;
        }
    }

    /**
     * Hides the soft keyboard attached to the given field's window; it needs only a context and
     * the field.
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Makes the field focusable in touch mode, focuses it and sets the window's soft-input mode so
     * the keyboard is shown.
     */
    public static void showSoftInputFromWindow(Activity mContext, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only turns the spinner off; it sends no request and leaves the loaded
        // results as they are.
        searchQueastRecyclerView.setRefreshing(false);
    }

    /**
     * Page number of the next request: starts at 1, is reset by each Enter search and is raised by
     * onListLoad. size is the page length sent with every request.
     */
    int page = 1;
    int size = 10;
    // Keyword of the last Enter search, used when loading further pages.
    String searchKeyword = "";

    @Override
    public void onListLoad() {
        // Moves to the next page. The keyword is the one kept from the last Enter search rather
        // than read from the box again.
        page++;
        RequestParam param = new RequestParam();
        param.putParam("keywords", searchKeyword);
        param.putParam("size", size);
        param.putParam("page", page);
        // After an Enter search and two end-of-list loads, this call sends page 3 with size 10 for
        // the stored keyword.
        GetJsonUtils.getJsonString(context, 1067, param.getParamsEncrypt(), mHandler);
    }
}
