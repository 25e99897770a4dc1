/*
 * Inflates the web screen, whose top view is a pull-to-refresh layout wrapping a WebView, and
 * exposes both.
 */
package com.mivevio.mykeralajobs.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivevio.mykeralajobs.R;

// As Android's view binding generates it for res/layout/activity_web_view.xml (the members the app uses).
public final class ActivityWebViewBinding {

    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WebView webView;

    private ActivityWebViewBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // The refresh layout is the root itself, so it needs no lookup, and this field and
        // getRoot() return the same object.
        swipeRefreshLayout = rootView;
        webView = rootView.findViewById(R.id.webView);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        // Unattached inflation; the cast needs the layout's top view to be a SwipeRefreshLayout.
        return new ActivityWebViewBinding((SwipeRefreshLayout) inflater.inflate(R.layout.activity_web_view, null, false));
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

}
