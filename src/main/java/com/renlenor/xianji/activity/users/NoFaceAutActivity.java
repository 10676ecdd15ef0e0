/*
 * Reuses activity_no_work to show a face-verification prompt from please_to_aut_face with the
 * pic_face image and a header title. Tapping the back icon closes the screen.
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
 * 未完成人脸认证
 */
public class NoFaceAutActivity extends ParentActivity {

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
        // Must run before tvText, ivImage and tvHeadName are touched, since binding fills those
        // fields.
        ButterKnife.bind(this);
        tvText.setText(getString(R.string.please_to_aut_face));
        // Replaces the layout's default image with pic_face.
        ivImage.setImageResource(R.drawable.pic_face);
        tvHeadName.setText(getString(R.string.phone_auth));
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
