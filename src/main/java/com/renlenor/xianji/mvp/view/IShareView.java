/*
 * Share screen callbacks: InvitationsBean data, a QR code URL, and SharePlatformBeans for choosing
 * a platform.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.InvitationsBean;
import com.renlenor.xianji.bean.SharePlatformBeans;

public interface IShareView extends IParentView {
    void getDatas(InvitationsBean body);
    void getQrCodeUrl(String qrCodeUrl);
    void showSharesPlatform(SharePlatformBeans sharePlatformBeans);
}
