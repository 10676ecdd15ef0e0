/*
 * Shows a fixed layout whose only control is a back arrow that finishes the activity; no data is
 * loaded.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;

/**
 * 借款记录为空时的页面（RepaymentHistoryActivity 没有记录时换成本页）
 */
public class BorrrowRecordActivity extends ParentActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrrow_record);
        // Binding must follow setContentView so tvBack is found in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
