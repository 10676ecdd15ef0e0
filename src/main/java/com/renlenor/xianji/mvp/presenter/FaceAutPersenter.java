/*
 * Handles face authentication: it fetches the living-check state for an order under tag "16" and
 * uploads the face image with its identifiers under tag "19", reporting both to IFaceAutView.
 * Successful replies are read as FaceInfoBean and judged by their code. Replies delivered through
 * onError are shown with their status, and a 200 on the upload also signals completion.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;
import android.widget.Toast;

import bean.UpdateVisionBean;

import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.FaceInfoBean;
import com.renlenor.xianji.mvp.Impl.SubmintLivingImpl;
import com.renlenor.xianji.mvp.Impl.SubmitLivingStateImpl;
import com.renlenor.xianji.mvp.iBiz.ISubmitLivingBiz;
import com.renlenor.xianji.mvp.iBiz.ISubmitLivingStateBiz;
import com.renlenor.xianji.mvp.view.IFaceAutView;

import utils.INetWorkCallBack;

public class FaceAutPersenter extends INetWorkCallBack {
    Context context;
    ISubmitLivingStateBiz iSubmitLivingStateBiz;
    IFaceAutView iFaceAutView;
    ISubmitLivingBiz iSubmitLivingBiz;

    public FaceAutPersenter(Context context, IFaceAutView iFaceAutView) {
        this.context = context;
        iSubmitLivingStateBiz = new SubmitLivingStateImpl();
        this.iFaceAutView = iFaceAutView;
        iSubmitLivingBiz = new SubmintLivingImpl();
    }

    public void getState(String orderID) {
        iSubmitLivingStateBiz.getLivingState(context, this, orderID, "16");
    }

    public void postImgData(String code, String imgBase, String identificationNumber, String resultNo, String callbackid) {
        iSubmitLivingBiz.postLivingImg(context, this, code, imgBase, identificationNumber, "19", resultNo, callbackid);
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iFaceAutView.hideLoading();
        FaceInfoBean infoBean = (FaceInfoBean) data;
        // Codes 200 and 201 both pass the order data on, and 201 first warns the user with a long
        // toast. Any other code calls noChange instead.
        if (infoBean.getCode() == 200 || infoBean.getCode() == 201) {
            //201获取到订单编号了，但信息不正确，请纠正。
            if (infoBean.getCode() == 201) {
                Toast.makeText(context, context.getResources().getString(R.string.pelase_zhengdui), Toast.LENGTH_LONG).show();
            }
            iFaceAutView.getOrderID(infoBean);
        } else {
            iFaceAutView.noChange();
        }
    }

    @Override
    public void noNetWork() {


    }

    @Override
    public void onError(int status, String msg, Class clazz, String tag) {
        iFaceAutView.hideLoading();
        // The error is shown for every status before the upload check, so a 200 upload shows its
        // message and then calls postOK.
        iFaceAutView.showError(status, msg);
        if (tag == "19") {
            if (status == 200) {
                iFaceAutView.postOK();
            }
        }
    }


    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iFaceAutView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
