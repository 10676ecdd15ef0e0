// Stands in for JsBridge's BridgeWebViewClient: a plain WebViewClient bound to its BridgeWebView.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) { this.webView = webView; }
}
