/*
 * Splash screen. After a 2000 ms delay it asks SplashPresenter for the start-up page, and
 * startPage receives the result. An empty countdown goes straight to MainActivity. Otherwise the
 * ad image is loaded and a background thread posts a tick to the main thread every second, where
 * showTime is decremented. Tapping the tip skips to MainActivity, while tapping the image opens
 * the ad link in MyWebViewActivity, and both taps set isContinue false so queued ticks stop
 * acting.
 */
package com.renlenor.xianji;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.StartUpPagerBean;
import com.renlenor.xianji.mvp.presenter.SplashPresenter;
import com.renlenor.xianji.mvp.view.ISplashView;

public class SplashActivity extends ParentActivity implements ISplashView {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_binner_text)
    ImageView ivBinnerText;
    SplashActivity mActivity;
    SplashPresenter splashPresenter;
    StartUpPagerBean startUpPagerBean;
    /**
     * Seconds remaining in the countdown; 6 is also the fallback when the countdown string cannot
     * be parsed.
     */
    long showTime = 6;
    /**
     * Cleared on either tap so tick callbacks already queued on the main thread do nothing.
     */
    boolean isContinue = true;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ButterKnife.bind(this);
        mActivity = this;
        splashPresenter = new SplashPresenter(mActivity, mActivity);

        // The start-up page request is delayed 2000 ms on the main looper.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                splashPresenter.startUpPage();
            }
        }, 2000);
    }

    @Override
    public void startPage(final StartUpPagerBean startUpPagerBean) {
        this.startUpPagerBean = startUpPagerBean;
        final Handler handler = new Handler(mActivity.getMainLooper());
        // An empty countdown string skips the ad page entirely.
        if (startUpPagerBean.getBody().getCountdown().isEmpty()) {
            toMainActivity();
        } else {

            // The image is loaded only for a non-empty URL, but the views below are made visible
            // either way.
            if(startUpPagerBean.getBody().getUrl()!=null&&!startUpPagerBean.getBody().getUrl().isEmpty())
            {
                Glide.with(mActivity).load(startUpPagerBean.getBody().getUrl()).into(ivImage);
            }
            try {
                // For example, "3" gives three seconds, while "abc" throws and falls back to 6.
                showTime = Long.parseLong(startUpPagerBean.getBody().getCountdown());
            } catch (Exception e) {
                e.printStackTrace();
                showTime = 6;
            }
            ivBinnerText.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop only reads showTime; all decrements happen in the posted runnables
                    // on the main thread.
                    while (showTime > 0) {
                        try {
                            // wait(1000) requires holding the runnable's own monitor, so the lock
                            // exists only to make wait act as a one-second pause.
                            synchronized (this) {
                                wait(1000);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked first so that a tap stops every tick still
                                        // waiting in the queue.
                                        if (isContinue) {
                                            if (showTime > 0) {
                                                // The same string resource is set on each tick;
                                                // showTime is not passed into it.
                                                tvTips.setText(getString(R.string.text_jump_fmart));
                                                showTime--;
                                            } else {
                                                toMainActivity();
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    private void toMainActivity() {
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
        // Called after finish with zero animations, so the switch happens without a transition.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.tv_tips, R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tips:
                // Zero ends the background loop at its next check, and isContinue false disables
                // ticks already queued.
                showTime = 0;
                isContinue = false;
                toMainActivity();
                break;
            case R.id.iv_image:
                // The image tap is ignored until startPage has stored the bean; after that it
                // opens the link from getHerf with the splash flag set and finishes.
                if(startUpPagerBean!=null){
                    showTime = 0;
                    isContinue = false;
                    Intent intent=new Intent(mActivity, MyWebViewActivity.class);
                    intent.putExtra(MyWebViewActivity.WEB_URL,startUpPagerBean.getBody().getHerf());
                    intent.putExtra(MyWebViewActivity.IS_SPLASH,"true");
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }
}
