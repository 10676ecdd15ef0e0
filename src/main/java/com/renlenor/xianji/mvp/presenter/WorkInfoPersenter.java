/*
 * Presenter for the work details screen that hands itself to WorkInfoImpl and SubmitCareerImpl as
 * their network callback, so both requests report back through the overrides below. Loaded details
 * come back through onSuccess and go to the view. The save outcome comes back through onError as a
 * status code tagged "73". Each result callback first hides the view's loading indicator, then
 * routes to the view.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.WorkInfoBean;
import com.renlenor.xianji.mvp.Impl.SubmitCareerImpl;
import com.renlenor.xianji.mvp.Impl.WorkInfoImpl;
import com.renlenor.xianji.mvp.iBiz.ISubmitCareerBiz;
import com.renlenor.xianji.mvp.iBiz.IWorkInfoBiz;
import com.renlenor.xianji.mvp.view.IWorkInfoView;

import utils.INetWorkCallBack;

/**
 * Loads the stored work details ("11", fixed by WorkInfoImpl) and saves them ("73", a status reply
 * where 200 means saved).
 */
public class WorkInfoPersenter extends INetWorkCallBack {
    Context context;
    IWorkInfoView iView;
    IWorkInfoBiz iWorkInfoBiz;
    ISubmitCareerBiz iSubmitCareerBiz;

    public WorkInfoPersenter(Context context, IWorkInfoView iView) {
        this.context = context;
        this.iView = iView;
        iWorkInfoBiz = new WorkInfoImpl();
        iSubmitCareerBiz = new SubmitCareerImpl();
    }

    public void getDatas(String userId) {
        iWorkInfoBiz.getWorkInfo(context, this, userId);
    }

    public void postWorkInfo(String addrDown, String addrUp, String affiDepart, String careerTime, String companyAddress, String companyCity, String companyCountry, String companyName, String companyProvince, String companyTel, String userId, String userIncome, String payDay) {
        // "73" is the tag that onError later matches to tell this save's reply apart from other
        // status replies.
        iSubmitCareerBiz.postWorkInfo(context, this, addrDown, addrUp, affiDepart, careerTime, companyAddress, companyCity, companyCountry, companyName, companyProvince, companyTel, userId, userIncome, "73", payDay);
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // Only WorkInfoBean results update the screen; a success of any other class just hides
        // loading.
        if (clazz == WorkInfoBean.class) {
            iView.setUI((WorkInfoBean) data);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        // Both the tag and the code must match: tag "73" with code 200 counts as saved, while tag
        // "73" with code 500, or code 200 under another tag, goes to showError.
        if ("73".equals(tag) && code == 200) {
            iView.commitOK();
        } else {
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
        // The view shows its update dialog first; the return value is left to the base class.
        return super.onUpdateApp(updateVisionBean);
    }
}
