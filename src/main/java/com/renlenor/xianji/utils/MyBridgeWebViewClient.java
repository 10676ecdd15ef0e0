/*
 * Extends the jsbridge client to hide the web view when loading fails and to decide how links
 * open. Both onReceivedError overloads, the request-based one and the code-based one, call the
 * parent first and then set the stored view to GONE. tel: links go to an ACTION_VIEW intent on the
 * stored context, and http and https links reload inside the same view.
 */
package com.renlenor.xianji.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class MyBridgeWebViewClient extends BridgeWebViewClient {
    private BridgeWebView mWebvContent;
    /**
     * This is used only to start the intent for tel: links.
     */
    Context context;

    public MyBridgeWebViewClient(BridgeWebView webView, Context context) {
        super(webView);
        mWebvContent = webView;
        this.context = context;
    }


    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mWebvContent != null) {
            mWebvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mWebvContent != null) {
            mWebvContent.setVisibility(View.GONE);
        }
    }

    /**
     * 防止加载网页时调起系统浏览器
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every URL means the WebView never handles navigation itself; other
        // schemes go to the parent bridge handling and are otherwise dropped.
        if (url != null) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Loading the link in the same view keeps the page in the app.
                view.loadUrl(url);
            } else {
                super.shouldOverrideUrlLoading(view, url);
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
