/*
 * Hosts a bridge-enabled WebView that loads the URL given in the intent. A fixed title from the
 * intent takes precedence; without one, each page title reported by the chrome client replaces the
 * header. The progress bar tracks load progress and hides at 100. Both back paths first walk the
 * WebView history, and only when no history is left does the screen finish.
 */
package com.renlenor.xianji.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.utils.MyBridgeWebViewClient;

/**
 * 网页：打开 WEB_URL，标题用 WEB_TITLE，没有则用网页自己的标题。从启动页打开（IS_SPLASH）时，返回后进入首页。
 */
public class MyWebViewActivity extends ParentActivity {
    /**
     * Intent extra keys. IS_SPLASH is only checked for presence, so its value does not matter.
     */
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";
    public static final String IS_SPLASH = "is_splash";

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.wv_webView)
    BridgeWebView wvWebView;
    /**
     * Stays null when no title extra was given, which is what lets onReceivedTitle update the
     * header.
     */
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra(WEB_TITLE);
        if (title != null) setHeadName(tvHeadName, title);
        // Both clients are set before loadUrl, so they already handle the first page load.
        wvWebView.setWebViewClient(new MyBridgeWebViewClient(wvWebView, this));
        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbProgress.setProgress(newProgress);
                // At progress 45 the bar shows 45 and is visible; at 100 it is hidden.
                pbProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                if (title == null) setHeadName(tvHeadName, t);
            }
        });
        String url = getIntent().getStringExtra(WEB_URL);
        // Without a URL extra nothing is loaded and the page stays blank.
        if (url != null) wvWebView.loadUrl(url);
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        // The arrow delegates to onBackPressed so both back paths share the history logic.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (wvWebView.canGoBack()) {
            wvWebView.goBack();
            return;
        }
        // hasExtra only checks presence, so any value, even false, leads to MainActivity being
        // started.
        if (getIntent().hasExtra(IS_SPLASH)) startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
