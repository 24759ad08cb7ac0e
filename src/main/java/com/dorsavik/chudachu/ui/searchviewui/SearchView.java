/*
 * Inflates view_search into this vertical layout and wires its controls to three listener fields
 * that callers set after construction. The search button and the keyboard's search or Enter key
 * both go through search(). The keyword grid is a three-column RecyclerView whose adapter is built
 * on the keywords list, and setData refills that list in place before notifying. Any listener left
 * null is skipped, so taps before registration do nothing.
 */
package com.dorsavik.chudachu.ui.searchviewui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search bar with back, a text field and a search button, above a grid of suggested keywords.
 * Searching reports the trimmed typed text (empty text is ignored) to ICallBack; tapping a keyword
 * reports it to onselectBack; back reports to bCallBack.
 */
public class SearchView extends LinearLayout {
    private EditText_Clear etSearch;
    private SearchTuijianAdapter tuijianAdapter;
    /**
     * Backs both the grid adapter and the click lookup by position, so it is only refilled in
     * place, never reassigned.
     */
    private final List<String> keywords = new ArrayList<>();
    private ICallBack mCallBack;
    private bCallBack bCallBack;
    private onselectBack selectBack;

    public SearchView(Context context) {
        super(context);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        // The layout must hold an EditText_Clear under et_search, or this cast throws.
        etSearch = (EditText_Clear) findViewById(R.id.et_search);
        findViewById(R.id.search_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the soft keyboard's search action or a hardware Enter key-down.
                // The matching key-up returns false, so one press searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                // Returning false lets the text view apply its default handling for other actions.
                return false;
            }
        });
        RecyclerView ryTuijian = (RecyclerView) findViewById(R.id.ry_search_tuijian);
        ryTuijian.setLayoutManager(new GridLayoutManager(context, 3));
        tuijianAdapter = new SearchTuijianAdapter(context, keywords, R.layout.item_search_tuijian);
        tuijianAdapter.setOnckListener(new SearchTuijianAdapter.onClickListener() {
            @Override
            public void onClickListener(int position) {
                if (selectBack != null) {
                    // position indexes keywords, the same list the grid shows, so the reported
                    // string is the tapped cell's text.
                    selectBack.onClickListener(keywords.get(position));
                }
            }
        });
        ryTuijian.setAdapter(tuijianAdapter);
    }

    private void search() {
        // Trimming means input such as "   " becomes empty and is not reported.
        String text = etSearch.getText().toString().trim();
        if (text.length() > 0 && mCallBack != null) {
            mCallBack.SearchAciton(text);
        }
    }

    /**
     * Replaces the suggested keywords; null clears them.
     */
    public void setData(List<String> data) {
        // Clearing and refilling in place keeps the list instance that the adapter was built on.
        keywords.clear();
        if (data != null) {
            keywords.addAll(data);
        }
        tuijianAdapter.notifyDataSetChanged();
    }

    public void setOnClickSearch(ICallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        this.bCallBack = callBack;
    }

    public void setOnclick(onselectBack back) {
        this.selectBack = back;
    }

    public interface onselectBack {
        void onClickListener(String keywords);
    }
}
