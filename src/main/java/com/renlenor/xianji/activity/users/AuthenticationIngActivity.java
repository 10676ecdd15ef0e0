/*
 * Shows a waiting screen whose header comes from the TITLE_NAME extra, with a string resource used
 * when the extra is absent. The header back arrow and the bottom button both just close it.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;

/**
 * 认证进行中（如工资认证已提交、等待结果），标题由 TITLE_NAME 传入
 */
public class AuthenticationIngActivity extends ParentActivity {
    public static final String TITLE_NAME = "title_name";

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_ing);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra(TITLE_NAME);
        // An intent with TITLE_NAME "Salary" shows "Salary"; one without the extra shows the
        // resource text.
        setHeadName(tvHeadName, title != null ? title : getString(R.string.authenticationing));
    }

    /**
     * Both ids map to the same no-argument handler, so there is no view id to branch on.
     */
    @OnClick({R.id.tv_back, R.id.btn_back})
    public void onClick() {
        finish();
    }
}
