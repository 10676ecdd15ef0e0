/*
 * Reuses activity_no_work and sets only the header title through ParentActivity.setHeadName,
 * leaving the prompt text and image as the layout defines them. Tapping the back icon closes the
 * screen.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;

/**
 * 未上传资料
 */
public class NoInputInfoActivity extends ParentActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_work);
        // Binding fills tvHeadName, which the next step passes to setHeadName.
        ButterKnife.bind(this);

        setHeadName(tvHeadName,getString(R.string.gongzuoxinxi));
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
