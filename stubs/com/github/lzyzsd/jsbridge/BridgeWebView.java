// Stands in for JsBridge's BridgeWebView: a WebView with JavaScript on and a BridgeWebViewClient. The host has no web
// engine, so it fetches an http(s) page itself and hands it on as a WebView would: the page, then its progress and title
// to the WebChromeClient and the end of loading (or the error) to the WebViewClient.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    @Override
    public void loadUrl(final String url) {
        super.loadUrl(url);
        if (!url.startsWith("http:") && !url.startsWith("https:")) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String page = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(5000);
                    try (InputStream in = c.getInputStream()) {
                        page = new String(in.readAllBytes(), "UTF-8");
                    }
                } catch (Exception e) {
                    // shown as the WebView's connection error
                }
                final String html = page;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loaded(url, html);
                    }
                });
            }
        }).start();
    }

    private void loaded(String url, String html) {
        WebViewClient client = getWebViewClient();
        if (html == null) {
            client.onReceivedError(this, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
            return;
        }
        loadDataWithBaseURL(url, html, "text/html", "utf-8", url);
        WebChromeClient chrome = getWebChromeClient();
        if (chrome != null) {
            chrome.onProgressChanged(this, 100);
            Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL).matcher(html);
            chrome.onReceivedTitle(this, title.find() ? title.group(1) : url);
        }
        client.onPageFinished(this, url);
    }
}
