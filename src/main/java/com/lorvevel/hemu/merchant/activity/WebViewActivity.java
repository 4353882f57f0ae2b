/*
 * Reads url and title from the launching intent in initIntent, finds the title bar and web view in
 * loadViewLayout, then in initLogic turns on JavaScript, DOM storage and wide-viewport scaling and
 * loads the page. The title field decides the heading: a supplied title is set once; otherwise
 * each page title the web view reports replaces it. The back key and onDestroy both deal with the
 * web view before the base class does.
 */
package com.lorvevel.hemu.merchant.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Shows the web page given under "url", titled with "title" or, without it, the page's own title.
 * Links open inside the screen; back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    GTitleBar titleBar;
    WebView webView;
    private String url;
    private String title;

    @Override
    public void initIntent() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_webview);
        titleBar = findViewById(R.id.webview_title_bar);
        webView = findViewById(R.id.webview);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(this);
    }

    @Override
    public void initLogic() {
        if (!TextUtils.isEmpty(title)) {
            titleBar.setHeaderTitle(title);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are loaded here and marked handled; returning false
                // passes other schemes back to the web view.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // title here is the intent value held by the activity, while pageTitle is the one
                // the callback receives.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    titleBar.setHeaderTitle(pageTitle);
                }
            }
        });
        // An empty or missing url leaves the web view blank; nothing else loads a page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any; only on the first page does the
        // key reach the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before loadViewLayout has run.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    public String getUrl() {
        return url;
    }
}
