/*
 * Shares a web link through the Umeng ShareAction, picking the platform from a terminal code in
 * the bean. The QR-code and address-book codes are handed to the listener instead. The listener
 * also receives the share result callbacks, since it extends UMShareListener. The shared link
 * carries a code parameter read from locally stored PassWordBean data.
 */
package com.renlenor.xianji.utils;

import android.app.Activity;
import android.content.Context;

import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.SharePlatformBeans;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import utils.MySharedData;

public class SharePlatfromUtils {


    interface ShareListener extends  UMShareListener{

        void shareQRCode();
        void shareAddressBook(SharePlatformBeans.BodyBean bodyBean);
    }

    /**
     * 进行分享
     *
     * @param context   Activity 对象
     * @param platformBean 需要分享的数据的bean
     */
    public static void chooesePlatfromShare(Context context, SharePlatformBeans.BodyBean platformBean, ShareListener shareListener) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        ShareAction shareAction = new ShareAction((Activity) context);
        // Codes outside these cases leave the platform unset, so nothing is shared.
        switch (platformBean.getShareTerminal()) {
            //微信
            case "100097":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            //微信朋友圈
            case "100098":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            //QQ
            case "100099":
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            //二维码分享
            case "100085":
                // No platform is set in this case or in the address-book case, so the method
                // returns at the null check right after the listener call.
                shareListener.shareQRCode();
                break;
            //通讯录
            case "100100":
                shareListener.shareAddressBook(platformBean);
                break;
            //QQ空间
            case "100101":

                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;

        }
        // The stored data is read before the platform check, so it is loaded even when the method
        // returns early.
        PassWordBean allDate = MySharedData.getAllDate(context, new PassWordBean());

        //未设置分享平台时不进行分享
        if (shareAction.getPlatform() == null) {
            return;
        }
        UMImage image = new UMImage(context, platformBean.getImgUrl());

        // SCALE shrinks the thumbnail by dimensions instead of lowering its quality.
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小避免采用质量压缩
        // The stored plain number is appended as "?code=" to the share link.
        UMWeb web = new UMWeb(platformBean.getShareLink() + "?code=" + allDate.getPlainNum());

        web.setTitle(platformBean.getShreaTitle());//标题
        web.setDescription(platformBean.getContent());//描述
        web.setThumb(image);

        shareAction.withMedia(web);

        // Passing the listener here routes the Umeng share result callbacks to it.
        shareAction.setCallback(shareListener);
        shareAction.share();

    }
}
