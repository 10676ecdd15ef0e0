/*
 * Shows the shared activity_no_work layout with a contact-related prompt from
 * text_please_input_contact and a header title, and closes when the back icon is tapped. Only the
 * text and the title are set here; the image keeps whatever the layout defines.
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
 * 未完成联系人认证
 */
public class NoContactAutActivity extends ParentActivity {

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
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_work);
        // Binding must come before tvText and tvHeadName are used, or they are still null.
        ButterKnife.bind(this);
        tvText.setText(getString(R.string.text_please_input_contact));
        tvHeadName.setText(getString(R.string.shoukuanyinhangka));
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
