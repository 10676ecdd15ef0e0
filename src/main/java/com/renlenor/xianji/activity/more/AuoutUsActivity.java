/*
 * Shows the app's display name followed by a space and the installed version name, and closes when
 * the back arrow is tapped.
 */
package com.renlenor.xianji.activity.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.utils.UpdateUtils;

/**
 * 关于我们：应用名与版本号
 */
public class AuoutUsActivity extends ParentActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auout_us);
        ButterKnife.bind(this);
        // Builds text such as "AppName 1.2.0" from the string resource and
        // UpdateUtils.getVersionName. It is set once in onCreate and never refreshed.
        tvVersion.setText(getString(R.string.app_use_name) + " " + UpdateUtils.getVersionName(this));
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
