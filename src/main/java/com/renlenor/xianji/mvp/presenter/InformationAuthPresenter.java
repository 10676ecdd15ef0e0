package com.renlenor.xianji.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.moxie.client.manager.MoxieCallBack;
import com.moxie.client.manager.MoxieCallBackData;
import com.moxie.client.manager.MoxieContext;
import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;
import com.renlenor.xianji.BuildConfig;
import com.renlenor.xianji.mvp.view.IParentInformationAuthView;

/**
 * Runs an account import through the Moxie SDK for one loan (task); once the import has gone
 * through, the screen is asked to reload its certification states.
 */
public class InformationAuthPresenter {
    Context context;
    IParentInformationAuthView iView;

    public InformationAuthPresenter(Context context, IParentInformationAuthView iView) {
        this.context = context;
        this.iView = iView;
    }

    /** The kinds of account the import can read. */
    public static class InformationTypes {
        /** Online banking of a debit (wage) card. */
        public static final String PARAM_ITEM_TYPE_DEBITCARD = MxParam.PARAM_ITEM_TYPE_DEBITCARD;
    }

    public void openMoXie(String itemType, String taskId) {
        MxParam param = new MxParam();
        param.setUserId(taskId);
        param.setApiKey(BuildConfig.MOXIE_KEY);
        param.setFunction(MxParam.PARAM_FUNCTION_ONLINEBANK);
        param.setItemType(itemType);
        MoxieSDK.getInstance().start((Activity) context, param, new MoxieCallBack() {
            @Override
            public boolean callback(MoxieContext moxieContext, MoxieCallBackData data) {
                if (data != null && data.getCode() == MxParam.ResultCode.IMPORT_SUCCESS) {
                    moxieContext.finish();
                    iView.refreshUIDatas();
                    return true;
                }
                return false;
            }
        });
    }
}
