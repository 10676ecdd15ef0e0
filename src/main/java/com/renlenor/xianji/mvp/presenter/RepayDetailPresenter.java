/*
 * Requests the repayment detail for a task and user with itself as the callback, and hands the
 * result, errors and network loss to the view. Each reply hides the loading before anything else.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.RepayDetailBean;
import com.renlenor.xianji.mvp.Impl.RepayDetailImpl;
import com.renlenor.xianji.mvp.iBiz.IRepayDetailBiz;
import com.renlenor.xianji.mvp.view.IRepaymentDetailView;

import utils.INetWorkCallBack;

/**
 * Loads the repayment detail of one loan (task).
 */
public class RepayDetailPresenter extends INetWorkCallBack {
    Context context;
    IRepaymentDetailView iView;
    IRepayDetailBiz iRepayDetailBiz;

    public RepayDetailPresenter(Context context, IRepaymentDetailView iView) {
        this.context = context;
        this.iView = iView;
        iRepayDetailBiz = new RepayDetailImpl();
    }

    public void getDetail(String taskId, String userId) {
        // Tag 70 is attached, but this presenter's onError does not read it.
        iRepayDetailBiz.getRepayDetail(context, this, taskId, userId, "70");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // A result of another class is dropped after the loading is hidden, so the view keeps its
        // previous data.
        if (clazz == RepayDetailBean.class) {
            iView.setUIData((RepayDetailBean) data);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        iView.showError(code, msg);
    }

    @Override
    public void noNetWork() {
        iView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
