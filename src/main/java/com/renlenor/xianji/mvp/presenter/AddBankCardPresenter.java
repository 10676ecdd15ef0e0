/*
 * Drives the add-bank-card screen: it looks up bank options, binds a card and submits a borrowing
 * request, acting as the network callback for all three and passing results to IAddBankView. Each
 * request carries its own tag: 36 for the bank lookup, 35 for the bind and 37 for the borrow.
 * Results are routed by response class or by tag. Bind and borrow results arrive in onError with a
 * status, and 200 is treated as success. When a response carries headers, isHeader and mStatus let
 * the activity popup decide on close whether to return RESULT_OK. The context is cast to Activity,
 * so it must be one.
 */
package com.renlenor.xianji.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import bean.UpdateVisionBean;

import com.google.gson.Gson;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.mvp.Impl.BankSelectImpl;
import com.renlenor.xianji.mvp.Impl.BindCardImpl;
import com.renlenor.xianji.mvp.Impl.BorrowingImpl;
import com.renlenor.xianji.mvp.iBiz.IBankSelectBiz;
import com.renlenor.xianji.mvp.iBiz.IBindCardBiz;
import com.renlenor.xianji.mvp.iBiz.IBorrowingMoneyBiz;
import com.renlenor.xianji.mvp.view.IAddBankView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;

import java.net.URLDecoder;

import okhttp3.Headers;

import utils.INetWorkCallBack;

public class AddBankCardPresenter extends INetWorkCallBack {
    Context context;
    IBindCardBiz iBindCardBiz;
    IBankSelectBiz iBankSelectBiz;
    IAddBankView iAddBankView;
    IBorrowingMoneyBiz iBorrowingMoneyBiz;
    PopupWindowManager windowM;

    /**
     * Set by isHeaders. When true, the borrow branch leaves finishing the activity to the header
     * popup.
     */
    boolean isHeader = false;
    /**
     * Stays -1 until a borrow result arrives with headers; the popup's click handler compares it
     * with 200.
     */
    int mStatus = -1;

    public AddBankCardPresenter(Context context, IAddBankView iAddBankView) {
        this.context = context;
        iBindCardBiz = new BindCardImpl();
        iBankSelectBiz = new BankSelectImpl();
        this.iAddBankView = iAddBankView;
        iBorrowingMoneyBiz = new BorrowingImpl();
        windowM = new PopupWindowManager(context);
    }


    public void getBankSelect(String bankid) {
        iAddBankView.showLoading();
        iBankSelectBiz.getBankSelect(context, this, bankid, "36");
    }

    public void bindCard(String data) {
        iAddBankView.showLoading();
        iBindCardBiz.toBindCard(context, this, data, "35");
    }

    public void borrowingMoney(String name, String money) {
        // Unlike the other two requests, this one shows no loading indicator first.
        iBorrowingMoneyBiz.postBorrowing(context, this, name, money, "37");
    }


    @Override
    public void noNetWork() {
        iAddBankView.hideLoading();
        iAddBankView.noNetWork();
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iAddBankView.hideLoading();
        // Only the bank lookup result is handled here; any other class just hides loading.
        if (clazz == ChooseSelectBean.class) {
            ChooseSelectBean grownBean = (ChooseSelectBean) data;
            iAddBankView.getBankSelect(grownBean);
        }
    }

    @Override
    public void onError(int status, String msg, Class clazz, String tag) {
        iAddBankView.hideLoading();
        // Bind result: status 200 reports success with msg, and any other status is shown as a
        // toast.
        if (tag.equals("35")) {
            if (status == 200) {
                iAddBankView.bindSucceful(msg);
            } else iAddBankView.showToast(msg);
        }
        if (tag == "37") {
            // In the borrow branch, scoring is flagged to show and msg is toasted whatever the
            // status.
            ApplicationStateManager.setShowScoring(context, true);
            iAddBankView.showToast(msg);
            // Without headers the activity closes at once, returning RESULT_OK only for status
            // 200. With headers the status is kept so the popup can close the activity later.
            if (!isHeader) {
                if (status == 200) {
                    ((Activity) context).setResult(((Activity) context).RESULT_OK);
                }
                ((Activity) context).finish();
            }else {
                //将状态值进行存储
                mStatus = status;
            }

        }

    }


    @Override
    public void isHeaders(boolean isHeader) {
        super.isHeaders(isHeader);

        this.isHeader = isHeader;
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iAddBankView.updateApps(updateVisionBean);

        return super.onUpdateApp(updateVisionBean);
    }


    @Override
    public <T> boolean onHeaders(Headers data, String bak) {
        try {
            // The Activity-Data header is URL-decoded as UTF-8. If it is non-empty, it is parsed
            // from JSON into IndexHeadBean to fill the popup.
            String header = URLDecoder.decode(data.get("Activity-Data"), "UTF-8");
            if (header != null && !header.isEmpty()) {
                IndexHeadBean headBean = new Gson().fromJson(header, IndexHeadBean.class);
                windowM.showActivityPopuwindow(headBean.getPicUrl(), headBean.getTitle(), headBean.getContent(), headBean.getUrl(), headBean.getId() + "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mStatus is the borrow status saved earlier. If none was saved it is
                        // still -1, so the activity closes without RESULT_OK.
                        if (mStatus ==200){
                            ((Activity) context).setResult(((Activity) context).RESULT_OK);
                        }
                        ((Activity) context).finish();
                    }
                });
            }
            // True is returned even when the header is empty and no popup is shown. Any exception
            // while decoding or parsing is printed and gives false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
