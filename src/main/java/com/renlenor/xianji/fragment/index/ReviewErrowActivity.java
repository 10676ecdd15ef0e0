/*
 * Shows a fixed review-failed screen with a header and a time text; it hides the header's back
 * icon, and a back press finishes this activity and then calls
 * ActivityManager.finishAllContainMain(true).
 */
package com.renlenor.xianji.fragment.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.utils.ActivityManager;

/**
 * 审核失败
 */
public class ReviewErrowActivity extends ParentActivity {
    ReviewErrowActivity mActivity;

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_error);
        // Must run after setContentView so the ids can be found in the content view, and before
        // initUI, which reads tvBack.
        ButterKnife.bind(this);
        initUI();
        mActivity = this;

    }

    void initUI() {
        tvBack.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has already started finishing this activity.
        ActivityManager.finishAllContainMain(true);
    }

    @OnClick({R.id.tv_back, R.id.tv_head_name, R.id.tv_head_right, R.id.rl_head, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
