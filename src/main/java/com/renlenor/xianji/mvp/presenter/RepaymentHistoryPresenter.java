/*
 * Requests the user's loan list with itself as the callback. Both an empty body and a status-only
 * 200 reply lead to noHistory, so the view sees a single empty case however the server reports it.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.RepaymentHistoryBean;
import com.renlenor.xianji.mvp.Impl.RepaymentHistoryImpl;
import com.renlenor.xianji.mvp.iBiz.IRepaymentHistoryBiz;
import com.renlenor.xianji.mvp.view.IRepaymentHistoryView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * Loads the user's loans; with none the view moves on to the empty borrow record.
 */
public class RepaymentHistoryPresenter extends INetWorkCallBack {
    Context context;
    IRepaymentHistoryView iView;
    IRepaymentHistoryBiz iRepaymentHistoryBiz;

    public RepaymentHistoryPresenter(Context context, IRepaymentHistoryView iView) {
        this.context = context;
        this.iView = iView;
        iRepaymentHistoryBiz = new RepaymentHistoryImpl();
    }

    public void getHistory(String userId, OkhttpUtil.GetUrlMode mode) {
        // Tag 71 and the mode are passed through; this presenter acts on neither.
        iRepaymentHistoryBiz.getRepaymentHistory(context, this, userId, "71", mode);
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        RepaymentHistoryBean bean = (RepaymentHistoryBean) data;
        // A null body and an empty list are treated alike.
        if (bean.getBody() == null || bean.getBody().isEmpty()) {
            iView.noHistory();
        } else {
            iView.setListData(bean);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        // A status-only reply with code 200 is a history without loans.
        if (code == 200) {
            iView.noHistory();
        } else {
            // Only non-200 statuses reach the error display.
            iView.showError(code, msg);
        }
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
