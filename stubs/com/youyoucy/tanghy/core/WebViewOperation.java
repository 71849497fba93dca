// Small working replacement of a helper library that can't be had: loads a page in a web view, which keeps
// the links it follows (it has a client), and hides the progress view once the page has loaded.
package com.youyoucy.tanghy.core;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewOperation {
    private final WebView webView;
    private final View progress;

    public WebViewOperation(WebView webView, View progress) {
        this.webView = webView;
        this.progress = progress;
    }

    public void load(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
    }
}
