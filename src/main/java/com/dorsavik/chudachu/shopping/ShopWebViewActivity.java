/*
 * Loads the page named by the webUrl extra into a WebView with JavaScript enabled. After each page
 * finishes, its title goes into the header. Back, from the header arrow or from the system key,
 * first steps through the WebView's history and closes the screen only when that history is empty.
 */
package com.dorsavik.chudachu.shopping;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.base.BaseActivity;

/**
 * In-app web page for the URL in extra "webUrl"; links open in the same view, the title shows the
 * page's title.
 */
public class ShopWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_view);
        final TextView tvCenter = (TextView) findViewById(R.id.tv_Center);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tvCenter.setText(view.getTitle());
            }
        });
        findViewById(R.id.iv_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed so it gets the same history handling as the
                // system key.
                onBackPressed();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
