/*
 * Makes a WebView the whole content, enables JavaScript and loads the address from pageUrl(),
 * which subclasses override to supply a fixed page.
 */
package com.example.demoapplication.pages.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one web page full screen: the address in the "url" extra (terms of use, privacy policy).
 * Links open inside the page view.
 */
public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing URLs to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(pageUrl());
    }

    public String pageUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before super.onDestroy(), so it is released together with the
        // activity.
        webView.destroy();
        super.onDestroy();
    }
}
