/*
 * Handles identity card steps for IIDCardView: it checks the OCR limit, loads stored card images
 * into an ImageView, posts the recognized card fields, and converts an image URI to Base64. The
 * presenter is its own callback for posting card info, where a status of 200 in onError means
 * success. The image lookup and OCR limit use other callbacks.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;
import android.widget.ImageView;

import bean.UpdateVisionBean;

import com.renlenor.xianji.mvp.Impl.AppOcrLimitImpl;
import com.renlenor.xianji.mvp.Impl.IDCardIpml;
import com.renlenor.xianji.mvp.Impl.IdcardImageImpl;
import com.renlenor.xianji.mvp.iBiz.IAppOcrLimitBiz;
import com.renlenor.xianji.mvp.iBiz.IIDCardInfoBiz;
import com.renlenor.xianji.mvp.iBiz.IIdcardImageBiz;
import com.renlenor.xianji.mvp.view.IIDCardView;
import com.nostra13.universalimageloader.core.ImageLoader;

import utils.INetWorkCallBack;
import utils.PhotoUtil;

public class IDCardInfoPresenter extends INetWorkCallBack {
    Context context;
    IIDCardInfoBiz iidCardInfoBiz;
    IIDCardView iidCardView;
    IIdcardImageBiz iIdcardImageBiz;
    IAppOcrLimitBiz iAppOcrLimitBiz;

    public IDCardInfoPresenter(Context context, IIDCardView iidCardView) {
        this.context = context;
        iidCardInfoBiz = new IDCardIpml();
        this.iidCardView = iidCardView;
        iIdcardImageBiz = new IdcardImageImpl();
        iAppOcrLimitBiz = new AppOcrLimitImpl();
    }
    public void appOcrLimit(INetWorkCallBack iNetWorkCallBack, String tag) {
        // The result goes to the caller's callback, not to this presenter, so the calling code
        // must handle it.
        iAppOcrLimitBiz.appOcrLimit(context,iNetWorkCallBack,tag);
    }
    public void setImageView(String userId, String token, String side, final ImageView imageView) {
        // A separate anonymous callback keeps image replies out of this presenter's post handling;
        // of its handlers, only onError acts.
        iIdcardImageBiz.getIDCardImage(context, new INetWorkCallBack() {


            @Override
            public void noNetWork() {

            }

            @Override
            public <T> void onSuccess(T data, Class clazz) {

            }

            // the image URL arrives in msg
            @Override
            public void onError(int status, String msg, Class clazz, String tag) {
                // An empty msg means there is no image, so the ImageView is left unchanged.
                if (!msg.isEmpty()){
                    ImageLoader.getInstance().displayImage(msg,imageView);
                }
            }
        }, userId, token, side, "");
    }

    public void postIDCard(String realName, String idNum, String sex, String nation, String birthday, String address, String signDepartment, String effectiveDate, String expireDate, String frontSrc, String frontJson, String backSrc) {
        iidCardInfoBiz.postIDInfo(context, this, realName, idNum, sex, nation, birthday, address, signDepartment, effectiveDate, expireDate, frontSrc, frontJson, backSrc);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iidCardView.hideLoading();
    }

    @Override
    public void onError(int status, String msg, Class clazz, String tag) {
        iidCardView.hideLoading();
        // postSuccess runs before showError, so a 200 both reports success and shows its message.
        if (status == 200) {
            iidCardView.postSuccess();
        }
        iidCardView.showError(status,msg);
    }

    public String BitmapToBase64(String base) {
        // loadImageSync blocks the calling thread until the image is loaded and decoded, and the
        // bitmap is then encoded as Base64.
        return PhotoUtil.bitmapToBase64(ImageLoader.getInstance().loadImageSync(base));
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iidCardView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
