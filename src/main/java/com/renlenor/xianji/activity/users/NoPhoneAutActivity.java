/*
 * Reuses activity_no_work to show a phone-verification prompt with the pic_15 image and a header
 * title from payroll_certification. Tapping the back icon closes the screen.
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
 * 未完成手机认证
 */
public class NoPhoneAutActivity extends ParentActivity {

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
        // Must precede the setText and setImageResource calls, which rely on the bound fields.
        ButterKnife.bind(this);
        // The prompt is a literal string rather than a string resource, so it is not localized
        // with the other texts.
        tvText.setText("请先完成手机认证");
        ivImage.setImageResource(R.drawable.pic_15);
        tvHeadName.setText(getString(R.string.payroll_certification));
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
