/*
 * Shows the empty state for the user info screen. The back button closes the screen, and the
 * action button opens MainActivity with REQUEST_GO_ONE set to an empty string and then closes this
 * screen. Unlike the transaction record screen, no authorization check runs before that
 * navigation.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;

public class NoUserInfoActivity extends ParentActivity {


    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.btn_commint)
    Button btnCommint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nouser_info);
        ButterKnife.bind(this);

        // The header title is set in code from the my_info string.
        setHeadName(tvHeadName, getString(R.string.my_info));

    }

    @OnClick({R.id.tv_back, R.id.btn_commint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commint:
                Intent mIntent = new Intent(this, MainActivity.class);
                mIntent.putExtra(MainActivity.REQUEST_GO_ONE, "");
                startActivity(mIntent);
                // Closing here keeps this empty screen out of the back stack after the jump to
                // MainActivity.
                finish();
                break;
        }
    }
}
