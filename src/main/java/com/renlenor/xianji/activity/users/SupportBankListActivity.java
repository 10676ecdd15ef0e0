/*
 * Shows the list from SupportBankListPresenter.getBankListSupport in a grid. onCreate binds the
 * views and starts the request with this activity as both context and view, and the list comes
 * back through getSupportBankList.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.adapter.SupportBankListAdapter;
import com.renlenor.xianji.bean.SupBankBean;
import com.renlenor.xianji.mvp.presenter.SupportBankListPresenter;
import com.renlenor.xianji.mvp.view.ISupportBankView;

import view.MyGridView;

public class SupportBankListActivity extends ParentActivity implements ISupportBankView {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.gd_gridView)
    MyGridView gdGridView;
    SupportBankListAdapter mAdapter;

    SupportBankListPresenter mPresenter;
    SupportBankListActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        mActivity=this;
        mPresenter=new SupportBankListPresenter(mActivity,mActivity);
        mPresenter.getBankListSupport();
    }

    @Override
    public void getSupportBankList(SupBankBean body) {
       // A null or empty list leaves the grid without an adapter, so nothing is shown and no
       // earlier adapter is replaced.
       if(body.getBody()!=null&&body.getBody().size()>0){
           mAdapter=new SupportBankListAdapter(mActivity,body.getBody());
           gdGridView.setAdapter(mAdapter);
       }
    }

    /**
     * Takes no View parameter, since the back control is its only trigger.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
       finish();
    }
}
