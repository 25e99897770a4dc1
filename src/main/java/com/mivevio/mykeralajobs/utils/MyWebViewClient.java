package com.mivevio.mykeralajobs.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivevio.mykeralajobs.Sessions.Constants;

public class MyWebViewClient extends WebViewClient {

    // Keeps the site's links in the WebView and counts each page they open, for WebViewA.onBackPressed.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Constants.pageNo++;
        return false;
    }

}
