/*
 * Screen that sets its layout, binds the header views, puts a fixed title in the header and closes
 * when the back button is tapped.
 */
package com.renlenor.xianji.activity.index;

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

public class CollectInformationActivity  extends ParentActivity{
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
        setContentView(R.layout.activity_collect_information);
        // Binding follows setContentView so that initUI finds tvHeadName set.
        ButterKnife.bind(this);
        initUI();
    }
    void initUI(){
        setHeadName(tvHeadName,"数据采集");
    }

    /**
     * Tied to tv_back by the binding class; finish() closes only this activity.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
