/*
 * Builds, but does not show, a loading dialog with a text label and an icon spinning at constant
 * speed.
 */
package com.renlenor.xianji.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.xianji.R;

/**
 * 自定义进度条加载对话框
 */
public class MyLoadingDialog {
    /**
     * The caller must call show() on the result. The back key dismisses the dialog, but outside
     * touches do not.
     */
    public static Dialog getProgressDialog(Context context, String montage) {
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.img_animation_rout);
        LinearInterpolator lin = new LinearInterpolator();
        // LinearInterpolator keeps the rotation speed even instead of easing in and out on each
        // loop.
        operatingAnim.setInterpolator(lin);
        Dialog loadingDialog = new Dialog(context, R.style.ShareDialog);//创建自定义样式dialog
        View dialogView = View.inflate(context, R.layout.dialog_loading, null);
        ImageView image =(ImageView) dialogView.findViewById(R.id.iv_loading_img);
        TextView text =(TextView) dialogView.findViewById(R.id.tv_loading_text);
        text.setText(montage);
        image.startAnimation(operatingAnim);
        loadingDialog.setContentView(dialogView);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }
}
