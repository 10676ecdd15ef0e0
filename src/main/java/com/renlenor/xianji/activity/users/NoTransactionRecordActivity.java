/*
 * Shows the empty state for the transaction record, with a back button and one action button. The
 * action button first checks through ApplicationStateManager.isAuthorized that the user is
 * certified. Only if that check succeeds does it open MainActivity with REQUEST_GO_ONE set to "1"
 * and close this screen. If the check fails, the user stays on this screen.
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
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.utils.ApplicationStateManager;

public class NoTransactionRecordActivity extends ParentActivity {


    /**
     * Kept so the anonymous listener can use the activity as the Intent context.
     */
    NoTransactionRecordActivity mActivity;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.btn_commint)
    Button btnCommint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notransaction_record);
        ButterKnife.bind(this);

        mActivity = this;
        setHeadName(tvHeadName,getString(R.string.my_transaction_record));

    }

    @OnClick({R.id.tv_back, R.id.btn_commint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commint:

                // MainActivity.class is passed to the authorization check, and navigation
                // continues only in its onSuccess callback.
                ApplicationStateManager.isAuthorized(this, MainActivity.class, new ICertificationListener() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        Intent mIntent = new Intent(mActivity, MainActivity.class);
                        mIntent.putExtra(MainActivity.REQUEST_GO_ONE, "1");
                        startActivity(mIntent);
                        // Finishing removes this empty screen from the back stack once
                        // MainActivity opens.
                        finish();
                    }

                    // A failed authorization does nothing here, so the screen stays as it is.
                    @Override
                    public void onError() {

                    }
                });
                break;
        }
    }
}
