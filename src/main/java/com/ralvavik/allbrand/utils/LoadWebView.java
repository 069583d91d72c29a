package com.ralvavik.allbrand.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * Loads a tab's page into its WebView. Links stay in the view, and the loading overlay is hidden
 * once a page has finished.
 */
public class LoadWebView {

    public WebView LoadUrl(String URL, final WebView webView, final Context context, final RelativeLayout progressContainer) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressContainer.setVisibility(View.GONE);
            }
        });

        webView.loadUrl(URL);

        return webView;
    }
}
