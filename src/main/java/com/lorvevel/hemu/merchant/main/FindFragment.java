/*
 * Builds a web view with JavaScript and DOM storage on, then loads the find URL from the logged-in
 * user's info when the view is created and on each resume. loadedUrl holds the last URL sent to
 * the web view, so a resume reloads only when the URL has changed.
 */
package com.lorvevel.hemu.merchant.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;

/**
 * "发现" tab: shows the page at the logged-in merchant's info.find_url; without it the page stays
 * empty.
 */
public class FindFragment extends Fragment {

    WebView webView;
    private String loadedUrl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_find, container, false);
        webView = view.findViewById(R.id.find_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay inside this web view; other schemes are passed back to the web
                // view.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        // A new view can replace one destroyed in onDestroyView, so the remembered URL is cleared
        // to force a load into the fresh web view.
        loadedUrl = null;
        loadFindPage();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user info may arrive after the tab was first created.
        loadFindPage();
    }

    private void loadFindPage() {
        if (webView == null) {
            return;
        }
        String url = getFindUrl();
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, loadedUrl)) {
            loadedUrl = url;
            webView.loadUrl(url);
        }
    }

    private String getFindUrl() {
        GApplication application = GApplication.getInstance();
        if (application == null) {
            return null;
        }
        LoginUserInfo userInfo = application.getLoginUserInfo();
        // A missing user info or info object gives null, and loadFindPage then leaves the current
        // page as it is.
        if (userInfo == null || userInfo.info == null) {
            return null;
        }
        return userInfo.info.find_url;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            // webView is nulled so loadFindPage returns early until onCreateView builds a new one.
            webView = null;
        }
        super.onDestroyView();
    }
}
