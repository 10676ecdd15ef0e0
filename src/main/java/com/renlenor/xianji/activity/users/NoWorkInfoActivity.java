/*
 * Shows a screen with a fixed tip text and a back button that closes it. The tip text comes from
 * no_work_info_tips2 and the header title from lianxiren_info, both set in onCreate after the
 * views are bound.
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

public class NoWorkInfoActivity extends ParentActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_work);
        ButterKnife.bind(this);

        // The text is set in code, so it overrides whatever the layout gives tv_text.
        tvText.setText(getString(R.string.no_work_info_tips2));

        setHeadName(tvHeadName, getString(R.string.lianxiren_info));

    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
